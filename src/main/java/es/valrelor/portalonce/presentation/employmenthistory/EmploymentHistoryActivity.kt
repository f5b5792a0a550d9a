/*
 * Shows the user's employment history as a vertical list through an injected presenter. onCreate
 * attaches this activity to the presenter after base setup, then sets up the toolbar with an up
 * arrow and a blank title. The presenter answers through showEmploymentHistory to fill the
 * RecyclerView, or through finishOnEmpty to move to a separate empty-state screen.
 */
package es.valrelor.portalonce.presentation.employmenthistory

import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import app.employmenthistory.EmploymentHistoryAdapter
import app.employmenthistory.EmploymentHistoryView
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.EmploymentHistoryModel
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_employment_history.*

class EmploymentHistoryActivity : BaseActivity(), EmploymentHistoryView {

    // Set by appComponent in initInjection; reading it before then makes the lateinit access
    // throw.
    @Inject
    lateinit var employmentHistoryPresenter: EmploymentHistoryPresenter

    override fun getLayoutId() = R.layout.activity_employment_history

    override fun createPresenter(): BasePresenter<BaseView> {
        return employmentHistoryPresenter as BasePresenter<BaseView>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        employmentHistoryPresenter.attachView(this)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        title = ""
        setNamePage(getString(R.string.tracking_screen_management_personalData_employmentHistory))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow arrives as android.R.id.home and is handled as back; returning true
        // marks the event consumed.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun finishOnEmpty() {
        // Finishing after navigating means back does not return to this screen.
        navigator.navigateToEmptyEmploymentHistory(this)
        finish()
    }

    override fun initInjection() {
        appComponent.injectEmploymentHistory(this)
    }

    override fun showEmploymentHistory(employmentHistory: EmploymentHistoryModel) {
        // Each call builds a new layout manager and adapter, replacing any list shown before.
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rv_employment_history.setLayoutManager(layoutManager)
        rv_employment_history.setAdapter(EmploymentHistoryAdapter(employmentHistory.list, this))
    }
}
