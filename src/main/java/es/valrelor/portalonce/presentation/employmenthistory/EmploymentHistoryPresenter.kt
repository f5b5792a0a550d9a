/*
 * Loads the employment history once a view is attached and routes the result to one view call.
 * success hides progress, then chooses showErrorAndFinish for a non-zero error id, finishOnEmpty
 * for an empty list, or showEmploymentHistory otherwise.
 */
package es.valrelor.portalonce.presentation.employmenthistory

import app.employmenthistory.EmploymentHistoryView
import app.interactors.GetProducts
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.EmploymentHistoryModel
import es.valrelor.portalonce.presentation.common.BasePresenter

class EmploymentHistoryPresenter(
    private val employmentHistoryInteractor: GetProducts
) : BasePresenter<EmploymentHistoryView>() {

    override fun onViewAttached() {
        requestData()
    }

    private fun requestData() {
        view.showProgress()
        execute(employmentHistoryInteractor, ::success)
    }

    private fun success(result: DomainModel) {
        view.hideProgress()

        // The cast throws ClassCastException if the interactor delivers another DomainModel type.
        val response = result as EmploymentHistoryModel

        if (response.errorModel.isIdErrorZero()) {
            if (response.list.isEmpty())
            {
                view.finishOnEmpty()
            } else {
                view.showEmploymentHistory(response)
            }
        } else {
            val error = response.errorModel.msgError
            // A null msgError becomes an empty message.
            view.showErrorAndFinish(error.orEmpty(), false)
        }
    }

    private var firstLoad = true
    override fun isGestionaEnabled(): Boolean {
        return firstLoad
    }


}
