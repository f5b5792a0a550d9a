/*
 * Drives the blocked-user portal. init reads the unlock flag, phone and nif from the fragment's
 * arguments and may post the first state. onCancel navigates away directly. onContinue asks the
 * repository for the unlock question for the stored nif. On success it navigates to the questions
 * screen with that question, and on error it passes the error to handleFailure.
 */
package es.valrelor.passwordmanager.features.blockeduserportal.presentation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import datasource.DataSource
import es.valrelor.passwordmanager.core.presentation.BaseViewModel
import es.valrelor.passwordmanager.features.methodforgetpass.domain.model.DataBraveLixModel
import es.valrelor.passwordmanager.features.methodforgetpass.domain.model.QuestionPasswordModel
import kotlinx.coroutines.launch
import es.valrelor.passwordmanager.R.id as ViewIds
import resource.PortalResource

class BlockedUserPortalViewModel(private val repository: DataSource) :
    BaseViewModel<BlockedUserPortalState>() {

    private var unlockable: Boolean = false
    private var nif: String = ""

    /**
     * A state is posted only when the unlockable key exists; otherwise nothing is posted and
     * unlockable stays false. nif is read in both cases and falls back to "", which getQuestions
     * then sends unchanged.
     */
    override fun init(arguments: Bundle) = with(arguments) {
        if (containsKey("unlockable.key")) {
            unlockable = getBoolean("unlockable.key")
            postLoaded(
                BlockedUserPortalState(phone = getString("phone.cau.key"), unlockable = unlockable)
            )
        }
        nif = getString("nif.key", "")
    }

    fun onCancel() {
        navigate(ViewIds.cancel)
    }

    fun onContinue() {
        getQuestions(nif)
    }

    private fun getQuestions(user: String) {
        showInProgress()
        // The flow is obtained before launching; it is only collected inside the coroutine.
        val questionsFlow = repository.getQuestionsUnlockUser(user)
        viewModelScope.launch {
            questionsFlow
                .collect { portalResource ->
                    when (portalResource) {
                        is PortalResource.Success -> {
                            // The single returned question becomes a one-element list with code
                            // "00" and required false. phoneCau repeats the returned phone, which
                            // the bundle also carries separately.
                            val dataBraveLixModel = DataBraveLixModel(
                                required = false,
                                questions = listOf(
                                    QuestionPasswordModel(
                                        code = "00",
                                        value = portalResource.data.question
                                    )
                                ),
                                phoneCau = portalResource.data.phone
                            )
                            // navigate runs for every Success the flow emits, so two emissions
                            // would navigate twice. The nif travels along in the bundle.
                            navigate(
                                ViewIds.questions, bundleOf(
                                    "data.question.key" to dataBraveLixModel,
                                    "nif.key" to user,
                                    "phone.cau.key" to portalResource.data.phone
                                )
                            )
                        }
                        is PortalResource.ErrorResource -> {
                            handleFailure(portalResource.error)
                        }
                    }
                }

        }
    }

}
