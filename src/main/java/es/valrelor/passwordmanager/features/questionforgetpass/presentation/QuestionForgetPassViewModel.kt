/*
 * Reads the unlock context from the fragment arguments in init and publishes the first state, with
 * the questions mapped to selector nodes. On submit it validates the answer and posts a state
 * carrying any empty-answer error. Only a passing answer starts the repository flow that sends the
 * nif and the answer. That flow navigates to the success screen on success and passes errors to
 * the base failure handling. init must run before submit, because the lateinit fields are read
 * there.
 */
package es.valrelor.passwordmanager.features.questionforgetpass.presentation

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import repository.ChangePasswordRepository
import resource.PortalResource
import es.valrelor.passwordmanager.core.domain.PhoneCau
import es.valrelor.passwordmanager.core.presentation.BaseViewModel
import es.valrelor.passwordmanager.core.presentation.extensions.isNotBlank
import es.valrelor.passwordmanager.features.methodforgetpass.domain.model.DataBraveLixModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.model.CategoryNode
import es.valrelor.passwordmanager.R.string as StringIds
import es.valrelor.passwordmanager.R.id as ViewIds
import p1.QuestionForgetPassRepository as UnblockUserRepository

class QuestionForgetPassViewModel(
    private val repository: UnblockUserRepository,
    private val resetRepository: ChangePasswordRepository
) : BaseViewModel<QuestionForgetPassState>() {

    /**
     * Its required flag decides both whether the subtitle is shown and whether the question
     * selector stays enabled.
     */
    private lateinit var dataBraveLixModel: DataBraveLixModel
    private lateinit var nif: String
    private var newPassword: String? = null
    private var provisionalPassword: String? = null
    private var phoneCau: PhoneCau? = null

    override fun init(arguments: Bundle) {
        dataBraveLixModel = arguments.get("data.question.key") as DataBraveLixModel
        // Falls back to an empty string when the key is absent.
        nif = arguments.getString("nif.key", "")
        newPassword = arguments.getString("new.pass.key")
        provisionalPassword = arguments.getString("provisional.pass.key")
        phoneCau = arguments.get("phone.cau.key") as PhoneCau

        publishState()
    }

    fun submit(questionCode: String?, answer: String) {
        if (validateAnswer(answer)) {
            setAnswer(answer)
        }
    }

    private fun setAnswer(answer: String) {
        showInProgress()
        val flow = repository.setAnswerUnlockUser(nif, answer)
        viewModelScope.launch {
            // Any resource kind other than Success or ErrorResource falls through the when without
            // effect.
            flow.collect {
                when (it) {
                    is PortalResource.Success -> {
                        navigate(ViewIds.unblock_user_success)
                    }
                    is PortalResource.ErrorResource -> handleFailure(it.error)
                }
            }
        }
    }

    private fun validateAnswer(answer: String?): Boolean {
        // Both null and "" map to empty_answer_error; any other text gives null, which clears an
        // earlier error.
        val emptyMessage = if (answer.isNullOrEmpty()) StringIds.empty_answer_error else null

        // This state has no questions or subtitle, so render keeps the current list and header and
        // only updates the error and the selector's enabled flag.
        postLoaded(QuestionForgetPassState(
            emptyAnswer = emptyMessage,
            enableQuestion = dataBraveLixModel.required
        ))

        showAccessibilityError()

        return answer.isNotBlank()
    }

    private fun publishState() {
        postLoaded(
            QuestionForgetPassState(
                textSubtitle = StringIds.question_subtitle.takeIf { dataBraveLixModel.required },
                questions = mapQuestions(dataBraveLixModel),
                enableQuestion = dataBraveLixModel.required,
                phoneCau = phoneCau?.phone
            )
        )
    }

    private fun mapQuestions(questionList: DataBraveLixModel): List<CategoryNode> =
        questionList.questions?.map {
            CategoryNode(
                code = it.code,
                name = it.value
            )
        } ?: emptyList()
}
