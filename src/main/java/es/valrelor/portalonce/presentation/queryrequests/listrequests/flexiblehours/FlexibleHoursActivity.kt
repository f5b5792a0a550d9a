/*
 * Shows the detail of one flexible-schedule request. onCreate gives the injected presenter the
 * request read from the intent, then attaches this activity as its view. The presenter answers
 * through showFlexibleScheduleDetail, which turns the model into labelled rows and places them in
 * the detail container. The presenter field is lateinit, so initInjection must fill it before
 * onCreate reads it.
 */
package es.valrelor.portalonce.presentation.queryrequests.listrequests.flexiblehours

import android.os.Bundle
import ui.edittext.CustomEditTextFragment
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.FlexibleScheduleDetailModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.common.listdatafragment.DataItem
import es.valrelor.portalonce.presentation.common.listdatafragment.ListDataItem
import es.valrelor.portalonce.presentation.queryrequests.listrequests.DetailRequestsActivity
import app.util.orNoData as format
import app.util.replaceFragment
import flexiblehoursview.FlexibleHoursView
import javax.inject.Inject

class FlexibleHoursActivity : DetailRequestsActivity(), FlexibleHoursView {

  @Inject
  lateinit var flexibleHoursPresenter: FlexibleHoursPresenter

  /**
   * Builds the rows in display order: first the observations row, but only when
   * createObservationsItem returns one, then the start date, then the end date.
   */
  override fun showFlexibleScheduleDetail(flexibleScheduleDetail: FlexibleScheduleDetailModel) {
    val items = mutableListOf<DataItem>()

    createObservationsItem(flexibleScheduleDetail.observations)?.let { items.add(it) }

    // Each date goes through format, and then every '.' is changed to '/'. A value shaped like
    // dd.MM.yyyy therefore shows as dd/MM/yyyy.
    items.add(DataItem(R.string.date_from, format(flexibleScheduleDetail.startDate, this).replace(".", "/")))
    items.add(DataItem(R.string.date_to, format(flexibleScheduleDetail.endDate, this).replace(".", "/")))

    val dataItem = ListDataItem(0, items, 0)
    replaceFragment(CustomEditTextFragment.newInstance(dataItem), R.id.containerDetailRequests)
  }

  // The base activity works with the generic view type
  @Suppress("UNCHECKED_CAST")
  override fun createPresenter(): BasePresenter<BaseView> = flexibleHoursPresenter as BasePresenter<BaseView>

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The request is assigned before attachView because queryRequestResult is lateinit and the
    // presenter's query reads it.
    flexibleHoursPresenter.queryRequestResult = getRequestFromIntent()
    flexibleHoursPresenter.attachView(this)
  }

  override fun initInjection() {
    appComponent.injectFlexibleHours(this)
  }
}
