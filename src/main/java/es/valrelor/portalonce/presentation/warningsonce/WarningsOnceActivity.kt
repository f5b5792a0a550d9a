/*
 * Shows the warnings carried in the launching intent and opens the section that matches a tapped
 * warning. The list comes from a WarningsOnceModel extra. Each tap goes to
 * WarningsOncePresenter.openWarning, which calls back navigateTo with a target class. Views come
 * from a view binding that is built before the base onCreate runs.
 */
package es.valrelor.portalonce.presentation.warningsonce

import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.WarningsOnceBinding
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.WarningsOnceModel
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import extensions.requestAccessibilityFocus
import extensions.setSpacing
import javax.inject.Inject

class WarningsOnceActivity : BaseActivity(), WarningsOnceView {

    companion object {
        /**
         * Intent extra key under which the caller must put the WarningsOnceModel.
         */
        const val ID_LIST_WARNINGS = "id_list_warnings"
    }

    @Inject
    lateinit var presenter: WarningsOncePresenter

    private lateinit var binding: WarningsOnceBinding

    override fun getLayoutId() = R.layout.activity_warnings_once

    override fun initInjection() {
        appComponent.injectWarningsOnce(this)
    }

    override fun createPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    override fun setupView() {
        // Uses the binding's root as content, so binding must already be set when this runs.
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate because setupView reads binding, and reading the lateinit
        // before it is assigned throws UninitializedPropertyAccessException.
        binding = WarningsOnceBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        initToolbar()
        initWarningsList()
        setNamePage(getString(R.string.tracking_screen_management_warnings_once))
    }

    private fun initWarningsList() {
        binding.warningsList.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.warningsList.setSpacing()

        // If the model holds no warnings list, no adapter is set and the list stays empty.
        getWarningsModel().warnings?.let {
            binding.warningsList.adapter = WarningsAdapter(
                it
            ) { warningDataModel ->
                presenter.openWarning(warningDataModel = warningDataModel)
            }
        }
    }

    /**
     * The launching intent must carry a WarningsOnceModel under ID_LIST_WARNINGS; a missing or
     * different extra makes this cast throw.
     */
    fun getWarningsModel(): WarningsOnceModel {
        return intent.getSerializableExtra(ID_LIST_WARNINGS) as WarningsOnceModel
    }

    private fun initToolbar() = with(binding.toolbar.toolbar) {
        setSupportActionBar(this)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The label points at the activity, because inside with the plain setTitle would resolve
        // to the Toolbar's own method.
        this@WarningsOnceActivity.setTitle(getString(R.string.warnings_once_title))
        requestAccessibilityFocus()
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

    /**
     * A null target does nothing and the user stays here; otherwise the section list opens and
     * this screen finishes, so Back does not return to it.
     */
    override fun navigateTo(destiny: Class<*>?) {
        destiny?.let { path ->
            navigator.openSectionList(this, path)
            finish()
        }
    }
}
