package es.valrelor.passwordmanager.features.blockeduserportal.presentation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import datasource.DataSource
import es.valrelor.passwordmanager.core.presentation.BaseViewModel
import es.valrelor.passwordmanager.features.methodforgetpass.domain.model.DataBraveLixModel
import es.valrelor.passwordmanager.features.methodforgetpass.domain.model.QuestionPasswordModel
import kotlinx.coroutines.launch
import res.ViewIds
import resource.PortalResource

class BlockedUserPortalViewModel(private val repository: DataSource) :
    BaseViewModel<BlockedUserPortalState>() {

    private var unlockable: Boolean = false
    private var nif: String = ""

    /**
     * Without "unlockable.key" no loaded state is posted, so the screen keeps its initial render.
     */
    override fun init(arguments: Bundle) = with(arguments) {
        if (containsKey("unlockable.key")) {
            unlockable = getBoolean("unlockable.key")
            postLoaded(
                state =
                BlockedUserPortalState(phone = getString("phone.cau.key"), unlockable = unlockable)
            )
        }
        // A missing nif falls back to an empty string, which onContinue then sends to the question
        // lookup.
        nif = getString("nif.key", "")
    }

    fun onCancel() {
        navigate(viewId = ViewIds.cancel)
    }

    fun onContinue() {
        getQuestions(nif)
    }

    private fun getQuestions(user: String) {
        showInProgress()
        // The flow is obtained before launching; it is only collected inside the coroutine.
        val questionsFlow = repository.getQuestionsUnlockUser(user)
        viewModelScope.launch {
            // Every emission is handled, so a flow that emits more than once may navigate more
            // than once.
            questionsFlow
                .collect { portalResource ->
                    when (portalResource) {
                        is PortalResource.Success -> {
                            // The single returned question is wrapped with the fixed id "00", and
                            // migrateUser is always false here.
                            val dataBraveLixModel = DataBraveLixModel(
                                migrateUser = false,
                                questions = listOf(
                                    QuestionPasswordModel(
                                        id = "00",
                                        description = portalResource.value.question
                                    )
                                ),
                                phone = portalResource.value.phone
                            )
                            // The nif and phone are forwarded so the questions screen can continue
                            // the same unlock flow.
                            navigate(
                                viewId = ViewIds.questions, args = bundleOf(
                                    "data.question.key" to dataBraveLixModel,
                                    "nif.key" to user,
                                    "phone.cau.key" to portalResource.value.phone
                                )
                            )
                        }
                        is PortalResource.ErrorResource -> {
                            // Errors are passed to the base failure handling and there is no
                            // navigation.
                            handleFailure(portalResource.error)
                        }
                    }
                }

        }
    }

}
