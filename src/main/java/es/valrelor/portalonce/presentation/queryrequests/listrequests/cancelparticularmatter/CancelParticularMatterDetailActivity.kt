/*
 * Shows the detail of one cancel-particular-matter request. onCreate gives the injected presenter
 * the request taken from the intent and then attaches this activity, which makes the presenter
 * start loading. When the load succeeds, the presenter calls showCancelParticularMatterDetail; the
 * activity turns the model into label/value rows and puts a fragment listing them into the detail
 * container. The presenter field is lateinit, so it must be injected before onCreate reads it.
 */
package es.valrelor.portalonce.presentation.queryrequests.listrequests.cancelparticularmatter

import android.os.Bundle
import cancelmatter.CancelParticularMatterDetailView
import ui.edittext.CustomEditTextFragment
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.CancelParticularMatterDataModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.common.listdatafragment.DataItem
import es.valrelor.portalonce.presentation.common.listdatafragment.ListDataItem
import es.valrelor.portalonce.presentation.queryrequests.listrequests.DetailRequestsActivity
import app.util.replaceFragment
import extensions.textOrDefault as toDisplayString
import javax.inject.Inject

class CancelParticularMatterDetailActivity : DetailRequestsActivity(), CancelParticularMatterDetailView {

  @Inject
  lateinit var presenter: CancelParticularMatterDetailPresenter

  override fun initInjection() {
    appComponent.injectCancelParticularMatterDetail(this)
  }

  // The base activity only knows the generic view type
  @Suppress("UNCHECKED_CAST")
  override fun createPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This must come before attachView: attaching runs the presenter's onViewAttached, which reads
    // queryRequestResult.requestCode at once and would throw if the field were still unset.
    presenter.queryRequestResult = getRequestFromIntent()
    presenter.attachView(this)
    setNamePage(getString(R.string.tracking_screen_management_query_requests_detail))
  }

  /**
   * Builds three or four rows in a fixed order. The observations row comes first and is only added
   * when createObservationsItem returns non-null. Type, start date and end date always follow,
   * each passed through textOrDefault.
   */
  override fun showCancelParticularMatterDetail(cancelParticularMatterDataModel: CancelParticularMatterDataModel) {
    val data: MutableList<DataItem> = mutableListOf()
    val observations = createObservationsItem(cancelParticularMatterDataModel.observations)
    if (observations != null) data.add(observations)
    data.add(DataItem(R.string.manage_type, cancelParticularMatterDataModel.typeCPM.toDisplayString(this)))
    data.add(DataItem(R.string.label_date_to_start, cancelParticularMatterDataModel.dateStartCPM.toDisplayString(this)))
    data.add(DataItem(R.string.label_date_to_end, cancelParticularMatterDataModel.dateEndCPM.toDisplayString(this)))
    val dataItem = ListDataItem(0, data, 0)
    // Each call builds a new fragment from the rows and places it in containerDetailRequests.
    replaceFragment(CustomEditTextFragment.newInstance(dataItem), R.id.containerDetailRequests)
  }
}
