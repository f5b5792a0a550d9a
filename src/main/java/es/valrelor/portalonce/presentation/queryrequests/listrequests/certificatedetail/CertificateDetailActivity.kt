/*
 * Shows the detail of one certificate request. onCreate passes the request from the intent to the
 * injected presenter before attaching, because attaching starts the load that reads the request's
 * code and year. On success the presenter calls showCertificateDetail, which turns the model into
 * label/value rows and puts a fragment listing them into the detail container.
 */
package es.valrelor.portalonce.presentation.queryrequests.listrequests.certificatedetail

import android.os.Bundle
import certificate.CertificateDetailView
import ui.edittext.CustomEditTextFragment
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.CertificateDetailModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.common.listdatafragment.DataItem
import es.valrelor.portalonce.presentation.common.listdatafragment.ListDataItem
import es.valrelor.portalonce.presentation.queryrequests.listrequests.DetailRequestsActivity
import app.util.replaceFragment
import extensions.textOrDefault as toDisplayString
import javax.inject.Inject

class CertificateDetailActivity : DetailRequestsActivity(), CertificateDetailView {

  @Inject
  lateinit var certificateDetailPresenter: CertificateDetailPresenter

  override fun initInjection() {
    appComponent.injectCertificateDetail(this)
  }

  // The base activity only knows the generic view type
  @Suppress("UNCHECKED_CAST")
  override fun createPresenter(): BasePresenter<BaseView> = certificateDetailPresenter as BasePresenter<BaseView>

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must come before attachView, since attaching runs requestCertificateDetail, which reads this
    // value.
    certificateDetailPresenter.queryRequestResult = getRequestFromIntent()
    certificateDetailPresenter.attachView(this)
  }

  /**
   * Rows go in this order: observations (only if createObservationsItem returns non-null), type,
   * from-date, to-date, giving three or four rows.
   */
  override fun showCertificateDetail(certificateDetail: CertificateDetailModel) {
    val data: MutableList<DataItem> = mutableListOf()
    val observations = createObservationsItem(certificateDetail.observations)
    if (observations != null) data.add(observations)
    data.add(DataItem(R.string.manage_type, certificateDetail.descriptionTypeCertificate.toDisplayString(this)))
    // Every dot in the display text becomes a slash, so "1.2.3" is shown as "1/2/3". This also
    // applies to the text textOrDefault returns for a missing value.
    data.add(DataItem(R.string.date_from, certificateDetail.dateFrom.toDisplayString(this).replace(".", "/")))
    data.add(DataItem(R.string.date_to, certificateDetail.dateTo.toDisplayString(this).replace(".", "/")))

    val dataItem = ListDataItem(0, data, 0)
    replaceFragment(CustomEditTextFragment.newInstance(dataItem), R.id.containerDetailRequests)
  }
}
