/*
 * Drives the withholding-percentage screen. Attaching the view loads the current values, and
 * clickSendNewPercentage sends a new one. Each request goes through execute with a success
 * callback that hides progress and casts the result to the model it expects.
 */
package es.valrelor.portalonce.presentation.renvovan

import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.ErrorModel
import es.valrelor.portalonce.domain.model.TaxPercentageModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.interactors.LoadSecondaryData as GetTaxPercentageInteractor
import app.interactors.UpdateIrpf as SetTaxPercentageInteractor
import javax.inject.Inject
import renvovan.RenvoVanView

class RenvoVanPresenter @Inject constructor(
    private val getTaxPercentageInteractor: GetTaxPercentageInteractor,
    private val setTaxPercentageInteractor: SetTaxPercentageInteractor
) : BasePresenter<RenvoVanView>() {

    private var cacheable: Boolean = true

    public override fun onViewAttached() {
        view.showProgress()
        execute(getTaxPercentageInteractor, ::onSuccessGetTaxPercentage)
    }

    /**
     * Empty input becomes a single space and dots become commas, so "12.5" is sent as "12,5". The
     * value is handed to the interactor before execute runs it.
     */
    fun clickSendNewPercentage(percentage: String) {
        view.showProgress()
        val percentageText = percentage.ifEmpty { " " }
        setTaxPercentageInteractor.setPercentage(percentageText.replace(".", ","))
        execute(setTaxPercentageInteractor, ::onSuccessSetTaxPercentage)
    }

    private fun onSuccessGetTaxPercentage(model: DomainModel) {
        view.hideProgress()

        (model as TaxPercentageModel).let {
            view.showActualPercentage(it.calculatedIRPF)
            // An applyIRPF of "0" or "0.00" parses to zero and does not reveal the
            // previous-percentage labels, while "15" shows them as "15%".
            if (it.applyIRPF.toDouble() != 0.0) {
                view.showPreviousPercentage(it.applyIRPF)
            }
            view.showInfoText(it.info)
            // When idMostrar is "0" the values are already filled in, and then msgMostrar is shown
            // and the screen finishes.
            if (it.idMostrar == "0") {
                view.showErrorAndFinish(it.msgMostrar, false)
            }
        }
    }

    private fun onSuccessSetTaxPercentage(model: DomainModel) {
        view.hideProgress()

        (model as ErrorModel).let {
            if (it.isIdErrorZero()) {
                view.onPercentageUpdated()
            } else {
                view.showMessage(it.msgError.orEmpty())
            }
        }
    }

    override fun isGestionaEnabled(): Boolean {
        return cacheable
    }
}
