/*
 * Runs the check-in query screen, where the user picks a sign type and a sign reason from two
 * selector lists and then starts a search. onCreate sets up the toolbar, wires the button and type
 * selector to the presenter, and attaches this activity as its view. The presenter answers through
 * the ShowRequestsView callbacks. It fills the type list and the reason list, and it hands back
 * the query result, which this activity turns into navigation to the check-in list.
 */
package es.valrelor.portalonce.presentation.dayrecord

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.CheckinDayRecordModel
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.widget.selector.TextSelectorList
import javax.inject.Inject
import q2.ShowRequestsView
import app.domain.selector.CodeItem

class DayRecordQueryActivity : BaseActivity(), ShowRequestsView {

    @Inject
    lateinit var presenter: DayRecordQueryPresenter

    override fun initInjection() {
        appComponent.injectDayRecordQuery(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_day_record_query

    /**
     * The unchecked cast only works once initInjection has set the lateinit presenter, otherwise
     * reading it throws.
     */
    override fun createPresenter(): BasePresenter<BaseView> {
        return presenter as BasePresenter<BaseView>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Clearing the title keeps the action bar installed below from showing the activity's
        // default label.
        title = ""
        setupToolbar()
        initListeners()
        presenter.attachView(this)

        setNamePage(getString(R.string.tracking_screen_management_query_sign_select))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The Up arrow enabled in setupToolbar arrives as android.R.id.home and is treated as
            // a back press.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initListeners() {
        findViewById<Button>(R.id.btn_date_check).setOnClickListener { onSearchClick(it) }
        findViewById<TextSelectorList>(R.id.selector_sign_type).setListener { onElementSelected(it) }
    }

    private fun onSearchClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // With no type selected the category code becomes -1, while a selected code such as "3"
        // becomes 3; a code that is not numeric makes toInt throw NumberFormatException.
        val categoryCode =
            findViewById<TextSelectorList>(R.id.selector_sign_type).getElementSelected()?.code?.toInt()
                ?: -1
        // Unlike the type, a missing reason selection stays null and is passed on as null.
        val subCategoryCode =
            findViewById<TextSelectorList>(R.id.selector_sign_reason).getElementSelected()?.code?.toInt()
        presenter.queryCheckins(categoryCode, subCategoryCode)
    }

    /**
     * The clicked view is ignored; the current selection is read back from the type selector so
     * the reason list follows the type just picked.
     */
    private fun onElementSelected(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onElementSelected(
            findViewById<TextSelectorList>(
                R.id.selector_sign_type
            ).getElementSelected()
        )
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }


    override fun showCheckins(checkins: CheckinDayRecordModel) {
        navigator.navigateToCheckins(this, checkins)
    }

    override fun showFilters(subtypes: List<CodeItem>) {
        // Only the reason selector is touched, so the chosen type stays selected.
        findViewById<TextSelectorList>(R.id.selector_sign_reason).replaceItems(subtypes)
    }

    override fun showFilterList(types: List<CodeItem>) {
        findViewById<TextSelectorList>(R.id.selector_sign_type).setListFromList(types)
        // Selecting index 0 gives the type list a starting selection, matching the presenter
        // loading the first type's subtypes into the reason list.
        findViewById<TextSelectorList>(R.id.selector_sign_type).selectIndex(0)
    }
}
