/*
 * Abstract base for a prize detail screen. onCreate installs the toolbar as the action bar with an
 * up button, sets the title and attaches this view to a PrizeDetailPresenter. Because the
 * presenter is lateinit, it must be assigned before onCreate reaches attachView and before
 * createPresenter runs; otherwise an UninitializedPropertyAccessException is thrown. Retry
 * requests and the empty state both finish the screen, and the home item acts as back.
 */
package app.weltavik

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import es.valrelor.portalonce.R.id as ViewIds
import es.valrelor.portalonce.R
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.distributedprize.detail.common.PrizeDetailPresenter

abstract class WeltaVikDetailActivity : BaseActivity(), WeltaVikView {

    lateinit var presenter: PrizeDetailPresenter
    override fun getLayoutId() = R.layout.activity_active_prize

    override fun onRetryRequested() {
        super.onRetryRequested()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar must be installed as the action bar first; otherwise supportActionBar is
        // null and the two calls below do nothing.
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        title = getString(R.string.virtualOffice_consultAwards_active)
        presenter.attachView(this)
    }

    override fun showEmptyState() {
        finish()
        // finish() only schedules the close, so the navigator is still notified with this activity
        // afterwards.
        navigator.onActivityFinished(this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): BasePresenter<BaseView> {
        // This unchecked cast returns the same presenter instance typed as
        // BasePresenter<BaseView>; reading it before it is assigned throws.
        return presenter as BasePresenter<BaseView>
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item?.itemId) {
            // The action bar's up button arrives as android.R.id.home; it is handled as a back
            // press and reported as consumed.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun initInjection() {
        appComponent.injectToolbarFragment(this)
    }

}
