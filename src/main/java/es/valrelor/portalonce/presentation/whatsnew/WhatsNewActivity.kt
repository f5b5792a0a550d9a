/*
 * Shows the app version and the release notes that WhatsNewPresenter delivers. onCreate attaches
 * this activity to the injected presenter, whose onViewAttached starts the configuration request,
 * then sets up the toolbar with an up arrow and an empty title. The presenter later calls
 * showMessage to fill the header. The toolbar's home item behaves like back.
 */
package es.valrelor.portalonce.presentation.whatsnew

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.AppCompatTextView
import es.valrelor.portalonce.R
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.widget.HeaderView
import extensions.show
import javax.inject.Inject
import app.whatsnew.inject.WhatsNewView

class WhatsNewActivity : BaseActivity(), WhatsNewView {

    @Inject
    lateinit var presenter: WhatsNewPresenter

    /**
     * Inserts appVersion into the subtitle format string, makes the header's description text
     * visible and writes the version line, a blank line, then the news; with empty news only the
     * version line and the break remain.
     */
    override fun showMessage(appVersion: String, newContent: String) {
        val versionStr = String.format(getString(R.string.menu_version_subtitle), appVersion)
        findViewById<HeaderView>(R.id.headerView).findViewById<AppCompatTextView>(R.id.textDescription)
            .show()
        findViewById<HeaderView>(R.id.headerView).findViewById<AppCompatTextView>(R.id.textDescription)
            .text = "$versionStr \n\n$newContent"
    }

    public override fun getLayoutId(): Int = R.layout.activity_whats_new

    /**
     * Unchecked cast, needed because BaseActivity expects a presenter typed to BaseView.
     */
    override fun createPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        // Clears the activity title so the toolbar shows no text.
        title = ""
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the up arrow enabled in onCreate; routing it to onBackPressed makes
        // up behave like back.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun initInjection() {
        appComponent.injectWhatsNew(this)
    }
}
