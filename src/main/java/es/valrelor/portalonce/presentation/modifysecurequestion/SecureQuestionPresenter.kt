/*
 * Drives the secure question screen: it loads the stored question and answer through
 * GetSecurityQuestions when the view is attached, validates the user's input, and saves it through
 * SetSecureQuestion. Each request shows progress first, and its callback hides progress before
 * updating the view.
 */
package es.valrelor.portalonce.presentation.modifysecurequestion

import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.SecureQuestionsModel
import es.valrelor.portalonce.domain.model.result.ModelResult
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.interactors.GetSecurityQuestions
import app.interactors.SetSecureQuestion
import securequestion.SecureQuestionView
import app.tracking.AppTracker as Tracker2

class SecureQuestionPresenter constructor(
    private val secureQuestionInteractor: SetSecureQuestion,
    private val getSecureQuestionDataInteractor: GetSecurityQuestions,
    private val tracking: Tracker2
) : BasePresenter<SecureQuestionView>() {

    private var retained = true

    override fun isGestionaEnabled(): Boolean {
        return retained
    }

    private fun onGetSecureQuestionsSuccess(model: DomainModel) {
        view.hideProgress()
        val domainModel = model as SecureQuestionsModel
        // Null fields become empty strings, so the inputs are given empty text instead of a null
        // value.
        val secureQuestion: String = domainModel.secureQuestion ?: ""
        val secureAnswer: String = domainModel.secureAnswer ?: ""

        view.showQuestionAndAnswer(secureQuestion, secureAnswer)
    }

    private fun onSuccess(model: DomainModel) {
        view.hideProgress()
        // Only a successful result is tracked and reported as saved; any other outcome offers a
        // retry instead.
        if ((model as ModelResult).isSuccess()) {
            tracking.trackSecurityQuestion()
            view.onSecureQuestionSaved()
        } else {
            view.showRetry()
        }
    }

    override fun onViewAttached() = getSecureQuestions()

    fun onSaveClick(
        question: String,
        answer: String
    ) {
        if (validateInput(question, answer)) launchService(question, answer)
    }
    fun getSecureQuestions() {
        view.showProgress()
        execute(getSecureQuestionDataInteractor, ::onGetSecureQuestionsSuccess)
    }
    fun launchService(
        question: String,
        answer: String
    ) {
        view.showProgress()
        // The values are set on the interactor before execute, so the request carries this
        // question and answer.
        secureQuestionInteractor.setSecureData(question, answer)
        execute(secureQuestionInteractor, ::onSuccess)
    }

    fun validateInput(question: String, answer: String): Boolean {
        // Both fields are always checked, so both errors can appear at once. isBlank treats
        // whitespace-only text as empty: a question of "  " with answer "x" shows only the
        // question error, and nothing is sent.
        var isValid = true
        if (question.isBlank()) {
            isValid = false
            view.showQuestionEmptyError()
        }
        if (answer.isBlank()) {
            isValid = false
            view.showAnswerEmptyError()
        }
        return isValid
    }
}
