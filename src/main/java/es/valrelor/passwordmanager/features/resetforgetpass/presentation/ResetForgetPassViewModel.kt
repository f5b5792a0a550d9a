/*
 * Runs a password reset that uses a provisional password: init loads bundle values into one shared
 * ResetForgetPassState and publishes it, and submit calls the repository only after validateForm
 * passes. Every postLoaded call receives that same mutable instance. Repository results lead to a
 * success navigation, a separate destination for Unlockable errors, or handleFailure. The nif and
 * birthday read in init go with every request.
 */
package es.valrelor.passwordmanager.features.resetforgetpass.presentation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.model.CategoryNode
import result.PortalError
import resource.PortalResource
import es.valrelor.passwordmanager.core.domain.PhoneCau
import es.valrelor.passwordmanager.core.presentation.BaseViewModel
import es.valrelor.passwordmanager.core.presentation.extensions.isNotBlank
import es.valrelor.passwordmanager.features.methodforgetpass.domain.model.DataBraveLixModel
import es.valrelor.passwordmanager.features.methodforgetpass.domain.model.MethodChangePass
import domain.PasswordPortalModel as PasswordChangeResult
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import repository.ChangePasswordRepository
import es.valrelor.passwordmanager.R.string as StringIds
import es.valrelor.passwordmanager.R.id as ViewIds

class ResetForgetPassViewModel(private val repository: ChangePasswordRepository) :
	BaseViewModel<ResetForgetPassState>() {

	/**
	 * Set in init and read by validateForm, so init must run before submit; its required flag
	 * decides whether question and answer are checked.
	 */
	private lateinit var dataBraveLixModel: DataBraveLixModel
	private var state = ResetForgetPassState()
	private var nif: String = ""
	private var birthday: String = ""

	override fun init(arguments: Bundle) {
		if (arguments.containsKey("method.key")) {
			val method =
				arguments.get("method.key") as MethodChangePass
			applyMethod(method)
		}

		// The cast is to a non-null type, so the bundle must contain this key or init throws.
		dataBraveLixModel =
			arguments.get("data.question.key") as DataBraveLixModel
		nif = arguments.getString("nif.key", "")
		birthday = arguments.getString("birthday.key", "")
		// The let block sets showQuestion as a side effect; questions stays null when no question
		// is required.
		state.questions = dataBraveLixModel.let {
			state.showQuestion = it.required
			if (it.required) mapQuestions(it) else null
		}
		if (dataBraveLixModel.required) state.subtitle = StringIds.subtitleQuestion

		// The phone key must hold a PhoneCau, or the cast throws.
		arguments.get("phone.cau.key").apply {
			state.phoneCau = (this as PhoneCau).phone
		}

		postLoaded(state)
	}

	fun submit(
		provisionalPass: String,
		newPass: String,
		confirmNewPass: String,
		question: String?,
		answer: String?
	) {
		if (!validateForm(provisionalPass, newPass, confirmNewPass, question, answer)) return
		changePassword(provisionalPass, newPass, question, answer)
	}

	private fun changePassword(
		provisionalPass: String,
		newPass: String,
		question: String?,
		answer: String?
	) {
		showInProgress()
		viewModelScope.launch {
			repository.changePassword(
				birthday,
				provisionalPass,
				newPass,
				nif,
				question,
				answer
			).collect { result ->
				when (result) {
					is PortalResource.Success -> onChangeSuccess(result.data)
					is PortalResource.ErrorResource -> handleChangeResult(result.error)
				}
			}
		}
	}

	private fun handleChangeResult(error: PortalError) {
		// Unlockable errors go to their own destination with the nif, the error's phone and its
		// unlockable flag; every other error goes to handleFailure.
		when (error) {
			is PortalError.Unlockable -> navigate(
				ViewIds.unlockableDestination, bundleOf(
					"nif.key" to nif,
					"phone.cau.key" to error.phoneCau.phone,
					"unlockable.key" to error.unlockable
				)
			)
			else -> handleFailure(error)
		}
	}

	private fun mapQuestions(model: DataBraveLixModel): List<CategoryNode> {
		// A null question list yields an empty list, so a required model still gives a non-null
		// list.
		return model.questions?.map { CategoryNode(code = it.code, name = it.value) } ?: emptyList()
	}

	private fun applyMethod(value: MethodChangePass) {
		when (value) {
			MethodChangePass.EMAIL -> StringIds.methodEmail
			MethodChangePass.SMS -> StringIds.methodSms
		}.also {
			state.methodText = it
		}
		// This posts state while init is still running, so the method text is published before
		// init's other values.
		postLoaded(state)
	}

	private fun onChangeSuccess(result: PasswordChangeResult) {
		// The returned model is not read; success only navigates.
		navigate(ViewIds.passwordChangedDestination)
	}

	// Publishes the per-field errors and reports whether the form can be sent.
	private fun validateForm(
		provisionalPass: String?,
		newPass: String?,
		confirmNewPass: String?,
		question: String?,
		answer: String?
	): Boolean {
		val errorProvisionalPass = if (provisionalPass.isNullOrEmpty()) StringIds.requiredField else null
		val errorNewPass = if (newPass.isNullOrEmpty()) StringIds.requiredField else null
		// Emptiness is checked first, so an empty confirmation reports requiredField; for example,
		// newPass "abc" with confirmation "abd" reports passwordsNotMatch.
		val errorConfirmPass = when {
			confirmNewPass.isNullOrEmpty() -> StringIds.requiredField
			newPass.isNotBlank() && confirmNewPass.isNotBlank() && newPass != confirmNewPass -> StringIds.passwordsNotMatch
			else -> null
		}
		// Question and answer errors are raised only when the model marks them required.
		val errorSelect =
			if (dataBraveLixModel.required && question.isNullOrEmpty()) StringIds.requiredField else null
		val errorAnswer =
			if (dataBraveLixModel.required && answer.isNullOrEmpty()) StringIds.requiredField else null

		postLoaded(
			state.updateErrors(
				errorProvisionalPass,
				errorNewPass,
				errorConfirmPass,
				errorSelect,
				errorAnswer
			)
		)

		val validAnswer = if (dataBraveLixModel.required) answer.isNotBlank() else true
		val validQuestion =
			if (dataBraveLixModel.required) question.isNotBlank() else true

		showAccessibilityError()

		// The form passes only when every password passes isNotBlank, the two new passwords are
		// equal and, if required, question and answer also pass isNotBlank.
		return provisionalPass.isNotBlank() && newPass.isNotBlank() && confirmNewPass.isNotBlank() && newPass == confirmNewPass && validAnswer && validQuestion
	}
}
