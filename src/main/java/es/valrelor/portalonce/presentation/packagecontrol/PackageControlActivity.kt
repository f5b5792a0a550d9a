/*
 * Lets the user pick a package type from a selector loaded from a file and type a termination,
 * then asks the presenter to query packages. On confirm, the selected type code and the
 * termination text go to the presenter. When the query succeeds, the presenter calls back
 * openPackageList with the result and the same two values, and this screen hands them to the
 * navigator for the list screen. onCreate must attach the view before any query so that the
 * presenter's callbacks have a target.
 */
package es.valrelor.portalonce.presentation.packagecontrol

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.PackageControlModel
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_package_control.*
import app.util.FragmentNavigator
import views.PackageControlView

class PackageControlActivity : BaseActivity(), PackageControlView  {

    @Inject
    lateinit var packageControlPresenter: PackageControlPresenter

    override fun getLayoutId(): Int {
        return R.layout.activity_package_control
    }

    override fun createPresenter(): BasePresenter<BaseView> {
        return packageControlPresenter as BasePresenter<BaseView>
    }

    /**
     * Read from the intent on every access; the non-null String cast requires the "extra_title"
     * extra to be present.
     */
    private val titleExtra: String
        get() = intent.extras?.get("extra_title") as String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        packageControlPresenter.attachView(this)
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The toolbar title is cleared so the header view carries the title instead.
        title = ""

        headerView.setTitle(titleExtra)

        setupTypeSelector()
        setupListeners()
        setNamePage(getString(R.string.tracking_screen_management_virtualOffice_packageControl))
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

    private fun setupTypeSelector() {
        typeSelectorList.setListFromFile(FragmentNavigator.getPackageTypesFile())
        // Index 0 is preselected so a confirm without any user choice still sends a type code.
        typeSelectorList.selectIndex(0)
    }

    private fun setupListeners() {
        btnConfirm.setOnClickListener { onConfirmClick(it) }
    }

    private fun onConfirmClick(view: View) {
        // If the selector reports no element, an empty code is sent as the type.
        val type = typeSelectorList.getElementSelected()?.code ?: ""
        packageControlPresenter.queryPackages(type, inputTermination.getText())
    }

    /**
     * Called by the presenter after a successful query; type and termination are the values the
     * presenter stored from queryPackages.
     */
    override fun openPackageList(packageControlModel: PackageControlModel,type: String ,termination: String) {
        navigator.navigateToShowPackages(packageControlModel, type,termination,this)
    }

    override fun initInjection() {
        appComponent.injectPackageControl(this)
    }
}
