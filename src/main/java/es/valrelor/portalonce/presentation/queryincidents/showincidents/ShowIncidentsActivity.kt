/*
 * Lists the incidents for the year chosen on the query screen. The presenter requests the data
 * once this view is attached and then calls back either showIncidents to fill the list or
 * showEmptyState. showEmptyState opens the no-results screen and closes this one. The title is
 * built from a fixed label plus the year.
 */
package es.valrelor.portalonce.presentation.queryincidents.showincidents

import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.IncidentsModel
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.queryincidents.IncidentsQueryActivity
import app.di.queryincidents.IncidentsAdapter
import app.di.queryincidents.ShowIncidentsView
import kotlinx.android.synthetic.main.activity_show_incidents.*
import javax.inject.Inject

class ShowIncidentsActivity : BaseActivity(), ShowIncidentsView {

    @Inject
    lateinit var showIncidentsPresenter: ShowIncidentsPresenter

    override fun getIncidentNumber(): String {
        // Despite its name, this returns the year string passed under KEY_YEAR. If the extra is
        // missing it returns an empty string, and that empty year is what the presenter sends to
        // the interactor.
        return intent.getStringExtra(IncidentsQueryActivity.KEY_YEAR) ?: ""
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_show_incidents
    }

    override fun createPresenter(): BasePresenter<BaseView> {
        return showIncidentsPresenter as BasePresenter<BaseView>
    }

    override fun onRetryRequested() {
        super.onRetryRequested()
        // After the base retry handling, this screen closes instead of asking for the data again.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter starts its request from onViewAttached, so the toolbar is set up after the
        // request may already have begun.
        showIncidentsPresenter.attachView(this)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        // The label and the year are joined by one space; with no year extra the title ends in a
        // trailing space.
        title = getString(R.string.manage_selector_incidents) + " " + getIncidentNumber()
        setNamePage(getString(R.string.tracking_screen_management_query_incidents_list))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun initInjection() {
        appComponent.injectShowIncidents(this)
    }


    override fun showEmptyState() {
        navigator.navigateToNoResults(this@ShowIncidentsActivity)
        // Finishing here means going back from the no-results screen skips this empty list.
        finish()
    }

    override fun showIncidents(data: IncidentsModel) {
        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        incidents_recycler_view.layoutManager = manager
        // The layout manager and the divider are set each time results arrive, not in onCreate.
        incidents_recycler_view.addItemDecoration(createDivider())

        // Copies the incidents into a new ArrayList, so the adapter holds its own mutable list.
        val adapter = IncidentsAdapter(ArrayList(data.incidents), this)
        incidents_recycler_view.adapter = adapter
    }

    private fun createDivider(): DividerItemDecoration {
        val dividerDrawable = ContextCompat.getDrawable(this, R.drawable.divider)
        val itemDecorator = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // getDrawable can return null; the decoration then keeps its default divider.
        if (dividerDrawable != null) {
            itemDecorator.setDrawable(dividerDrawable)
        }
        return itemDecorator
    }
}
