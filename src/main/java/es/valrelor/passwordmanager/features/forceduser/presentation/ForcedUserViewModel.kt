/*
 * Loads data for one user and sends the screen either onward or to a closing error. init reads the
 * user key, shows progress and collects the repository's flow: Success navigates to the question
 * destination and ErrorResource becomes a close state. The nif saved by init is reused later in
 * the navigation bundle, so init must run before any result arrives.
 */
package es.valrelor.passwordmanager.features.forceduser.presentation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import es.valrelor.passwordmanager.core.presentation.BaseViewModel
import es.valrelor.passwordmanager.core.presentation.ViewModelState
import es.valrelor.passwordmanager.features.methodforgetpass.domain.model.DataBraveLixModel
import kotlinx.coroutines.launch
import repository.ForcedUserRepository
import es.valrelor.passwordmanager.R.string as MessageIds
import es.valrelor.passwordmanager.R.id as ViewIds
import result.PortalError
import resource.PortalResource

class ForcedUserViewModel(private val repository: ForcedUserRepository) :
    BaseViewModel<ForcedUserPresentationStub>() {

    /**
     * Stays empty when the arguments lack "user.key", and that empty value is still sent to the
     * repository.
     */
    private var nif = ""

    /**
     * Passes the whole model, the saved nif and the model's phoneCau under separate bundle keys.
     */
    private fun navigateToQuestion(dataModel: DataBraveLixModel) {
        navigate(
            ViewIds.question,
            bundleOf(
                "data.question.key" to dataModel,
                "nif.key" to nif,
                "phone.cau.key" to dataModel.phoneCau
            )
        )
    }

    override fun init(arguments: Bundle) {
        nif = arguments.getString("user.key", "")
        showInProgress()
        // The flow is created before the coroutine starts collecting it
        val portalFlow = repository.fetchDataBraveLix(nif)
        // The collection is tied to viewModelScope, so it is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            portalFlow.collect {
                // Any other resource variant is ignored, leaving the in-progress state as it was.
                when (it) {
                    is PortalResource.Success -> navigateToQuestion(it.data)
                    is PortalResource.ErrorResource -> showError(it.error)
                    else -> {}
                }
            }
        }
    }

    /**
     * Generic errors and unmatched errors show fixed string resources, while Api errors carry the
     * server's own message; every branch is a closing state.
     */
    private fun showError(error: PortalError) {
        stateLiveData.value = when (error) {
            is PortalError.Generic -> ViewModelState.MessageClose(MessageIds.genericError)
            is PortalError.Api -> ViewModelState.ApiErrorClose(error.message)
            else -> ViewModelState.MessageClose(MessageIds.unknownError)
        }
    }

}
