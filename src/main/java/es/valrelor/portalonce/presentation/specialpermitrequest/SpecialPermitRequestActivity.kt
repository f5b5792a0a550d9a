/*
 * Hosts the screen where the user picks a date and submits a special-permit request through the
 * injected presenter. The submit button passes the date selector's value to the presenter's
 * validateAndRequest. The presenter then calls back into this view: hideLoading puts an
 * empty-field message on the date selector, and showLoading opens the success screen and closes
 * this one. onCreate attaches this activity to the presenter before wiring the button, so a click
 * always finds a view.
 */
package es.valrelor.portalonce.presentation.specialpermitrequest

import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import es.valrelor.portalonce.R
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.widget.selector.TextSelectorDate
import javax.inject.Inject
import app.injection.specialpermit.SpecialPermitRequestView

class SpecialPermitRequestActivity : BaseActivity(), SpecialPermitRequestView {

    private fun setupSubmitButton() {
        findViewById<Button>(R.id.btnSubmitRequest).setOnClickListener {
            // The value is read at click time, so the latest selection is what gets validated and
            // sent.
            val stringDate = findViewById<TextSelectorDate>(R.id.spDate).value
            specialPermitRequestPresenter.validateAndRequest(stringDate)
        }
    }

    @Inject
    lateinit var specialPermitRequestPresenter: SpecialPermitRequestPresenter

    override fun showLoading() {

        // The presenter calls this only when the request's ModelResult reports success. finish()
        // removes this form, so Back from the success screen does not return to it.
        navigator.navigateToSpecialPermitSuccess(this)
        finish()
    }

    override fun hideLoading() {
        val dateSelector = findViewById<TextSelectorDate>(R.id.spDate)
        // The presenter calls this when the date string is empty, and in that case no request is
        // launched.
        dateSelector.showMessage(getString(R.string.error_emptyField))
    }

    public override fun getLayoutId(): Int {
        return R.layout.activity_special_permit_request
    }

    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): BasePresenter<BaseView> {
        // Because of generic erasure this cast cannot fail at runtime, even though the presenter
        // is typed for SpecialPermitRequestView.
        return specialPermitRequestPresenter as BasePresenter<BaseView>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        specialPermitRequestPresenter.attachView(this)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // An empty title leaves the toolbar showing only the up arrow.
        title = ""
        setupSubmitButton()

        //tracking
        setNamePage(getString(R.string.tracking_screen_management_request_specialPermit))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun initInjection() {
        appComponent.injectSpecialPermitRequest(this)
    }

}
