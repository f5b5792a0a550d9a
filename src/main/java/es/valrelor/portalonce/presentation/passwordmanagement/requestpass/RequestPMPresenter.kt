/*
 * Backs the pass-request screen. It keeps the user's contact data, asks the view to show each
 * available contact option, and submits the request through an interactor. bindUserData must run
 * before clickSend; while userData is null, a send click submits nothing. After a successful reply
 * it shows a dialog with the masked contact for the chosen method. On failure it shows the
 * server's error message instead.
 */
package es.valrelor.portalonce.presentation.passwordmanagement.requestpass

import app.interactors.SubmitManagementPassMW
import app.tracking.AppTracker as Tracker2
import utils.StringUtils
import ui.RequestPMView
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.SetPassSendMethodModel
import es.valrelor.portalonce.domain.model.UserPassDataManagementModel
import es.valrelor.portalonce.presentation.common.BasePresenter

class RequestPMPresenter(
    private val setPassSendMethodInteractor: SubmitManagementPassMW,
    private val tracking: Tracker2
): BasePresenter<RequestPMView>() {

    /**
     * These fields are set by bindUserData. The masked texts are reused later in the confirmation
     * dialog.
     */
    private var userData: UserPassDataManagementModel? = null
    private var hasPhoneData = false
    private var phoneText = ""
    private var phoneKey = ""
    private var hasEmailData = false
    private var emailText = ""
    private var emailKey = ""
    private var smsSelected = false
    private var emailSelected = false
    private var sendEnabled = true

    public override fun isGestionaEnabled(): Boolean {
        return sendEnabled
    }

    override fun onViewAttached() {
        tracking.trackSecureKeyRequestScreen()
    }

    fun clickSend(token: String, sms: Boolean, email: Boolean, accept: Boolean ) {
        // SMS takes precedence when both flags are true. If neither is true, the previous
        // selection flags stay unchanged.
        view.showProgress()
        if (sms) {
            smsSelected = sms
            emailSelected = false
        } else if (email) {
            emailSelected = email
            smsSelected = false
        }
        userData?.let {
            // Null name parts are sent as empty strings. The method value is "movil" only for SMS;
            // every other case sends "email".
            setPassSendMethodInteractor.setManagementPassParams(
                it.phoneMobile,
                it.email,
                it.nif,
                it.name ?: "",
                it.firstName ?: "",
                it.secondName ?: "",
                if(sms) "movil" else "email",
                token
            )
            execute(setPassSendMethodInteractor, ::onSuccessSend)
        }
    }

    private fun onSuccessSend(result: DomainModel) {
        view.hideProgress()
        // The cast assumes this interactor always yields a SetPassSendMethodModel.
        val data = result as SetPassSendMethodModel
        if (data.ok) {
            var textToDisplay = ""
            // For example, after an SMS send, the dialog shows the masked phone stored by
            // bindUserData.
            when {
                smsSelected -> {
                    textToDisplay = phoneText
                }
                emailSelected -> {
                    textToDisplay = emailText
                }
            }
            view.showSentDialog(textToDisplay)
        } else {
            view.showMessage(data.error.msgError ?: "")

        }
    }

    fun bindUserData(userPassDataManagementModel: UserPassDataManagementModel) {
        userData = userPassDataManagementModel
        // Each contact is handled only if StringUtils accepts it. Its row is shown only when a
        // masked version is present, and the raw value is kept as the key.
        if (StringUtils.isValidString(this.userData?.email)) {
            userData?.email?.let {
                emailKey = it
            }
            userData?.emailOfuscated?.let {
                emailText = it
                view.showEmailData(it)
            }
            hasEmailData = true
        }
        if (StringUtils.isValidString(this.userData?.phoneMobile)) {
            (userData?.phoneMobile)?.let {
                phoneKey = it
            }
            userData?.phoneMobileOfuscated?.let {
                view.showSmsData(it)
                phoneText = it
            }
            hasPhoneData = true
        }
    }

    fun trackLegalClick() {
        tracking.trackSecureKeyConsent()
    }

    fun updateSendButton(signRequestChecked: Boolean, methodSelected: Boolean) {
        // For example, (true, false) disables the button; only (true, true) enables it.
        view.setSendEnabled(signRequestChecked && methodSelected)
    }

}
