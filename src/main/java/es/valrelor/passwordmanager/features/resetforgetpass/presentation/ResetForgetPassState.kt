/*
 * Holds the reset-password screen's state: string resource ids for the method text, subtitle and
 * per-field errors, where null means no error, plus question visibility, the question options and
 * a phone value.
 */
package es.valrelor.passwordmanager.features.resetforgetpass.presentation

import app.model.CategoryNode
import es.valrelor.passwordmanager.R.string as StringIds

data class ResetForgetPassState(
	var methodText: Int? = null,
	var emptyProvisionalPass: Int? = null,
	var emptyNewPass: Int? = null,
	var errorPassConfirm: Int? = null,
	var showQuestion: Boolean = false,
	var emptySelect: Int? = null,
	var emptyAnswer: Int? = null,
	var questions: List<CategoryNode>? = null,
	var subtitle: Int = StringIds.subtitleDefault,
	var phoneCau: String? = null
) {
	/**
	 * Mutates this instance and returns it, so callers publish the same object rather than a copy.
	 */
	fun updateErrors(
		errorProvisionalPass: Int?,
		errorNewPass: Int?,
		errorPassConfirm: Int?,
		emptySelect: Int?,
		emptyAnswer: Int?
	): ResetForgetPassState {
		this.emptyNewPass = errorNewPass
		this.emptyProvisionalPass = errorProvisionalPass
		this.errorPassConfirm = errorPassConfirm
		this.emptyAnswer = emptyAnswer
		this.emptySelect = emptySelect
		return this
	}
}
