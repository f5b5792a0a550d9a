/*
 * Loads the bank-data detail of one request and hands it to the view. The view assigns
 * queryRequestResult, and onViewAttached then starts requestModifyBankDataDetail. On success the
 * presenter either shows the model or reports the model's own error and finishes the screen.
 */
package es.valrelor.portalonce.presentation.queryrequests.listrequests.modifybankdata

import bankdata.ModifyBankDataView
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.ModifyBankDataModel
import es.valrelor.portalonce.domain.model.result.QueryRequestResult
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.interactors.GetCodeDetails
import javax.inject.Inject

class ModifyBankDataPresenter @Inject constructor(
    private val modifyBankDataInteractorInteractor: GetCodeDetails
) : BasePresenter<ModifyBankDataView>() {

    lateinit var queryRequestResult: QueryRequestResult

    override fun onViewAttached() {
        requestModifyBankDataDetail()
    }

    //region HANDLE PROCESS RESULTS

    //region GESTIONABLE
    override fun isGestionaEnabled(): Boolean {
        return true
    }
    //endregion

    private fun success(model: DomainModel) {
        // The cast throws ClassCastException if the interactor yields another DomainModel.
        // Progress is hidden before the branch so it clears on both outcomes, and a null msgError
        // is passed as an empty string.
        val modifyBankDataModel = model as ModifyBankDataModel
        view.hideProgress()
        if (modifyBankDataModel.errorModel.isSuccess()) {
            view.showBankData(modifyBankDataModel)
        } else {
            view.showErrorAndFinish(modifyBankDataModel.errorModel.msgError ?: "", false)
        }
    }
    //endregion

    /**
     * Request modify bank data detail
     */
    fun requestModifyBankDataDetail() {
        view.showProgress()
        // The interactor is given the request's code and year before execute, so it loads the
        // request this screen was opened for. Only a success handler is passed here.
        modifyBankDataInteractorInteractor.setCodeYear(queryRequestResult.requestCode, queryRequestResult.requestYear)
        execute(
            interactor = modifyBankDataInteractorInteractor,
            onSuccess = ::success
        )
    }
}
