/*
 * Shows a year picker and passes the chosen year on to the incidents list screen. The year travels
 * as an intent extra under KEY_YEAR, and ShowIncidentsActivity reads it back with that same key.
 * onCreate attaches the view first, then sets up the toolbar, the search button and the picker.
 */
package es.valrelor.portalonce.presentation.queryincidents

import android.os.Bundle
import android.view.MenuItem
import es.valrelor.portalonce.R
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import app.year.presenter.IncidentsView
import app.year.presenter.YearPresenter
import kotlinx.android.synthetic.main.activity_incidents_query.*
import java.util.Calendar
import javax.inject.Inject

/**
 * Year picker screen; the presenter validates the chosen year and calls back selectYear or
 * showEmptyYear.
 */
class IncidentsQueryActivity : BaseActivity(), IncidentsView {


    /**
     * lateinit, so reading it before appComponent.injectIncidentsQuery has filled it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var incidentsPresenter: YearPresenter

    override fun getLayoutId() = R.layout.activity_incidents_query

    override fun selectYear(year: String) {
        // The year string goes into the intent under KEY_YEAR, and
        // ShowIncidentsActivity.getIncidentNumber looks it up by that key.
        navigator.navigateToShowIncidents(this@IncidentsQueryActivity, KEY_YEAR, year)
    }

    companion object {
        const val KEY_YEAR = "year_key"
    }

    override fun createPresenter(): BasePresenter<BaseView> {
        // Because of type erasure this generic cast is unchecked and only casts to BasePresenter
        // at runtime.
        return incidentsPresenter as BasePresenter<BaseView>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        incidentsPresenter.attachView(this)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        // The empty title leaves only the up arrow in the toolbar.
        title = ""

        setupSearchButton()
        setupYearPicker()
        setNamePage(getString(R.string.tracking_screen_management_query_incidents))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow works the same as the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun initInjection() {
        appComponent.injectIncidentsQuery(this)
    }

    private fun setupYearPicker() {
        val calendar = Calendar.getInstance()
        // The items run from currentYear + 1 down to 2005, so there are currentYear - 2003
        // entries.
        val currentYear = calendar.get(Calendar.YEAR)
        // Years from 2005 up to next year, newest first
        yearpicker_incidents.setItems(
                (2005..(currentYear + 1)).map { it.toString() }.toTypedArray().reversedArray()
        )
        // The shown value starts at the current year, which is the second entry, not the first
        // (next year).
        yearpicker_incidents.text = currentYear.toString()
    }

    override fun showEmptyYear() {
        // The error appears on the picker itself, not as a dialog.
        yearpicker_incidents.showMessage(getString(R.string.error_emptyField))
    }

    private fun setupSearchButton() {
        queryincidents_search_button.setOnClickListener {
            // The raw picker value goes to the presenter unchecked; emptiness is reported back
            // through showEmptyYear.
            incidentsPresenter.onYearSelected(yearpicker_incidents.value)
        }
    }
}
