/*
 * Shows the bank-data detail of one change request. onCreate passes the request read from the
 * intent to the injected presenter and attaches this activity as its view. The presenter later
 * calls showBankData with the loaded model, which turns it into label/value rows and puts a
 * fragment listing them in the detail container.
 */
package es.valrelor.portalonce.presentation.queryrequests.listrequests.modifybankdata

import android.os.Bundle
import bankdata.ModifyBankDataView
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.ModifyBankDataModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.common.listdatafragment.DataItem
import es.valrelor.portalonce.presentation.common.listdatafragment.ListDataItem
import es.valrelor.portalonce.presentation.queryrequests.listrequests.DetailRequestsActivity
import app.util.replaceFragment
import app.util.orNoData as toDisplayValue
import ui.edittext.CustomEditTextFragment as ListDataFragment
import javax.inject.Inject

class ModifyBankDataActivity : DetailRequestsActivity(), ModifyBankDataView {

    @Inject
    lateinit var modifyBankDataPresenter: ModifyBankDataPresenter

    /**
     * Both rows are optional. The observations row comes first, and only when
     * createObservationsItem returns one. The IBAN row is added only when iban is non-null, so a
     * model with neither still replaces the fragment, with an empty list.
     */
    override fun showBankData(modifyBankData: ModifyBankDataModel) {
        val listBankData = mutableListOf<DataItem>()
        val item = createObservationsItem(modifyBankData.observations)
        item?.run {
            listBankData.add(this)
        }

        modifyBankData.iban?.run {
            listBankData.add(DataItem(R.string.iban, toDisplayValue(this, this@ModifyBankDataActivity)))
        }

        replaceFragment(ListDataFragment.newInstance(
            ListDataItem(0, listBankData, 0)
        ), R.id.containerDetailRequests)
    }

    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): BasePresenter<BaseView> = modifyBankDataPresenter as BasePresenter<BaseView>

    override fun initInjection() {
        appComponent.injectModifyBankData(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is assigned before attachView because the presenter's onViewAttached issues the
        // request, and that request reads this lateinit field; reading it unset throws
        // UninitializedPropertyAccessException.
        modifyBankDataPresenter.queryRequestResult = getRequestFromIntent()
        modifyBankDataPresenter.attachView(this)
    }
}
