/*
 * Loads a MelriRel detail by the request's code and year when the view attaches. In success, it
 * shows the model when its error model reports a zero error id. Otherwise it shows the error
 * message and finishes.
 */
package es.valrelor.portalonce.presentation.queryrequests.listrequests.melrirel

import melrirel.MelriRelView
import es.valrelor.portalonce.domain.model.MelriRelModel
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.result.QueryRequestResult
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.interactors.LoadByCodeAndYear

class MelriRelPresenter(private val melriRelInteractor: LoadByCodeAndYear) : BasePresenter<MelriRelView>() {
    override fun isGestionaEnabled(): Boolean = true
    lateinit var queryRequestResult: QueryRequestResult

    private fun success(output: DomainModel) {
        // hideProgress is called once the result arrives, before showing the data or the error.
        view.hideProgress()
        val melriRelModel = output as MelriRelModel
        // A missing msgError falls back to an empty string for the message.
        if (melriRelModel.errorModel.isIdErrorZero()) view.showMelriRel(melriRelModel)
        else view.showErrorAndFinish(melriRelModel.errorModel.msgError ?: "", false)
    }

    override fun onViewAttached() {
        requestMelriRelDetail()
    }

    fun requestMelriRelDetail() {
        view.showProgress()
        // Only code and year are passed here, unlike the excess-hours presenter, which also passes
        // the acronym type.
        melriRelInteractor.setCodeAndYear(queryRequestResult.requestCode, queryRequestResult.requestYear)
        execute(melriRelInteractor, ::success)
    }
}
