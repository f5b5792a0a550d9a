/*
 * Shows the detail of a holiday request in one of three layouts. The plain layout has a type and
 * dates, the vendor layout has three blocks of three periods each, and the no-vendor layout has a
 * year and three periods. onCreate passes the intent's request to the injected presenter, attaches
 * this activity as its view and sets the tracking page name. The presenter then calls the show
 * method that fits the model. Each show method builds an ordered DataItem list, wraps it in a
 * ListDataItem and puts it in containerDetailRequests through replaceFragment.
 */
package es.valrelor.portalonce.presentation.queryrequests.listrequests.holidaysdetail

import android.os.Bundle
import ui.edittext.CustomEditTextFragment
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.HolidaysDetailModel
import es.valrelor.portalonce.domain.model.HolidaysDetailNoVendorModel
import es.valrelor.portalonce.domain.model.HolidaysDetailVendorModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.common.listdatafragment.DataItem
import es.valrelor.portalonce.presentation.common.listdatafragment.ListDataItem
import es.valrelor.portalonce.presentation.queryrequests.listrequests.DetailRequestsActivity
import app.util.orNoData as format
import app.util.replaceFragment
import holidaysdetailview.HolidaysDetailView
import javax.inject.Inject

class HolidaysDetailActivity : DetailRequestsActivity(), HolidaysDetailView {

  @Inject
  lateinit var holidaysDetailPresenter: HolidaysDetailPresenter

  /**
   * Produces 30 rows. Each of the three blocks adds one block heading and three period headings,
   * and each period heading is followed by its start and end date rows. The date pairs map in
   * order to dateFrom1/dateTo1 through dateFrom9/dateTo9. For example, the second period of block
   * 2 uses dateFrom5 and dateTo5.
   */
  override fun showVendorHolidaysDetail(holidaysDetailVendorModel: HolidaysDetailVendorModel) {

    val items = mutableListOf<DataItem>()

    // First block
    items.add(
        DataItem(0, getString(R.string.process_holidays_first_block)).apply {
          isTextView = true
        }
    )
    // First block - period
    items.add(
        DataItem(0, getString(R.string.request_holidays_period_first)).apply {
          isTextView = true
        }
    )
    // First block - period - startDate
    items.add(DataItem(R.string.employment_history_start_date, format(holidaysDetailVendorModel.dateFrom1, this).replace(".", "/")))
    // First block - period - endDate
    items.add(DataItem(R.string.employment_history_end_date, format(holidaysDetailVendorModel.dateTo1, this).replace(".", "/")))
    // First block - period
    items.add(
        DataItem(0, getString(R.string.request_holidays_period_second)).apply {
          // Every block reuses the same three period heading strings. Only the block heading above
          // them shows which block a period belongs to.
          isTextView = true
        }
    )
    // First block - second period - startDate
    items.add(DataItem(R.string.employment_history_start_date, format(holidaysDetailVendorModel.dateFrom2, this).replace(".", "/")))
    // First block - second period - endDate
    items.add(DataItem(R.string.employment_history_end_date, format(holidaysDetailVendorModel.dateTo2, this).replace(".", "/")))
    // First block - period
    items.add(
        DataItem(0, getString(R.string.request_holidays_period_third)).apply {
          isTextView = true
        }
    )
    // First block - third period - startDate
    items.add(DataItem(R.string.employment_history_start_date, format(holidaysDetailVendorModel.dateFrom3, this).replace(".", "/")))
    // First block - third period - endDate
    items.add(DataItem(R.string.employment_history_end_date, format(holidaysDetailVendorModel.dateTo3, this).replace(".", "/")))

    // Second block
    items.add(
        DataItem(0, getString(R.string.process_holidays_second_block)).apply {
          isTextView = true
        }
    )
    // Second block - period
    items.add(
        DataItem(0, getString(R.string.request_holidays_period_first)).apply {
          isTextView = true
        }
    )
    // Second block - period - startDate
    items.add(DataItem(R.string.employment_history_start_date, format(holidaysDetailVendorModel.dateFrom4, this).replace(".", "/")))
    // Second block - period - endDate
    items.add(DataItem(R.string.employment_history_end_date, format(holidaysDetailVendorModel.dateTo4, this).replace(".", "/")))
    // Second block - period
    items.add(
        DataItem(0, getString(R.string.request_holidays_period_second)).apply {
          isTextView = true
        }
    )
    // Second block - second period - startDate
    items.add(DataItem(R.string.employment_history_start_date, format(holidaysDetailVendorModel.dateFrom5, this).replace(".", "/")))
    // Second block - second period - endDate
    items.add(DataItem(R.string.employment_history_end_date, format(holidaysDetailVendorModel.dateTo5, this).replace(".", "/")))
    // Second block - period
    items.add(
        DataItem(0, getString(R.string.request_holidays_period_third)).apply {
          isTextView = true
        }
    )
    // Second block - third period - startDate
    items.add(DataItem(R.string.employment_history_start_date, format(holidaysDetailVendorModel.dateFrom6, this).replace(".", "/")))
    // Second block - third period - endDate
    items.add(DataItem(R.string.employment_history_end_date, format(holidaysDetailVendorModel.dateTo6, this).replace(".", "/")))

    // Third block
    items.add(
        DataItem(0, getString(R.string.process_holidays_third_block)).apply {
          isTextView = true
        }
    )
    // Third block - period
    items.add(
        DataItem(0, getString(R.string.request_holidays_period_first)).apply {
          isTextView = true
        }
    )
    // Third block - period - startDate
    items.add(DataItem(R.string.employment_history_start_date, format(holidaysDetailVendorModel.dateFrom7, this).replace(".", "/")))
    // Third block - period - endDate
    items.add(DataItem(R.string.employment_history_end_date, format(holidaysDetailVendorModel.dateTo7, this).replace(".", "/")))
    // Third block - period
    items.add(
        DataItem(0, getString(R.string.request_holidays_period_second)).apply {
          isTextView = true
        }
    )
    // Third block - second period - startDate
    items.add(DataItem(R.string.employment_history_start_date, format(holidaysDetailVendorModel.dateFrom8, this).replace(".", "/")))
    // Third block - second period - endDate
    items.add(DataItem(R.string.employment_history_end_date, format(holidaysDetailVendorModel.dateTo8, this).replace(".", "/")))
    // Third block - period
    items.add(
        DataItem(0, getString(R.string.request_holidays_period_third)).apply {
          isTextView = true
        }
    )
    // Third block - third period - startDate
    items.add(DataItem(R.string.employment_history_start_date, format(holidaysDetailVendorModel.dateFrom9, this).replace(".", "/")))
    // Third block - third period - endDate
    items.add(DataItem(R.string.employment_history_end_date, format(holidaysDetailVendorModel.dateTo9, this).replace(".", "/")))

    // The whole list goes into a single ListDataItem, so all three blocks appear in one fragment.
    val dataItem = ListDataItem(0, items, 0)

    replaceFragment(CustomEditTextFragment.newInstance(dataItem), R.id.containerDetailRequests)
  }

