/*
 * Shows the detail of a MelriRel request. The activity gives the presenter the request from its
 * intent and attaches itself. It then receives either showMelriRel or the error path the presenter
 * drives once the load completes. showMelriRel lays the model out as label/value rows and displays
 * them in a CustomEditTextFragment.
 */
package es.valrelor.portalonce.presentation.queryrequests.listrequests.melrirel

import melrirel.MelriRelView
import android.os.Bundle
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.MelriRelModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.common.listdatafragment.DataItem
import es.valrelor.portalonce.presentation.common.listdatafragment.ListDataItem
import es.valrelor.portalonce.presentation.queryrequests.listrequests.DetailRequestsActivity
import extensions.amount
import app.util.replaceFragment as navigateFragment
import extensions.textOrDefault as view
import javax.inject.Inject
import ui.edittext.CustomEditTextFragment

class MelriRelDetailActivity : DetailRequestsActivity(), MelriRelView {
    @Inject
    lateinit var melriRelPresenter: MelriRelPresenter

    /**
     * The presenter is typed on MelriRelView, so it is cast to the base view type the
     * parent expects.
     */
    override fun createPresenter(): BasePresenter<BaseView> {
        return melriRelPresenter as BasePresenter<BaseView>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before attachView because the presenter's request reads this lateinit field.
        melriRelPresenter.queryRequestResult = getRequestFromIntent()
        melriRelPresenter.attachView(this)
    }

    override fun initInjection() {
        appComponent.injectMelriRelDetail(this)

    }

    /**
     * Rows come in a fixed order: an optional observations row, then seven fixed rows, then an
     * IBAN row only when iban is not null. The list therefore holds 7 to 9 items.
     */
    override fun showMelriRel(melriRel: MelriRelModel) {
        val listData = mutableListOf<DataItem>()
        val itemObservations = createObservationsItem(melriRel.observations)
        itemObservations?.let { listData.add(it) }
        listData.add(DataItem(R.string.detail_paysheet_bill_paysheetType, melriRel.descriptionTypePaySheet.view(this)))
        // replace swaps every dot for a slash, so a value such as "a.b.c" is shown as "a/b/c".
        listData.add(DataItem(R.string.date_request_paysheet, melriRel.dateRequestsPaySheet.view(this).replace(".", "/")))
        listData.add(DataItem(R.string.date_advance, melriRel.dateAdvance.view(this).replace(".", "/")))
        listData.add(DataItem(R.string.accrual, melriRel.accrual.view(this)))
        // Both amounts go through view(this) first, so amount() works on the text that view(this)
        // returns.
        listData.add(DataItem(R.string.amount_requested, melriRel.amountRequested.view(this).amount()))
        listData.add(DataItem(R.string.amount_agreed, melriRel.amountAgreed.view(this).amount()))
        listData.add(DataItem(R.string.way_to_pay, melriRel.wayToPay.view(this)))
        melriRel.iban?.let {listData.add(DataItem(R.string.iban, it.view(this)))}
        val listDataItem = ListDataItem(0, listData, 0)
        navigateFragment(CustomEditTextFragment.newInstance(listDataItem), R.id.containerDetailRequests)
    }
}
