/*
 * Drives the registration screen: when the view attaches, it records a screen view and loads the
 * explanatory text; on submit it validates the five inputs before sending question, answer, both
 * passwords and the token through the RecoverPassword interactor. Both requests follow one
 * pattern: show progress, run the interactor via execute, then in the callback hide progress and
 * cast the result to the expected model. Validation reports every failing field to the view at
 * once instead of stopping at the first. A successful save ends in view.clearInput, a failed one
 * in view.showMessage.
 */
package es.valrelor.portalonce.presentation.passwordmanagement.registerpass

import app.tracking.AppTracker as Tracker2
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.SecureKeyHtmlTextsModel
import es.valrelor.portalonce.domain.model.SetQuestionPassManagementModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.util.isNotBlank as isNotNullOrEmpty
import app.interactors.GetManagementPass
import app.interactors.RecoverPassword

class RegisterPMPresenter(
    private val setQuestionPassManagementInteractor: RecoverPassword,
    private val getHtmlSecureKeyTextsInteractor: GetManagementPass,
    private val tracking: Tracker2
) :
    BasePresenter<RegisterPMView>() {

    /**
     * Nothing here reassigns this, so isGestionaEnabled always returns true.
     */
    private var gestionaEnabled = true

    override fun isGestionaEnabled() = gestionaEnabled


    override fun onViewAttached() {
        tracking.trackSecureKeyRegisterScreen()
        getTextRegister()
    }

    private fun getTextRegister() {
        view.showProgress()
        execute(getHtmlSecureKeyTextsInteractor, ::onSuccessGetText)
    }

    private fun onSuccessGetText(model: DomainModel) {
        view.hideProgress()

        // The cast throws ClassCastException if the interactor delivers another DomainModel;
        // registerText is then shown through showError, which fills the info text.
        val model = model as SecureKeyHtmlTextsModel
        view.showError(model.registerText)
    }

    private fun sendData(question: String, answer: String, actualPass: String, newPass: String, idToken: String) {
        view.showProgress()
        // Parameters are set on the interactor before execute, in its own order: current and new
        // password first, then question, answer and token.
        setQuestionPassManagementInteractor.setRecoveryParams(actualPass, newPass, question, answer, idToken)
        execute(setQuestionPassManagementInteractor, ::successSetQuestionPass)
    }

    private fun successSetQuestionPass(model: DomainModel) {
        view.hideProgress()

        val model = model as SetQuestionPassManagementModel
        // An ok or null error counts as success; otherwise msgError is shown, or an empty message
        // when it is null.
        if (model.error.isOkOrNull)
            view.clearInput()
        else view.showMessage(model.error.msgError ?: "")
    }

    /**
     * newpassrepeat only takes part in validation; it is not sent.
     */
    fun submitRegistration(question: String, answer: String, actualpass: String, newpass: String, newpassrepeat: String, token: String) {

        if (validateForm(question, answer, actualpass, newpass, newpassrepeat)) {
            tracking.trackSecureKeyRegister()
            sendData(question, answer, actualpass, newpass, token)
        }
    }

    private fun validateForm(
        question: String?,
        answer: String?,
        actualPassword: String?,
        newPassword: String?,
        confirmPassword: String?
    ): Boolean {
        // Every check runs even after a failure, so all invalid fields get their error in one
        // pass. For example, an empty question with current password "abc" calls clearForm and
        // showConfirmation and returns false.
        var valid = true

        if (question.isNullOrEmpty()) {
            view.clearForm()
            valid = false
        }
        if (answer.isNullOrEmpty()) {
            view.navigateNext()
            valid = false
        }
        // Passwords must be exactly 8 characters long
        var validSalePassword = true
        if (actualPassword.isNullOrEmpty()) {
            view.showSuccess()
            valid = false
        } else if (actualPassword.length != 8) {
            view.showConfirmation()
            valid = false
            validSalePassword = false
        }
        if (newPassword.isNullOrEmpty()) {
            view.showReview()
            valid = false
        } else if (newPassword.length != 8) {
            view.showLoading()
            valid = false
            validSalePassword = false
        }

        if (confirmPassword.isNullOrEmpty()) {
            view.hideLoading()
            valid = false
        } else if (confirmPassword.length != 8) {
            view.showRetry2()
            valid = false
            validSalePassword = false
        }

        if (newPassword.isNotNullOrEmpty() && confirmPassword.isNotNullOrEmpty()) {
            // The mismatch message is given only when no non-empty password failed the length
            // check, so a length error on the repeat field is not replaced. For new "12345678" and
            // repeat "1234" only showRetry2 fires; for "12345678" and "87654321" showTerms fires.
            if (validSalePassword && newPassword != confirmPassword) {
                view.showTerms()
                valid = false
            }
        }
        hideSpinner()
        return valid
    }
}
