/*
 * Loads the user's notification channel flags and submits changes to them. Attaching the view
 * starts a chain of steps. First it shows progress and checks whether the user is a seller. Next
 * it loads personal data and sends the email and phone to the view. Last it loads the flags,
 * stores them in four fields and pushes them to the switches. Those stored fields are the baseline
 * for later sends. A request whose four values equal them is rejected with onRequestError and
 * never reaches the interactor.
 */
package es.valrelor.portalonce.presentation.notificationsrequests

import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.ErrorModel
import es.valrelor.portalonce.domain.model.NotificationsRequestModel
import es.valrelor.portalonce.domain.model.User
import es.valrelor.portalonce.domain.model.result.SellerUserResult
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.interactors.FetchCurrentUser
import app.interactors.LoadCurrentSummary
import app.interactors.SettingsInteractor
import app.interactors.UpdateFlags
import javax.inject.Inject
import views.NotificationsRequestsView

class NotificationsRequestsPresenter @Inject constructor(
    private val isSellerUserInteractor: SettingsInteractor,
    private val getPersonalDataInteractor: LoadCurrentSummary,
    private val getNotificationsRequestDataInteractor: FetchCurrentUser,
    private val requestNotificationsInteractor: UpdateFlags
) : BasePresenter<NotificationsRequestsView>() {

    /**
     * Store the last loaded server values, defaulting to false until the flags load.
     */
    private var emailEnabled = false
    private var phoneEnabled = false
    private var letterEnabled = false
    private var postEnabled = false
    private var firstLoad = true

    // True when the requested flags match the ones loaded from the server
    private fun isSameFlagsAbove(
        emailActual: Boolean,
        phoneActual: Boolean,
        letterActual: Boolean,
        postActual: Boolean
    ) = emailEnabled == emailActual &&
        phoneEnabled == phoneActual &&
        letterEnabled == letterActual &&
        postEnabled == postActual

    public override fun onViewAttached() {
        getSellerUser()
    }

    fun getNotificationRequest() {
        execute(getNotificationsRequestDataInteractor, ::successGetNotificationsRequestData)
    }

    private fun successGetNotificationsRequestData(domainModel: DomainModel) {
        val result = domainModel as NotificationsRequestModel
        // Field mapping: email to email, sms to phone, push to letter, tpv to post. A missing data
        // or notifications object gives false.
        emailEnabled = result.data?.notifications?.email ?: false
        phoneEnabled = result.data?.notifications?.sms ?: false
        letterEnabled = result.data?.notifications?.push ?: false
        postEnabled = result.data?.notifications?.tpv ?: false

        // Progress shown in getSellerUser is hidden only here, at the end of the loading chain.
        view.hideProgress()

        // Only idError 1 counts as a failure. A null error or any other id takes the success path
        // and updates the switches.
        if (result.error?.idError == 1) {
            view.showMessage(result.error?.msgError ?: "")
        } else {
            view.setEmailSwitch(emailEnabled)
            view.setPhoneSwitch(phoneEnabled)
            view.setLetterSwitch(letterEnabled)
            view.setPostSwitch(postEnabled)
        }
    }

    fun getPersonalData() {
        execute(getPersonalDataInteractor, ::successGetPersonalData)
    }

    private fun successGetPersonalData(domainModel: DomainModel) {
        val result = domainModel as User
        view.showEmail(result.email)
        view.showPhone(result.phone)

        // Flags are loaded only after the personal data, which keeps the chain in order.
        getNotificationRequest()
    }

    fun getSellerUser() {
        view.showProgress()
        execute(isSellerUserInteractor, ::successGetSellerUser)
    }

    private fun successGetSellerUser(domainModel: DomainModel) {
        if ((domainModel as SellerUserResult).isSeller) {
            view.showSellerUser()
        }
        // Personal data is loaded whether or not the user is a seller.
        getPersonalData()
    }

    fun sendNotificationsRequest(email: Boolean, phone: Boolean, letter: Boolean, post: Boolean) {
        if (isSameFlagsAbove(email, phone, letter, post))
            view.onRequestError()
        else {
            view.showProgress()
            // The flags must be set on the interactor before execute, because execute receives the
            // interactor itself with no arguments.
            requestNotificationsInteractor.setFlags(
                email, phone, letter, post
            )
            execute(requestNotificationsInteractor, ::successRequestNotifications)
        }
    }

    private fun successRequestNotifications(domainModel: DomainModel) {
        view.hideProgress()

        val result = domainModel as ErrorModel
        // Same rule as loading: idError 1 shows the server message, and any other value counts as
        // success.
        if (result.idError == 1)
            view.showMessage(result.msgError ?: "")
        else
            view.onRequestSuccess()
    }

    /**
     * Returns the firstLoad field. It starts true and this class never changes it.
     */
    override fun isGestionaEnabled(): Boolean = firstLoad
}
