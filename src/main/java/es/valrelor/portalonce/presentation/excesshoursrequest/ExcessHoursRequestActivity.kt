/*
 * Collects a date range and an hour range from four fields and passes them to the presenter when
 * the request button is tapped. The presenter validates them. It calls back showEmptyDateError or
 * showEmptyHourError to mark empty fields, or closeOnSuccess once the request is accepted. Any
 * error text from the response goes through the base showMessage.
 */
package es.valrelor.portalonce.presentation.excesshoursrequest

import android.os.Bundle
import android.view.MenuItem
import es.valrelor.portalonce.R
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_excess_hours_request.*

/**
 * Request for compensation of excess hours worked: a date range and an hour range.
 */
class ExcessHoursRequestActivity : BaseActivity(), ExcessHoursRequestView {

    @Inject
    lateinit var presenter: ExcessHoursRequestPresenter

    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    override fun getLayoutId() = R.layout.activity_excess_hours_request

    override fun initInjection() = appComponent.injectExcessHoursRequest(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(toolbarExcessHours)
        presenter.attachView(this)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        title = ""
        // An unselected date is passed as null so the presenter can flag it.
        buttonRequestExcessHours.setOnClickListener {
            // Hours go as their field text, and the presenter treats blank text as missing.
            presenter.validateAndSubmit(
                if (dateFromExcessHours.hasValue()) dateFromExcessHours.valueCalendar else null,
                if (dateToExcessHours.hasValue()) dateToExcessHours.valueCalendar else null,
                hourFromExcessHours.value,
                hourToExcessHours.value
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun showEmptyDateError() {
        // Each field is checked on its own, so only the empty ones get the message; with only the
        // end date empty, just dateToExcessHours shows it.
        if (!dateFromExcessHours.hasValue()) dateFromExcessHours.showMessage(getString(R.string.error_emptyField))
        if (!dateToExcessHours.hasValue()) dateToExcessHours.showMessage(getString(R.string.error_emptyField))
    }

    override fun showEmptyHourError() {
        if (!hourFromExcessHours.hasValue()) hourFromExcessHours.showMessage(getString(R.string.error_emptyField))
        if (!hourToExcessHours.hasValue()) hourToExcessHours.showMessage(getString(R.string.error_emptyField))
    }

    override fun closeOnSuccess() {
        // finish() removes this form from the stack, so Back from the next screen does not return
        // to a request already sent.
        navigator.navigateAfterRequest(this)
        finish()
    }
}
