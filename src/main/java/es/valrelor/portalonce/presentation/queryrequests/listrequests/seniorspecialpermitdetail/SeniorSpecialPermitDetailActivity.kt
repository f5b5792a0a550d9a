/*
 * Shows the detail of a senior special permit request. onCreate passes the request read from the
 * intent to the injected presenter and then attaches itself. The presenter later calls back
 * showDetail with the loaded model. showDetail builds label/value rows, with the optional
 * observations row first and then the permit date, and places them in the detail container.
 */
package es.valrelor.portalonce.presentation.queryrequests.listrequests.seniorspecialpermitdetail

import android.os.Bundle
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.SeniorSpecialPermitDetailModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.common.listdatafragment.DataItem
import es.valrelor.portalonce.presentation.common.listdatafragment.ListDataItem
import es.valrelor.portalonce.presentation.queryrequests.listrequests.DetailRequestsActivity
import ui.edittext.CustomEditTextFragment
import javax.inject.Inject
import seniorpermit.SeniorSpecialPermitDetailView
import app.util.FragmentNavigator
import utils.StringUtils

class SeniorSpecialPermitDetailActivity : DetailRequestsActivity(), SeniorSpecialPermitDetailView {

    @Inject
    lateinit var presenter: SeniorSpecialPermitDetailPresenter

    override fun createPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>
    override fun initInjection() = appComponent.injectSeniorSpecialPermitDetail(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before attachView so the lateinit field is ready when the presenter's onViewAttached
        // reads its request code to start loading.
        presenter.queryRequestResult = getRequestFromIntent()
        presenter.attachView(this)
        setNamePage(getString(R.string.tracking_screen_management_query_requests_detail))
    }

    override fun showDetail(seniorSpecialPermitDetailModel: SeniorSpecialPermitDetailModel) {
        val dataItems = mutableListOf<DataItem>()

        // A null result leaves out the observations row, so the permit date can end up as the only
        // row.
        createObservationsItem(seniorSpecialPermitDetailModel.observations)?.let {
            dataItems.add(it)
        }

        // Dates come formatted with dots; shown with slashes
        dataItems.add(DataItem(R.string.permit_date, StringUtils.formatValue(
            seniorSpecialPermitDetailModel.datePermit, this).replace(".","/")))

        val listDataItem = ListDataItem(0, dataItems, 0)
        // Every showDetail call builds a new CustomEditTextFragment from the rows and puts it into
        // containerDetailRequests.
        FragmentNavigator.replaceFragment(
            this,
            CustomEditTextFragment.newInstance(listDataItem),
            R.id.containerDetailRequests
        )
    }
}
