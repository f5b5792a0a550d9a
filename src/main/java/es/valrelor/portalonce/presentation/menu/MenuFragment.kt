/*
 * Shows the app menu as a list of SectionItem rows and routes each tap by its id. Taps open web
 * pages, screens, tracking events or a logout dialog. Logout and password saving go through
 * MenuPresenter, which calls back into clearInput. The change-password screen is started for a
 * result with request code 1. onActivityResult either saves the returned password or sends the
 * user back to login.
 */
package es.valrelor.portalonce.presentation.menu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.portalonce.R.id as ViewIds
import app.presentation.web.intranetUrl
import com.daltetra.mcmsdk.controllers.Tracker
import es.valrelor.passwordmanager.features.OncePassActivity
import es.valrelor.portalonce.R
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BaseFragment2
import es.valrelor.portalonce.presentation.home.HomeActivity
import es.valrelor.portalonce.presentation.managment.sections.SectionsAdapter
import es.valrelor.portalonce.presentation.managment.sections.model.SectionItem
import javax.inject.Inject

class MenuFragment : BaseFragment2(), MenuView {

    @Inject
    lateinit var presenter: MenuPresenter

    /**
     * Injects the lateinit presenter. This must have run before onActivityCreated uses presenter,
     * or Kotlin throws UninitializedPropertyAccessException.
     */
    override fun onViewReady() {
        getAppComponent().injectMenu(this)
    }

    /**
     * The list and toolbar are set up first. The presenter is attached last, so its callbacks find
     * a ready view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setRecyclerView()
        view!!.findViewById<Toolbar>(ViewIds.toolbar).title = getString(R.string.tabbar_menu)

        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_menu, container, false)
    }

    /**
     * The change-password result needs a "result" extra and RESULT_OK. For example, RESULT_OK with
     * "abc" saves "abc". A cancel, or RESULT_OK without the extra, logs out through clearInput.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val result = data?.getStringExtra("result")

        // 1 is the request code of the change password screen
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK && result != null) {
                presenter.savePassword(result)
            } else {
                clearInput()
            }
        }
    }

    /**
     * The same RecyclerView is looked up three times. If activity is null, buildItems returns an
     * empty list and the menu shows no rows.
     */
    private fun setRecyclerView() {

        val sectionMenu = SectionMenu()
        view!!.findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager = LinearLayoutManager(activity)
        addDivider(view!!.findViewById<RecyclerView>(ViewIds.recyclerView))
        view!!.findViewById<RecyclerView>(ViewIds.recyclerView).adapter =
            SectionsAdapter(sectionMenu.buildItems(activity)) { sectionItem -> onClickSection(sectionItem) }
    }

    /**
     * The divider is added only when both a context and the divider drawable exist. Otherwise rows
     * have no separator.
     */
    private fun addDivider(view: RecyclerView) {
        val ctx = context
        if (ctx != null) {
            val dividerDrawable = ContextCompat.getDrawable(ctx, R.drawable.divider)
            val itemDecoration = DividerItemDecoration(ctx, DividerItemDecoration.VERTICAL)
            if (dividerDrawable != null) {
                itemDecoration.setDrawable(dividerDrawable)
                view.addItemDecoration(itemDecoration)
            }
        }
    }

    /**
     * The ids match those built by SectionMenu. For example, id 4 tracks the exit screen and asks
     * for confirmation. Unknown ids are ignored.
     */
    private fun onClickSection(item: SectionItem) {
        when (item.id) {
            1 -> openHelp()
            5 -> {
                tracking.trackGoToWebScreen()
                openWebsite()
            }
            3 -> {
                tracking.trackLatestNewsScreen()
                showVersion()
            }
            6 -> navigator.navigateToOnceCard(context)
            8 -> navigator.navigateToNotificationInbox(context)
            7 -> {
                tracking.trackPrivacyPolicyScreen()
                openPrivacyPolicy()
            }
            4 -> {
                tracking.trackMenuExitScreen()
                showExitDialog()
            }
            51 -> {
                // Request code 1 ties this launch to the branch in onActivityResult. The listener
                // registered afterwards runs the blocked logout.
                val intent = OncePassActivity.createCookieIntent(requireContext(), presenter.getUserDocument(), presenter.getUserName(), OncePassActivity.TypeProcess.CHANGEPASS)
                startActivityForResult(intent, 1)
                (activity as? BaseActivity)?.coreComponent?.setListener { presenter.doLogoutBlocked() }
            }
            else -> { // do nothing
            }
        }
    }

    /**
     * Help, privacy and website pages are all built from intranetUrl. Help and privacy add a fixed
     * path. The website uses the bare base url and an empty title.
     */
    private fun openHelp() {
        val homeActivity = (activity as HomeActivity)
        val title = getString(R.string.menu_help)
        homeActivity.showMenuItemFragment(title, intranetUrl + "empleado/ayuda_APP")
    }

    private fun openPrivacyPolicy() {
        val homeActivity = (activity as HomeActivity)
        val title = getString(R.string.menu_privacy_policy)
        homeActivity.addFragment(WebInfoFragment.newInstance(title, intranetUrl + "empleado/politica-de-privacidad"))
    }

    private fun openWebsite() {
        val homeActivity = (activity as HomeActivity)
        homeActivity.showManagementFragment("", intranetUrl)
    }

    private fun showVersion() {
        context?.let {
            navigator.navigateToInformation(it)
        }
    }

    /**
     * Confirming calls doLogoutMenu. On success the presenter calls clearInput and tracks the
     * exit. Cancelling only dismisses the dialog.
     */
    private fun showExitDialog() {
        context?.let {
            modalDialog.showDialogWithButtons(it, getString(R.string.menu_exit_confirm),
                { di, i ->
                    presenter.doLogoutMenu()
                },
                { di, i ->
                    di.dismiss()
                }
            )
        }
    }

    /**
     * Clears the tracked user document, then opens login and finishes the host activity. With no
     * context, only the tracker is cleared.
     */
    override fun clearInput() {
        val tracker = Tracker.getInstance(context)
        tracker.setUserDoc(null)
        context?.let {
            navigator.navigateToLogin(it)
            (activity as HomeActivity).finish()
        }
    }
}
