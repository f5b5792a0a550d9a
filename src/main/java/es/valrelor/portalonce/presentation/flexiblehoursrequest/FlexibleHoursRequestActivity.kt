/*
 * Form screen for a flexible hours request, with a comments field and a start and end date field.
 * The button hands all field values to the presenter. The presenter validates them and calls back
 * into this view through the error methods or closeOnSuccess. The presenter is attached in
 * onCreate before the click listener is bound, so a click always finds a view to report to.
 */
package es.valrelor.portalonce.presentation.flexiblehoursrequest

import android.os.Bundle
import android.view.MenuItem
import es.valrelor.portalonce.R
import flexiblehours.FlexibleHoursRequestView
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_show_flexible_hours_request.*

class FlexibleHoursRequestActivity : BaseActivity(), FlexibleHoursRequestView {

    @Inject
    lateinit var presenter: FlexibleHoursRequestPresenter

    override fun createPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    override fun getLayoutId() = R.layout.activity_show_flexible_hours_request

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(toolbar)
        presenter.attachView(this)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        // An empty title leaves the toolbar without title text.
        title = ""
        bindClickListeners()
        setNamePage(getString(R.string.tracking_screen_management_request_flexibleHours))
    }

    override fun initInjection() = appComponent.injectFlexibleHoursRequest(this)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun bindClickListeners() {
        // Each date is passed both as its Calendar and as its text, and the presenter uses the
        // text to tell whether the field was filled in.
        buttonRequestFlexibleHours.setOnClickListener { presenter.validateAndSubmit(commentsFlexibleHourRequest.value, initDateFlexibleHour.valueCalendar, endDateFlexibleHour.valueCalendar, initDateFlexibleHour.value, endDateFlexibleHour.value) }
    }

    override fun showEmptyCommentsError() {
        commentsFlexibleHourRequest.showError(getString(R.string.error_emptyField))
    }

    override fun closeOnSuccess() {
        // Navigation is started before finish so the next screen opens as this one closes.
        navigator.navigateAfterRequest(this)
        finish()
    }

    override fun showEmptyDateError() {
        // Both date errors are shown on the start date field, including the same-day check that
        // involves the end date.
        initDateFlexibleHour.showMessage(getString(R.string.error_emptyField))
    }

    override fun showDatesEqualError() {
        initDateFlexibleHour.showMessage(getString(R.string.request_date_equal_error))
    }
}
