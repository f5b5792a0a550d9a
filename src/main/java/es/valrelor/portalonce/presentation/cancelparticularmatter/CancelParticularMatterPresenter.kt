/*
 * Loads the cancellable items when the view attaches and sends a cancellation for one chosen item.
 * Each request shows progress and runs an interactor through execute. The success handler hides
 * progress and treats an error id of zero as success. updateSelectionState checks whether any item
 * is selected and passes that to the view's setLoading.
 */
package es.valrelor.portalonce.presentation.cancelparticularmatter

import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.CancelParticularMatterItemModel
import es.valrelor.portalonce.domain.model.CancelParticularMatterModel
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.ErrorModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.interactors.LoadAllRecords
import app.interactors.QueryByParticularMatter
import javax.inject.Inject

class CancelParticularMatterPresenter @Inject constructor(
    private val getParticularMattersToCancelInteractor: LoadAllRecords,
    private val sendParticularMattersToCancelInteractor: QueryByParticularMatter
) : BasePresenter<CancelParticularMatterView>() {

    /**
     * This class never changes the flag, so isGestionaEnabled always returns true here.
     */
    private var autoLoadEnabled = true

    override fun isGestionaEnabled(): Boolean {
        return autoLoadEnabled
    }

    override fun onViewAttached() {
        loadParticularMatters()
    }

    private fun onSuccessCancelParticularMatter(result: DomainModel) {
        // A result of any other DomainModel type makes this cast throw.
        val model = result as ErrorModel
        view.hideProgress()
        if (model.isIdErrorZero()) {
            view.showCancelSuccess()
        } else {
            // A null msgError is shown as an empty message.
            view.showMessage(model.msgError ?: "")
        }
    }

    private fun onSuccessGet(result: DomainModel) {
        view.hideProgress()

        val model = result as CancelParticularMatterModel

        if(model.errorModel.isIdErrorZero()){
            if (model.particularMattersList.isEmpty()) {
                // An empty list shows the empty-state string instead of a list, and the text below
                // is still shown in both cases.
                view.updateCount(R.string.error_cancel_particular_matter_empty, false)
            }
            else{
                view.showItems(model.particularMattersList)
            }
            view.showError(model.text)
        } else{
            // A non-zero error id shows the message and ends the screen, so no list is shown.
            view.showErrorAndFinish(model.errorModel.msgError ?: "", false)
        }
    }

    private fun loadParticularMatters() {
        view.showProgress()
        execute(
            interactor = getParticularMattersToCancelInteractor,
            onSuccess = ::onSuccessGet
        )
    }

    fun cancelParticularMatter(cancelParticularMatterItemModel: CancelParticularMatterItemModel) {
        // An item with a null codeRequest is ignored, with no progress shown and no request sent.
        cancelParticularMatterItemModel.codeRequest?.let { codeRequest ->
            view.showProgress()
            // The id is stored on the interactor before execute, so the interactor holds that
            // state between calls.
            sendParticularMattersToCancelInteractor.setIdParticularMatter(codeRequest)
            execute(
                interactor = sendParticularMattersToCancelInteractor,
                onSuccess = ::onSuccessCancelParticularMatter
            )
        }
    }

    fun updateSelectionState(listSelected: List<CancelParticularMatterItemModel>) {
        view.let {
            // The loop stops at the first selected item; an empty list or no selection gives false
            // and disables the send button.
            var hasSelected: Boolean = false
            for (item in listSelected) {
                if (item.isSelected) {
                    hasSelected = true
                    break
                }
            }

            it.setLoading(hasSelected)
        }
    }
}