  // The base activity works with the generic view type
  @Suppress("UNCHECKED_CAST")
  override fun createPresenter(): BasePresenter<BaseView> = holidaysDetailPresenter as BasePresenter<BaseView>

  /**
   * Produces 10 rows: first the year, then three period headings. Each heading is followed by its
   * start and end date rows, from dateFrom1/dateTo1 to dateFrom3/dateTo3.
   */
  override fun showNoVendorHolidaysDetail(holidaysDetailNoVendorModel: HolidaysDetailNoVendorModel) {

    val items = mutableListOf<DataItem>()

    // Year
    items.add(DataItem(R.string.request_holidays_year, format(holidaysDetailNoVendorModel.year, this)))
    // Period
    items.add(
        DataItem(0, getString(R.string.request_holidays_period_first)).apply {
          isTextView = true
        }
    )
    // Period - startDate
    items.add(DataItem(R.string.employment_history_start_date, format(holidaysDetailNoVendorModel.dateFrom1, this).replace(".", "/")))
    // Period - endDate
    items.add(DataItem(R.string.employment_history_end_date, format(holidaysDetailNoVendorModel.dateTo1, this).replace(".", "/")))
    // Period
    items.add(
        DataItem(0, getString(R.string.request_holidays_period_second)).apply {
          isTextView = true
        }
    )
    // Second period - startDate
    items.add(DataItem(R.string.employment_history_start_date, format(holidaysDetailNoVendorModel.dateFrom2, this).replace(".", "/")))
    // Second period - endDate
    items.add(DataItem(R.string.employment_history_end_date, format(holidaysDetailNoVendorModel.dateTo2, this).replace(".", "/")))
    // Period
    items.add(
        DataItem(0, getString(R.string.request_holidays_period_third)).apply {
          isTextView = true
        }
    )
    // Third period - startDate
    items.add(DataItem(R.string.employment_history_start_date, format(holidaysDetailNoVendorModel.dateFrom3, this).replace(".", "/")))
    // Third period - endDate
    items.add(DataItem(R.string.employment_history_end_date, format(holidaysDetailNoVendorModel.dateTo3, this).replace(".", "/")))

    val dataItem = ListDataItem(0, items, 0)

    // All three layouts use the same container, so whichever show method runs fills
    // containerDetailRequests.
    replaceFragment(CustomEditTextFragment.newInstance(dataItem), R.id.containerDetailRequests)
  }

  /**
   * The request is assigned before attachView, so the presenter already holds it when the view is
   * attached. setNamePage then receives the tracking screen name string for the request detail.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    holidaysDetailPresenter.queryRequestResult = getRequestFromIntent()
    holidaysDetailPresenter.attachView(this)
    setNamePage(getString(R.string.tracking_screen_management_query_requests_detail))
  }

  /**
   * Produces three or four rows. The observations row comes first, but only when
   * createObservationsItem returns one. The type description, start date and end date follow.
   */
  override fun showHolidaysDetail(holidaysDetail: HolidaysDetailModel) {

    val items = mutableListOf<DataItem>()

    createObservationsItem(holidaysDetail.observations)?.let { items.add(it) }

    items.add(DataItem(R.string.manage_type, format(holidaysDetail.descriptionTypeHolidays, this)))

    // The start and end dates get the same '.' to '/' conversion as in the other layouts. The end
    // date is read from the model's endData property.
    items.add(DataItem(R.string.employment_history_start_date, format(holidaysDetail.startDate, this).replace(".", "/")))

    items.add(DataItem(R.string.employment_history_end_date, format(holidaysDetail.endData, this).replace(".", "/")))

    val dataItem = ListDataItem(0, items, 0)

    replaceFragment(CustomEditTextFragment.newInstance(dataItem), R.id.containerDetailRequests)
  }

  /**
   * Fills holidaysDetailPresenter through the app component. onCreate reads that lateinit field,
   * so it must be injected before then.
   */
  override fun initInjection() {
    appComponent.injectHolidaysDetail(this)
  }
}
