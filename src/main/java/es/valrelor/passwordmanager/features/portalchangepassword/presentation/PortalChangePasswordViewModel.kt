/*
 * Runs the portal password change screen. init takes the user and cookie from the arguments and
 * loads the portal model, whose required flag decides whether a security question and answer are
 * shown, checked and sent. clickChangePass checks the form, posting a new state with every field
 * error, and sends the change only when the check passes. On success it navigates with the new
 * password; an Unlockable error posts a blocked state and opens the blocked screen, and other
 * errors go to handleFailure.
 */
package es.valrelor.passwordmanager.features.portalchangepassword.presentation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.model.CategoryNode
import app.bravelix.data.BraveLixRemoteSource
import result.PortalError
import resource.PortalResource
import es.valrelor.passwordmanager.core.presentation.BaseViewModel
import es.valrelor.passwordmanager.core.presentation.extensions.isNotBlank
import es.valrelor.passwordmanager.features.methodforgetpass.domain.model.DataBraveLixModel
import kotlinx.coroutines.launch
import es.valrelor.passwordmanager.R.string as FormErrors
import es.valrelor.passwordmanager.R.id as ViewIds

class PortalChangePasswordViewModel(
    private val repository: BraveLixRemoteSource
) : BaseViewModel<PortalChangePasswordState>() {

    private var user = ""
    private var cookie = ""
    /**
     * Set only in handlePortalData, and reading it earlier throws, so a submit must come after the
     * model load has succeeded.
     */
    private lateinit var dataBraveLixModel: DataBraveLixModel

    override fun init(arguments: Bundle) {
        // user keeps "" when the key is absent, while cookie is always read and orEmpty turns a
        // missing value into "".
        if (arguments.containsKey("user.key")) {
            user = arguments.getString("user.key").orEmpty()
        }
        cookie = arguments.getString("cookie.key").orEmpty()
        // This call must come after user is read, since the model is fetched by that user.
        getQuestions()
    }

    fun clickChangePass(
        actualPass: String,
        newPass: String,
        confirmNewPass: String,
        selectedOption: String?,
        answer: String
    ) {
        if (validateForm(actualPass, newPass, confirmNewPass, selectedOption, answer)) {
            changePassword(actualPass, newPass, selectedOption, answer)
        }
    }

    private fun changePassword(
        actualPass: String,
        newPass: String,
        selectedOption: String?,
        answer: String
    ) {
        showInProgress()
        // Question and answer go as null unless the model marks them required; collection runs in
        // viewModelScope, so it stops when the view model is cleared.
        val flow = repository.fetchPortalDataByCredentials(
            actualPass,
            newPass,
            user,
            cookie,
            getQuestion(selectedOption),
            getAnswer(answer),
        )
        viewModelScope.launch {
            flow.collect { result ->
                when (result) {
                    is PortalResource.Success -> showSuccess(newPass)
                    is PortalResource.ErrorResource -> handleChangeResult(result.error)
                }
            }
        }
    }

    // Question and answer are only sent when the portal asks for them
    private fun getQuestion(selectedOption: String?): String? =
        if (dataBraveLixModel.required) selectedOption else null

    private fun getAnswer(answer: String): String? =
        if (dataBraveLixModel.required) answer else null

    private fun getQuestions() {
        showInProgress()
        val flow = repository.fetchPortalModelById(user)
        viewModelScope.launch {
            flow.collect { result ->
                when (result) {
                    is PortalResource.Success -> handlePortalData(result.data)
                    is PortalResource.ErrorResource -> handleFailure(result.error)
                }
            }
        }
    }

    /**
     * The posted state replaces the old one, so any earlier field errors are cleared; with
     * required false, showQuestion is false and questions is null.
     */
    private fun handlePortalData(portalData: DataBraveLixModel) {
        dataBraveLixModel = portalData
        val questions = mapQuestions(portalData)
        postLoaded(
            PortalChangePasswordState(
                showQuestion = portalData.required,
                questions = if (portalData.required) questions else null
            )
        )
    }

    /**
     * Every error is null, there are no questions and showQuestion is false; only blockedPassword
     * is set.
     */
    private fun defaultBlocked() = PortalChangePasswordState(blockedPassword = true)

    private fun handleChangeResult(result: PortalError) {
        // Only Unlockable leads to the blocked screen, which gets the user as nif.key and the
        // unlock data from the error.
        if (result !is PortalError.Unlockable) {
            handleFailure(result)
        } else {
            postLoaded(defaultBlocked())
            navigate(
                ViewIds.changePassBlocked,
                bundleOf(
                    "nif.key" to user,
                    "phone.cau.key" to result.phoneCau.phone,
                    "unlockable.key" to result.unlockable,
                    "change.pass.flow.blocked.key" to true
                )
            )
        }
    }

    private fun showSuccess(newPass: String) {
        navigate(ViewIds.changePassSuccess, bundleOf("pass.key" to newPass))
    }

    /**
     * Posts a fresh state with all field errors at once and returns whether to submit. Example:
     * with required false, actualPass "a", newPass "abc" and confirm "abd" give only
     * passwords_different, and the result is false.
     */
    private fun validateForm(
        actualPass: String,
        newPass: String,
        confirmNewPass: String,
        selectedOption: String?,
        answer: String
    ): Boolean {
        val showPregunta = dataBraveLixModel.required
        val questions = mapQuestions(dataBraveLixModel)
        val preguntas = if (showPregunta) questions else null
        val emptyActualPass = if (actualPass.isEmpty()) FormErrors.empty_field else null
        val emptyNewPass = if (newPass.isEmpty()) FormErrors.empty_field else null
        // An empty confirm wins over a mismatch, and a mismatch is only reported when both values
        // are non-blank, so newPass "" with confirm "x" flags only the new password field.
        val errorPassConfirm = when {
            confirmNewPass.isEmpty() -> FormErrors.empty_field
            newPass.isNotBlank() && confirmNewPass.isNotBlank() && newPass != confirmNewPass -> FormErrors.passwords_different
            else -> null
        }
        // Question errors appear only when required, and a null or empty selection counts as
        // missing.
        val emptySelect = if (showPregunta && selectedOption.isNullOrEmpty()) FormErrors.empty_field else null
        val emptyAnswer = if (showPregunta && answer.isEmpty()) FormErrors.empty_field else null
        postLoaded(
            PortalChangePasswordState(
                showQuestion = showPregunta,
                questions = preguntas,
                emptyActualPass = emptyActualPass,
                emptyNewPass = emptyNewPass,
                errorPassConfirm = errorPassConfirm,
                emptySelect = emptySelect,
                emptyAnswer = emptyAnswer
            )
        )
        // Called after every validation, even when no field has an error.
        showAccessibilityError()
        // Field errors use isEmpty but this check uses isNotBlank. A whitespace-only password
        // shows no error yet does not submit. Question and answer errors also block the
        // result.
        return actualPass.isNotBlank() && newPass.isNotBlank() && confirmNewPass.isNotBlank() && newPass == confirmNewPass &&
            emptySelect == null && emptyAnswer == null
    }

    /**
     * A null question list maps to an empty list, and each entry becomes a CategoryNode of its
     * code and value.
     */
    private fun mapQuestions(portalModel: DataBraveLixModel) =
        portalModel.questions?.map { CategoryNode(it.code, it.value) } ?: emptyList()
}
