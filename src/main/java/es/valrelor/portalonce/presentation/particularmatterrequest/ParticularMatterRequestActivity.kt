/*
 * Screen for requesting a particular matter: the user picks a type and a from/to date range and
 * presses search. The activity only reads the widgets and forwards their values to
 * ParticularMatterRequestPresenter, which validates them and calls back into the show methods
 * here. Each validation error is shown as a message on the selector that caused it. After a
 * successful request the presenter calls close, which notifies the navigator and finishes the
 * activity.
 */
package es.valrelor.portalonce.presentation.particularmatterrequest

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import es.valrelor.portalonce.R
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.widget.selector.TextSelectorDate
import es.valrelor.portalonce.presentation.widget.selector.TextSelectorList
import javax.inject.Inject
import es.valrelor.portalonce.R.id as ViewIds
import app.domain.selector.CodeItem
import views.ParticularMatterRequestView

class ParticularMatterRequestActivity : BaseActivity(), ParticularMatterRequestView {

    /**
     * Set by initInjection through the app component; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var particularMatterRequestPresenter: ParticularMatterRequestPresenter

    override fun getLayoutId(): Int = R.layout.activity_particular_matter_request

    /**
     * The cast is unchecked because generics are erased; it works only while the presenter's view
     * type is a BaseView.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): BasePresenter<BaseView> =
        particularMatterRequestPresenter as BasePresenter<BaseView>

    override fun initInjection() {
        appComponent.injectParticularMatterRequest(this)
    }

    /**
     * Implementation of compat activity lifeCycle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter gets this view before the listeners are set up.
        particularMatterRequestPresenter.attachView(this)
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Clears the title so the toolbar shows only the up arrow.
        title = ""

        setupListeners()
        setNamePage(getString(R.string.tracking_screen_management_request_particularMatter))
    }

    /**
     * Configura los listener de los elementos de la vista
     */
    private fun setupListeners() {
        // Both pickers block past dates; the presenter still checks the dates itself.
        findViewById<TextSelectorDate>(ViewIds.dateFrom).setPreviousDateDisabled(true)
        findViewById<TextSelectorDate>(ViewIds.dateTo).setPreviousDateDisabled(true)

        findViewById<Button>(ViewIds.searchButton).setOnClickListener(::onSearchClicked)
    }

    private fun onSearchClicked(view: View) {
        // Sends an empty code when no type is selected, so the presenter reports showTypeEmpty.
        // Both the Calendar and the shown text of each date are sent, because the presenter uses
        // the text to detect an unset date.
        particularMatterRequestPresenter.submitRequest(
            findViewById<TextSelectorList>(ViewIds.typeSelector).getElementSelected()?.code
                ?: "",
            findViewById<TextSelectorDate>(ViewIds.dateFrom).getValueCalendar(),
            findViewById<TextSelectorDate>(ViewIds.dateTo).getValueCalendar(),
            findViewById<TextSelectorDate>(ViewIds.dateFrom).value,
            findViewById<TextSelectorDate>(ViewIds.dateTo).value
        )
    }

    override fun showTypes(types: List<CodeItem>) {
        findViewById<TextSelectorList>(ViewIds.typeSelector).setListFromList(types)
    }

    override fun showTypeEmpty() {
        findViewById<TextSelectorList>(ViewIds.typeSelector)
            .showMessage(getString(R.string.error_emptyField))
    }

    override fun showDateFromEmpty() {
        findViewById<TextSelectorDate>(ViewIds.dateFrom)
            .showMessage(getString(R.string.error_emptyField))
    }

    override fun showDateFromToday() {
        findViewById<TextSelectorDate>(ViewIds.dateFrom)
            .showMessage(getString(R.string.request_date_error_today))
    }

    override fun showDateToEmpty() {
        findViewById<TextSelectorDate>(ViewIds.dateTo)
            .showMessage(getString(R.string.error_emptyField))
    }

    override fun showDateToInvalid() {
        findViewById<TextSelectorDate>(ViewIds.dateTo)
            .showMessage(getString(R.string.request_date_error_alt))
    }

    /**
     * Notifies the navigator before finishing, while the activity is still alive.
     */
    override fun close() {
        navigator.onRequestSent(this)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val handled = when (item.itemId) {
            // The toolbar up arrow behaves like the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
        return handled
    }
}
