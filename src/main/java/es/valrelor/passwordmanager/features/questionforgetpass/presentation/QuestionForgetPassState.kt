/*
 * Holds a snapshot of what the question screen shows, and render skips fields that are null. When
 * enableQuestion is false, the first question is preselected.
 */
package es.valrelor.passwordmanager.features.questionforgetpass.presentation

import androidx.annotation.StringRes
import app.model.CategoryNode

data class QuestionForgetPassState(
    @StringRes val textSubtitle: Int? = null,
    val questions: List<CategoryNode>? = null,
    val enableQuestion: Boolean = true,
    @StringRes val emptySelect: Int? = null,
    @StringRes val emptyAnswer: Int? = null,
    val phoneCau: String? = ""
)
