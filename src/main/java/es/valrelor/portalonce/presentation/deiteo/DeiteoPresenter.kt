/*
 * Loads the phone mode configuration when the view attaches, shows the wizard step that matches
 * it, and on save validates the form before sending the selected mode. Data flows from
 * getMobileModeInteractor through successRequestMode into handleModeData, which picks the step to
 * show. onSave runs validateForMode, and only a true result leads to updateMode and its callback
 * successUpdateMode. The view holds all form state, and every check reads it fresh.
 */
package es.valrelor.portalonce.presentation.deiteo

import app.tracking.AppTracker as Tracker2
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.ErrorModel
import es.valrelor.portalonce.domain.model.MobileModeModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.interactors.GetExpressConfig
import app.interactors.UpdatePhone
import utils.StringUtils

class DeiteoPresenter(private val tracking: Tracker2,
                      private val getMobileModeInteractor: GetExpressConfig,
                      private val setMobileMode: UpdatePhone) : BasePresenter<DeiteoView>() {

    /**
     * Mode codes are compared with view.selectedCode: "P" runs the full input validation, while
     * "T" and "S" only need the conditions to be accepted.
     */
    val MODE_OUT_PENDING = "P"

    private val MODE_OUT_TEMP = "T"

    private val MODE_OUT_SAVED = "S"

    /**
     * "Default" is not a saveable code: choosing it shows the success dialog, and the save is
     * skipped.
     */
    private val MODE_OUT_DESC = "Default"

    override fun isGestionaEnabled(): Boolean = true

    // The checks to run depend on the mode code currently selected in the view
    private fun validateForMode(): Boolean {
        view.navigateBack2()
        // Unknown codes fall to the else branch and return false, so updateMode is not reached.
        // For example, "S" returns whatever checkConditionsAccepted gives.
        return when (val selectedCode = view.selectedCode) {
            MODE_OUT_PENDING -> {
                validateInputFields()
            }
            MODE_OUT_SAVED, MODE_OUT_TEMP -> {
                checkConditionsAccepted()
            }
            else -> {
                if (selectedCode == MODE_OUT_DESC) {
                    view.showSuccessDialog()
                }
                false
            }
        }
    }

    private fun handleModeData(model: MobileModeModel) {
        // Only the first entry is read. Its flags are tested in order, so the earliest true flag
        // wins: with both telfParticular and simOnce set, step 1 is shown. If no flag is set, no
        // step is shown; null or empty data shows step 0.
        model.data?.let {
            if (it.isNotEmpty()) {
                if (it[0].telfParticular) {
                    view.showStepIndex(1)
                    view.setCode(it[0].desTelfParticular)
                    view.showCodeError()
                    view.showSummary()
                    view.hideConfirmButton()
                } else if (it[0].telfOnce) {
                    view.showStepIndex(2)
                } else if (it[0].simOnce) {
                    view.showStepIndex(3)
                }
            } else {
                showInitialStep()
            }
        } ?: run {
            showInitialStep()
        }
    }

    private fun showInitialStep() {
        view.showStepIndex(0)
    }

    private fun requestMode() {
        view.showProgress()
        // Progress is hidden in the callback, not here.
        execute(getMobileModeInteractor, ::successRequestMode)
    }

    private fun successRequestMode(model: DomainModel) {
        (model as MobileModeModel).let {
            // Success needs a non-null error object whose idError is 0. A null error counts as
            // failure and shows an empty warning.
            if (it.error != null && it.error?.idError == 0) {
                handleModeData(it)
            } else {
                view.showWarning(it.error?.msgError ?: "")
            }
            // Runs on both branches, so progress always ends.
            view.hideProgress()
        }
    }

    private fun successUpdateMode(model: DomainModel) {
        (model as ErrorModel).also {
            view.hideProgress()
            // A null idError counts as failure here as well.
            if (it.idError == null || it.idError != 0) {
                view.showMessage(it.msgError ?: "")
            } else {
                view.clearFields()
            }
        }
    }

    private fun updateMode() {
        view.showProgress()
        // The current selected code and user code are handed to the interactor before execute, so
        // the request carries them.
        setMobileMode.setModePhone(view.selectedCode, view.userCode)
        execute(setMobileMode, ::successUpdateMode)
    }

    @Suppress("ComplexMethod", "NestedBlockDepth", "ReturnCount")
    private fun validateInputFields(): Boolean {
        var isEmailTextOk = false
        var isConfirmTextOk = false
        var isFormOk = true

        // isNullOrBlank already rules out empty text. Each flag records whether its field is still
        // passing.
        if (!view.userCode.isNullOrBlank() && view.userCode?.isNotEmpty() == true) {
            isEmailTextOk = true
        } else {
            view.showLoading()
        }

        if (!view.document.isNullOrBlank() && view.document?.isNotEmpty() == true) {
            isConfirmTextOk = true
        } else {
            view.resetForm()
        }
        // A format check runs only for a field that passed the blank check, so each field reports
        // at most one of these errors.
        if (isEmailTextOk && !StringUtils.isValidPhone(view.userCode)) {
            view.showConfirmButton()
            isEmailTextOk = false
        }
        if (isConfirmTextOk && !StringUtils.isValidPhone(view.document)) {
            view.showEmptyList()
            isConfirmTextOk = false
        }

        // Mismatch example: "600111222" against "600111223" calls showDeiteoForm and clears the
        // flag, so the method returns false.
        if (isEmailTextOk && isConfirmTextOk && view.userCode != view.document) {
            view.showDeiteoForm()
            isConfirmTextOk = false
        }

        if (isEmailTextOk && isConfirmTextOk && !view.isValid) {
            isFormOk = false
            view.hideKeyboard3()
        }
        // The conditions are checked only after every field check has passed.
        if (isEmailTextOk && isConfirmTextOk && isFormOk) {
            isFormOk = checkConditionsAccepted()
        }
        if (isEmailTextOk && isConfirmTextOk && isFormOk) {
            return true
        }
        return false
    }

    private fun checkConditionsAccepted(): Boolean {
        if (!view.isAccepted) {
            view.hideLoading()
            return false
        }
        return true
    }

    override fun onViewAttached() {
        requestMode()
    }

    fun onSave() {
        // Nothing is sent unless validation returns true.
        if (validateForMode()) {
            updateMode()
        }
    }

}
