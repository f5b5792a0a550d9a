/*
 * Hosts the bottom-navigation screen and swaps fragments inside the single container view, acting
 * as the HomeView that HomePresenter drives. Most tabs navigate straight to a fragment, but the
 * manage tab only asks the presenter for a user check, and the presenter later answers through
 * showMenu, showHomeFragment or showManagementError. Configuration pushed by the presenter goes to
 * the first fragment the manager lists when it is a ConfigurableFragment, otherwise back to the
 * presenter. The presenter must be injected and attached before a tab is selected, because the tab
 * handlers call it.
 */
package es.valrelor.portalonce.presentation.home

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.management.ui.ContentDialog
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.ConfigurationModel
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.common.ConfigurableFragment
import es.valrelor.portalonce.presentation.commonzone.CommonZoneFragment
import app.presentation.web.HomeWebFragment as CommonZoneWebFragment
import es.valrelor.portalonce.presentation.managment.sections.model.SectionItemManagement
import es.valrelor.portalonce.presentation.menu.MenuFragment
import es.valrelor.portalonce.presentation.menu.WebInfoFragment
import es.valrelor.portalonce.presentation.portalweb.HomeWebFragment
import extensions.add
import extensions.navigateTo
import extensions.replace
import extensions.reset
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_home.*
import home.HomeView
import app.presentation.web.HomeWebFragment as ManagementWebFragment

class HomeActivity : BaseActivity(), HomeView {

    companion object {
        /**
         * Intent extra key: its presence in a new intent switches to the manage tab, and a value
         * of 1 also requests the pending user check.
         */
        private const val INDEX = "extra.index"
    }

    @Inject
    lateinit var presenter: HomePresenter

    override fun getLayoutId(): Int = R.layout.activity_home

    override fun initInjection() {
        appComponent.injectHome(this)
    }

    /**
     * Unchecked cast so the base activity can handle the presenter without knowing its view type.
     */
    override fun createPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached before any tab is selected, because the selection listener set up below may
        // call into the presenter.
        presenter.attachView(this)

        setContentView(R.layout.activity_home)

        setupBottomNavigation()
        bottomNavigation.selectedItemId = R.id.tab_home
        // Shown explicitly because the listener skips an item that is already selected, so setting
        // tab_home alone may not display anything.
        showHomeTab()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null && intent.hasExtra(INDEX)) {
            // Setting the id runs the selection listener, which, when switching from another tab,
            // already calls requestCheckPending.
            bottomNavigation.selectedItemId = R.id.tab_manage
            val index = intent.extras?.get(INDEX)
            // extras.get returns Any?, so this matches only a boxed Int equal to 1, not a Long or
            // a String.
            if (index == 1) {
                presenter.requestCheckPending()
            }
        }
    }

    private fun setupBottomNavigation() {
        // A tap is handled when it targets a different item, or whenever the first menu item is
        // not checkable, which lets re-taps through; returning true keeps the tapped item shown as
        // selected.
        bottomNavigation.setOnNavigationItemSelectedListener { item ->
            if (bottomNavigation.selectedItemId != item.itemId ||
                !bottomNavigation.menu.getItem(0).isCheckable) {

                when (item.itemId) {
                    R.id.tab_home -> showHomeTab()
                    R.id.tab_menu -> showMenuTab()
                    R.id.tab_common -> showCommonZone()
                    // Nothing is shown yet; the presenter decides between the menu, the home
                    // fragment and an error once its checks finish.
                    R.id.tab_manage -> presenter.requestCheckPending()
                }
                container.requestLayout()
            }
            true
        }
    }

    fun showManagementFragment(title: String, url: String) {
        addFragment(ManagementWebFragment.newInstance(title, url))
    }

    fun addFragment(fragment: Fragment) {
        add(fragment, R.id.container)
        container.requestLayout()
    }

    fun replaceFragment(fragment: Fragment) {
        replace(fragment, R.id.container)
        container.requestLayout()
    }

    private fun showHomeTab() {
        navigateTo(HomeWebFragment(), R.id.container)
    }

    private fun showMenuTab() {
        navigateTo(MenuFragment(), R.id.container)
    }

    private fun showCommonZone() {
        presenter.trackManagementOpen()
        navigateTo(CommonZoneFragment(), R.id.container)
    }

    /**
     * Runs the selection listener, so the home fragment is shown only if another tab was selected.
     */
    fun selectHomeTab() {
        bottomNavigation.selectedItemId = R.id.tab_home
    }

    fun showCommonZoneFragment(title: String, url: String) {
        replaceFragment(CommonZoneWebFragment.newInstance(title, url))
    }

    fun showMenuItemFragment(title: String, url: String) {
        addFragment(WebInfoFragment.newInstance(title, url))
    }

    override fun showHomeFragment(configurationModel: ConfigurationModel?) {
        // Without a configuration, a plain ContentDialog is shown; with one, the dialog is built
        // from it.
        navigateTo(configurationModel?.let {
            ContentDialog.newInstanceWithConfiguration(it)
        } ?: kotlin.run {
            ContentDialog.newInstance()
        }, R.id.container)
    }

    override fun showManagementError() {
        modalDialog.showMessage(this, getString(R.string.error_message_menuManagement))
    }

    override fun showMessage(errorDescription: String) {
        Toast.makeText(this, errorDescription, Toast.LENGTH_LONG).show()
    }

    override fun showRetry() {
        Toast.makeText(this, getString(R.string.default_error_message), Toast.LENGTH_LONG).show()
    }

    override fun hideProgress() {
        spinnerLoading.dismiss()
    }

    override fun showConnectionError() {
        Toast.makeText(this, getString(R.string.default_connection_error_message), Toast.LENGTH_LONG).show()
    }

    override fun showMenu(menu: ArrayList<SectionItemManagement>, configurationModel: ConfigurationModel?) {
        navigateTo(ContentDialog.newInstanceWithSections(menu, configurationModel), R.id.container)
    }

    override fun dispatchConfiguration(configurationModel: ConfigurationModel) {
        // Only the first fragment in the manager's list is examined; with no fragments the
        // configuration is dropped and the presenter is not told.
        if (supportFragmentManager.fragments.isNotEmpty()) {
            val fragment = supportFragmentManager.fragments[0]
            if (fragment is ConfigurableFragment) {
                fragment.applyConfiguration(configurationModel)
            } else {
                presenter.onConfigurationSaved(configurationModel)
            }
        }
    }

    fun updateConfiguration(configurationModel: ConfigurationModel?) {
        presenter.updateConfiguration(configurationModel)
    }

    /**
     * Unlike dispatchConfiguration, there is no fallback: a first fragment that is not a
     * ConfigurableFragment is left untouched.
     */
    override fun notifyFragmentRefresh() {
        if (supportFragmentManager.fragments.isNotEmpty()) {
            val fragment = supportFragmentManager.fragments[0]
            if (fragment is ConfigurableFragment) {
                fragment.setupViews()
            }
        }
    }

    fun resetToMenu() {
        reset(MenuFragment(), R.id.container)
        container.requestLayout()
    }
}
