/*
 * Shows the detail of a complete request. The injected presenter gets the request from the intent
 * before attaching, and attaching starts the load. When the load succeeds, showDetail builds
 * label/value rows from the model, leaving out the optional start fields that are null. It then
 * puts a fragment listing the rows into the detail container.
 */
package es.valrelor.portalonce.presentation.queryrequests.listrequests.completedetail

import android.os.Bundle
import ui.edittext.CustomEditTextFragment
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.DetailRequestDetailModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.common.listdatafragment.DataItem
import es.valrelor.portalonce.presentation.common.listdatafragment.ListDataItem
import es.valrelor.portalonce.presentation.queryrequests.listrequests.DetailRequestsActivity
import app.util.replaceFragment
import extensions.textOrDefault as toDisplayString
import javax.inject.Inject
import app.detailcomplete.inject.DetailRequestDetailView

class DetailCompleteRequestActivity : DetailRequestsActivity(), DetailRequestDetailView {

  @Inject
  lateinit var presenter: DetailCompleteRequestPresenter

  override fun initInjection() {
    appComponent.injectDetailCompleteRequest(this)
  }

  // The base activity only knows the generic view type
  @Suppress("UNCHECKED_CAST")
  override fun createPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Set before attachView, since attaching triggers requestForDetail, which reads code, year and
    // acronymType from it.
    presenter.queryRequestResult = getRequestFromIntent()
    presenter.attachView(this)
  }

  /**
   * The list has two to five rows. Observations, start date and start hour are each added only
   * when present; end date and end hour are always added. For example, with no observations, a
   * start date and a null start hour, the rows are date_from, date_to and hour_to.
   */
  override fun showDetail(detailRequestDetailModel: DetailRequestDetailModel) {
    val data: MutableList<DataItem> = mutableListOf()
    val observations = createObservationsItem(detailRequestDetailModel.observations)
    if (observations != null) data.add(observations)
    val startDate = detailRequestDetailModel.startDate
    // Dots in the date text are replaced by slashes, so "1.2.3" is shown as "1/2/3". The end date
    // below gets the same treatment.
    if (startDate != null) data.add(DataItem(R.string.date_from, startDate.toDisplayString(this).replace(".", "/")))
    val startHour = detailRequestDetailModel.startHour
    if (startHour != null) data.add(DataItem(R.string.hour_from, startHour.toDisplayString(this)))
    data.add(DataItem(R.string.date_to, detailRequestDetailModel.endData.toDisplayString(this).replace(".", "/")))
    data.add(DataItem(R.string.hour_to, detailRequestDetailModel.endHour.toDisplayString(this)))
    val dataItem = ListDataItem(0, data, 0)
    replaceFragment(CustomEditTextFragment.newInstance(dataItem), R.id.containerDetailRequests)
  }
}
