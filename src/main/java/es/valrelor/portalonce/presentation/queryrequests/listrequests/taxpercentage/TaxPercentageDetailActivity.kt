/*
 * Shows the tax percentage (IRPF) detail of a request. onCreate gives the presenter the request
 * from the intent and attaches the view, which starts the load. When the presenter calls
 * showDetail with the model, it lists the observations row, if there is one, and then the IRPF
 * value, and shows them in a CustomEditTextFragment inside the detail container.
 */
package es.valrelor.portalonce.presentation.queryrequests.listrequests.taxpercentage

import android.os.Bundle
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.RenvoVanDetailModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.common.listdatafragment.DataItem
import es.valrelor.portalonce.presentation.common.listdatafragment.ListDataItem
import es.valrelor.portalonce.presentation.queryrequests.listrequests.DetailRequestsActivity
import ui.edittext.CustomEditTextFragment
import javax.inject.Inject
import taxpercent.TaxPercentageDetailView
import app.util.FragmentNavigator
import utils.StringUtils

class TaxPercentageDetailActivity : DetailRequestsActivity(), TaxPercentageDetailView {

    @Inject
    lateinit var presenter: TaxPercentageDetailPresenter

    override fun createPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>
    override fun initInjection() = appComponent.injectTaxPercentageDetail(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before attaching so the presenter's onViewAttached can read the request code
        // from it.
        presenter.queryRequestResult = getRequestFromIntent()
        presenter.attachView(this)
        setNamePage(getString(R.string.tracking_screen_management_query_requests_detail))
    }

    override fun showDetail(renvoVanDetailModel: RenvoVanDetailModel) {
        val dataItems = mutableListOf<DataItem>()

        // Skipped when createObservationsItem returns null, which leaves the IRPF value as the
        // only row.
        createObservationsItem(renvoVanDetailModel.observations)?.let {
            dataItems.add(it)
        }

        // The IRPF value is shown exactly as formatValue returns it, with no character
        // replacement.
        dataItems.add(DataItem(R.string.request_irpf_detail, StringUtils.formatValue(renvoVanDetailModel.irpf, this)))

        val listDataItem = ListDataItem(0, dataItems, 0)
        FragmentNavigator.replaceFragment(
            this,
            CustomEditTextFragment.newInstance(listDataItem),
            R.id.containerDetailRequests
        )
    }
}
