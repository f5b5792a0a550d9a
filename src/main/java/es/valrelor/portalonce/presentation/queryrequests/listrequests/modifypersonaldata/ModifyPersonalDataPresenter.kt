/*
 * Fetches the personal data of one request, then checks whether the user is a seller, and only
 * after that hands the data to the view. Control runs from onViewAttached to
 * requestModifyPersonalData to successModifyData, which stores the model and calls getSellerUser.
 * Both outcomes of that call show the stored model and differ only in the name-card flag. A failed
 * data response goes to showErrorAndFinish instead.
 */
package es.valrelor.portalonce.presentation.queryrequests.listrequests.modifypersonaldata

import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.ModifyPersonalDataModel
import es.valrelor.portalonce.domain.model.result.QueryRequestResult
import es.valrelor.portalonce.domain.model.result.SellerUserResult
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.interactors.GetCodeInfo
import app.interactors.SettingsInteractor
import javax.inject.Inject
import personaldata.ModifyPersonalDataView

class ModifyPersonalDataPresenter @Inject constructor(
    private val modifyPersonalDataInteractor: GetCodeInfo,
    private val isSellerUserInteractor: SettingsInteractor
) : BasePresenter<ModifyPersonalDataView>() {

    //region GESTIONABLE
    override fun isGestionaEnabled(): Boolean {
        return true
    }
    //endregion

    private var modifyPersonalDataModel: ModifyPersonalDataModel? = null
    lateinit var queryRequestResult: QueryRequestResult

    override fun onViewAttached() {
        requestModifyPersonalData()
    }

    private fun genericErrorGetSellerUser() {
        view.hideProgress()
        // A failed seller lookup still shows the data, just without the name-card row. The null
        // check skips showing when no model was stored.
        this.modifyPersonalDataModel?.run {
            view.showPersonalData(this, false)
        }
    }

    private fun successGetSellerUser(model: DomainModel) {
        view.hideProgress()
        this.modifyPersonalDataModel?.run {
            // The cast throws ClassCastException for any other model. isSeller() becomes the
            // withNameCard flag.
            model as SellerUserResult
            view.showPersonalData(this, model.isSeller())
        }
    }

    private fun successModifyData(model: DomainModel) {
        view.hideProgress()
        model as ModifyPersonalDataModel
        if (model.errorModel.isSuccess()) {
            // The model is kept in this field because the seller callbacks need it later. It is
            // stored only for a successful response, so those callbacks find it only on this path.
            this.modifyPersonalDataModel = model
            getSellerUser()
        } else {
            view.showErrorAndFinish(model.errorModel.msgError ?: "", false)
        }
    }

    /**
     * Unlike the first request, this call passes a genericError handler, so a failed seller check
     * falls back to showing the data. getSellerUser itself does not call showProgress, and the
     * progress was already hidden in successModifyData.
     */
    fun getSellerUser() {
        execute(
            interactor = isSellerUserInteractor,
            onSuccess = ::successGetSellerUser,
            genericError = ::genericErrorGetSellerUser
        )
    }

    fun requestModifyPersonalData() {
        view.showProgress()
        // The code and year pick which request is loaded, and they are set before execute runs the
        // interactor.
        modifyPersonalDataInteractor.setCodeYear(queryRequestResult.requestCode, queryRequestResult.requestYear)
        execute(
            interactor = modifyPersonalDataInteractor,
            onSuccess = ::successModifyData
        )
    }
}
