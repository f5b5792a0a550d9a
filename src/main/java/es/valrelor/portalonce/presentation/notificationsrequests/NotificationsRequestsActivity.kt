/*
 * Shows four notification channel switches and sends their states to the presenter, which loads
 * the user's data and calls back into this screen. onCreate sets up the toolbar and send button,
 * then attaches the view. The presenter answers through the setter and show methods. The send
 * button passes the four checked states in a fixed order: email, phone, letter, post. A success
 * opens another screen with a confirmation text and closes this one. An error shows a message and
 * leaves the switches as they are.
 */
package es.valrelor.portalonce.presentation.notificationsrequests

import android.os.Bundle
import android.view.MenuItem
import es.valrelor.portalonce.R
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_notifications_requests.*
import kotlinx.android.synthetic.main.view_switch_custom.view.*
import views.NotificationsRequestsView

class NotificationsRequestsActivity : BaseActivity(), NotificationsRequestsView {

    /**
     * Handles the toolbar's up arrow as a back press and consumes the event. Every other item goes
     * to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @Inject
    lateinit var presenter: NotificationsRequestsPresenter

    /**
     * The injected presenter is typed to this screen's view interface, so it is cast to the base
     * generic type. The cast is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): BasePresenter<BaseView> {
        return presenter as BasePresenter<BaseView>
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_notifications_requests
    }

    override fun initInjection() {
        appComponent.injectNotificationsRequests(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()
        setupButtons()
        // Attached only after the toolbar and send button are wired up in this method.
        presenter.attachView(this)
        setNamePage(getString(R.string.tracking_screen_management_request_query_notifications))
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        // Clears the activity title so the toolbar shows no text.
        title = ""
    }

    private fun setupButtons() {

        sendButton.setOnClickListener {
            sendRequest()
        }
    }

    /**
     * Argument order must match the presenter's parameters, which it compares against the flags it
     * loaded.
     */
    private fun sendRequest() {
        presenter.sendNotificationsRequest(
            emailSwitch.isChecked,
            phoneSwitch.isChecked,
            letterSwitch.isChecked,
            postSwitch.isChecked
        )
    }

    override fun setEmailSwitch(value: Boolean) {
        emailSwitch.setCheckedSwitch(value)
    }

    override fun setPhoneSwitch(value: Boolean) {
        phoneSwitch.setCheckedSwitch(value)
    }

    override fun setLetterSwitch(value: Boolean) {
        letterSwitch.setCheckedSwitch(value)
    }

    override fun setPostSwitch(value: Boolean) {
        postSwitch.setCheckedSwitch(value)
    }

    override fun showSellerUser() {
    }

    /**
     * Writes the address into the switch's label and sets a toggle listener. Each toggle
     * re-applies the checked state and then writes the address back into the label.
     */
    override fun showEmail(email: String) {
        emailSwitch.emailLabelTextView.text = email
        emailSwitch.setListener { _, isChecked ->
            emailSwitch.setCheckedSwitch(isChecked)
            emailSwitch.emailLabelTextView.text = email
        }
    }

    override fun showPhone(phone: String) {
        // The phone switch uses the same custom switch layout, so its number goes into the view
        // named emailLabelTextView.
        phoneSwitch.emailLabelTextView.text = phone
        phoneSwitch.setListener { _, isChecked ->
            phoneSwitch.setCheckedSwitch(isChecked)
            phoneSwitch.emailLabelTextView.text = phone
        }
    }

    /**
     * Closes this screen after opening the confirmation screen, so going back does not return to
     * the form.
     */
    override fun onRequestSuccess() {
        navigator.openSendPaySheetPaper(
            this,
            getString(R.string.request_notifications_success)
        )
        finish()
    }

    override fun onRequestError() {
        showMessage(getString(R.string.notifications_request_error))
    }
}
