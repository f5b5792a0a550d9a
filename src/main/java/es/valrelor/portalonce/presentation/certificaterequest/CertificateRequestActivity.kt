/*
 * Runs the certificate request form: a list of certificate types, from and to date fields and two
 * switches, whose values go to the injected presenter when the request button is tapped. The
 * presenter is a lateinit field, so injection has to fill it before onCreate attaches this
 * activity as its view. Certificate types come back through showTypes, and validation errors and
 * success come back through the other view callbacks. Picking a type assigns typeCertificate,
 * whose observable delegate shows or hides iterateLayout and clears the switches. On success the
 * activity navigates to the success screen and finishes.
 */
package es.valrelor.portalonce.presentation.certificaterequest

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import es.valrelor.portalonce.R
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import javax.inject.Inject
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.android.synthetic.main.activity_certificate_request.*
import app.domain.selector.CodeItem

class CertificateRequestActivity : BaseActivity(), CertificateRequestView {

    override fun getLayoutId(): Int = R.layout.activity_certificate_request
    @Inject
    lateinit var presenter: CertificateRequestPresenter

    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    override fun initInjection() {
        appComponent.injectCertificateRequest(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hands this activity to the presenter as its view; the presenter starts loading
        // certificate types in its onViewAttached.
        presenter.attachView(this)
        setSupportActionBar(toolbarCertificateRequest)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        // An empty title leaves the toolbar with only the up arrow set up above.
        title = ""
        setupListeners()
        setNamePage(getString(R.string.tracking_screen_management_request_certificate))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow acts as back and reports the item as handled; any other item is left to
        // the superclass.
        var result = true
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            else -> result = super.onOptionsItemSelected(item)
        }
        return result
    }

    /**
     * Starts empty, which validateForm treats as no type chosen; every assignment runs afterChange
     * in the delegate below.
     */
    private var typeCertificate: String by TypeCertificateObservable(
        "",
        this
    )

    override fun showTypes(types: List<CodeItem>) {
        typeCertificateList.setListFromList(types)
    }

    // Updates the form whenever the selected certificate type changes
    private class TypeCertificateObservable(
        value: String,
        private val activity: CertificateRequestActivity
    ) : ObservableProperty<String>(value) {
        /**
         * Runs after every assignment, even one that repeats the current code, and sets visibility
         * before resetting the switches.
         */
        override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
            activity.updateLayoutVisibility(newValue)
            activity.resetSwitches(newValue)
        }
    }

    private fun resetSwitches(newValue: String) {
        // Only the code "01" clears both switches; any other code leaves their state as it was
        // while the layout is hidden.
        if (newValue == "01") {
            currentName.setCheckedSwitch(false)
            singleBenefit.setCheckedSwitch(false)
        }
    }

    override fun showTypeEmptyError() {
        typeCertificateList.showMessage(getString(R.string.error_emptyField))
    }

    override fun showDateFromEmptyError() {
        dateFromText.showMessage(getString(R.string.error_emptyField))
    }

    override fun showDateToEmptyError() {
        dateToText.showMessage(getString(R.string.error_emptyField))
    }

    override fun showDateFromInvalidError() {
        dateFromText.showMessage(getString(R.string.request_date_error))
    }

    override fun onRequestSuccess() {
        navigator.navigateToRequestSuccess(this)
        finish()
    }

    private fun getDateFromText(): String {
        // An empty value means no date was picked, so an empty string is returned and validateForm
        // reports the field as missing.
        return if (dateFromText.value != "") dateFromText.textValue else ""
    }

    private fun getDateToText(): String {
        return if (dateToText.value != "") dateToText.textValue else ""
    }

    private fun setupListeners() {
        typeCertificateList.setListener {
            // A null selection stores "" rather than keeping the previous code.
            typeCertificate = typeCertificateList.elementSelected?.code ?: ""
        }
        requestButton.setOnClickListener {
            // Both the Calendar values and the formatted text are sent; the presenter checks the
            // Calendar range only when both texts are non-empty.
            presenter.requestCertificate(
                typeCertificate,
                dateFromText.valueCalendar,
                dateToText.valueCalendar,
                getDateFromText(),
                getDateToText(),
                currentName.isChecked2(),
                singleBenefit.isChecked2()
            )
        }
    }

    private fun updateLayoutVisibility(certificateValue: String) {
        // For example, "01" gives VISIBLE and any other code, including "", gives GONE.
        iterateLayout.visibility =
            if (certificateValue == "01") {
                View.VISIBLE
            } else {
                View.GONE
            }
    }
}
