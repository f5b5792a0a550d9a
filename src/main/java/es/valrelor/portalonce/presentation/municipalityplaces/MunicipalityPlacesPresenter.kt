/*
 * Loads the intro text and the centers for the municipality places screen once the view is
 * attached. On request, it checks the chosen center code and loads that center's places. Each load
 * shows progress before execute and hides it in its callback. A model whose error is not a success
 * ends in showError with its message, or "" if it has none.
 */
package es.valrelor.portalonce.presentation.municipalityplaces

import es.valrelor.portalonce.domain.model.CentersMunicipalityModel
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.PlacesMunicipalityModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.interactors.GetStatus
import app.interactors.LoadCenter

class MunicipalityPlacesPresenter constructor(private val getCentersMunicipalityInteractor: GetStatus, private val getPlacesMunicipalityInteractor: LoadCenter) :
    BasePresenter<MunicipalityPlacesView>() {

    private fun getText() {
        view.showProgress()
        // Passes showErrors = true here, while the places request in clickRequest leaves that
        // argument out.
        execute(getCentersMunicipalityInteractor, ::onSuccessGetCenters, showErrors = true)
    }

    private fun onSuccessGetCenters(model: DomainModel) {
        view.hideProgress()
        val centersData = model as CentersMunicipalityModel
        if (centersData.error.isSuccess()) {
            view.showText(centersData.text)
            view.showPlaces(centersData.centers)
        } else {
            view.showError(centersData.error.msgError ?: "")
        }
    }

    private fun onSuccessGetPlaces(model: DomainModel) {
        view.hideProgress()
        val placesMunicipalityModel: PlacesMunicipalityModel = model as PlacesMunicipalityModel
        if (placesMunicipalityModel.error.isSuccess()) {
            // Both lists must be null or empty for the empty notice. For example, an empty
            // municipalityList with a one-item listAgency still opens the detail screen.
            if (placesMunicipalityModel.municipalityList.isNullOrEmpty() && placesMunicipalityModel.listAgency.isNullOrEmpty()) {
                view.showProgress4()
            } else {
                view.showMunicipality(placesMunicipalityModel)
            }
        } else {
            view.showError(placesMunicipalityModel.error.msgError ?: "")
        }
    }

    private fun validateCenterId(centerId: String?): Boolean {
        var isValid = true
        if (centerId.isNullOrEmpty()) {
            isValid = false
            view.hideProgress5()
        }
        // hideSpinner runs whether or not the code is valid.
        hideSpinner()
        return isValid
    }

    override fun onViewAttached() = getText()

    fun clickRequest(idCenter: String) {
        if (validateCenterId(idCenter)) {
            view.showProgress()
            // The center id is set on the interactor before execute, so the request is for this
            // center.
            getPlacesMunicipalityInteractor.setIdCenter(idCenter)
            execute(getPlacesMunicipalityInteractor, ::onSuccessGetPlaces)
        }
    }
}
