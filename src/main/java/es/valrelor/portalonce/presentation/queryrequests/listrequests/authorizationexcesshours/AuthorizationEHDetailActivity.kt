/*
 * Shows the detail of an excess-hours authorization request. The activity gives the injected
 * presenter the request read from its intent and then attaches itself. The presenter loads the
 * detail and calls back showAuthorizationDetail. That method turns the model into label/value
 * rows: an optional observations row, then a date row and an hours row for each of five days. It
 * shows them in a CustomEditTextFragment inside containerDetailRequests.
 */
package es.valrelor.portalonce.presentation.queryrequests.listrequests.authorizationexcesshours

import android.os.Bundle
import authorizationexcesshours.AuthorizationEHDetailView
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.DetailAuthorizationRequestDetailModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.common.listdatafragment.DataItem
import es.valrelor.portalonce.presentation.common.listdatafragment.ListDataItem
import es.valrelor.portalonce.presentation.queryrequests.listrequests.DetailRequestsActivity
import app.util.replaceFragment as navigateFragment
import extensions.textOrDefault as view
import javax.inject.Inject
import ui.edittext.CustomEditTextFragment

class AuthorizationEHDetailActivity : DetailRequestsActivity(), AuthorizationEHDetailView {

    /**
     * The injector fills this field through initInjection; because it is lateinit, reading it
     * before then throws.
     */
    @Inject
    lateinit var presenter: AuthorizationEHDetailPresenter

    override fun createPresenter(): BasePresenter<BaseView> {
        return presenter as BasePresenter<BaseView>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter's request reads this lateinit field, so it has to be set before the view
        // is attached.
        presenter.queryRequestResult = getRequestFromIntent()
        presenter.attachView(this)
    }

    override fun initInjection() {
        appComponent.injectAuthorizationEHDetail(this)
    }

    /**
     * Builds the rows in display order. With observations present there are 11 rows, observations
     * first and day 1 at index 1; otherwise there are 10, starting with day 1.
     */
    override fun showAuthorizationDetail(authorizationRequestDetailModel: DetailAuthorizationRequestDetailModel) {
        val listData = mutableListOf<DataItem>()
        // createObservationsItem can return null, and then no observations row is added.
        val itemObservations = createObservationsItem(authorizationRequestDetailModel.observations)
        itemObservations?.let { listData.add(it) }
        // Each day gets a pair of rows. The labels come from day_number and hours_day_number
        // formatted with the day number as text, and the values are the model's dateN and
        // hourMinuteN put through view(this).
        listData.add(DataItem(getString(R.string.day_number, "1"), authorizationRequestDetailModel.date1.view(this)))
        listData.add(DataItem(getString(R.string.hours_day_number, "1"), authorizationRequestDetailModel.hourMinute1.view(this)))
        listData.add(DataItem(getString(R.string.day_number, "2"), authorizationRequestDetailModel.date2.view(this)))
        listData.add(DataItem(getString(R.string.hours_day_number, "2"), authorizationRequestDetailModel.hourMinute2.view(this)))
        listData.add(DataItem(getString(R.string.day_number, "3"), authorizationRequestDetailModel.date3.view(this)))
        listData.add(DataItem(getString(R.string.hours_day_number, "3"), authorizationRequestDetailModel.hourMinute3.view(this)))
        listData.add(DataItem(getString(R.string.day_number, "4"), authorizationRequestDetailModel.date4.view(this)))
        listData.add(DataItem(getString(R.string.hours_day_number, "4"), authorizationRequestDetailModel.hourMinute4.view(this)))
        listData.add(DataItem(getString(R.string.day_number, "5"), authorizationRequestDetailModel.date5.view(this)))
        listData.add(DataItem(getString(R.string.hours_day_number, "5"), authorizationRequestDetailModel.hourMinute5.view(this)))
        val listDataItem = ListDataItem(0, listData, 0)
        // The rows are wrapped in a ListDataItem and shown as a new CustomEditTextFragment in
        // containerDetailRequests.
        navigateFragment(CustomEditTextFragment.newInstance(listDataItem), R.id.containerDetailRequests)
    }
}
