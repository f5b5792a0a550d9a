/*
 * Screen where the user sees their current and previous withholding percentage and submits a new
 * one. On create it attaches itself to the injected presenter, which loads the data and answers
 * through the RenvoVanView methods below. The request button passes the typed text to the
 * presenter, and a successful update opens the next screen and closes this one.
 */
package es.valrelor.portalonce.presentation.renvovan

import android.os.Bundle
import android.view.MenuItem
import app.binding.RenvoVanBinding
import es.valrelor.portalonce.R
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import javax.inject.Inject
import renvovan.RenvoVanView
import extensions.show

class RenvoVanActivity : BaseActivity(), RenvoVanView {

    @Inject
    lateinit var presenter: RenvoVanPresenter
    private lateinit var binding: RenvoVanBinding

    override fun getLayoutId(): Int = R.layout.activity_tax_percentage_request

    override fun setupView() {
        setContentView(binding.root)
    }

    override fun createPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    override fun initInjection() {
        appComponent.injectRenvoVan(this)
    }

    /**
     * binding is inflated before super.onCreate because setupView reads binding.root. The
     * presenter is a lateinit field filled by initInjection, so attachView only works once it has
     * been set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = RenvoVanBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        setupToolbar()
        bindClickListeners()
        setNamePage(getString(R.string.tracking_screen_management_update_irpf))
    }

    /**
     * The toolbar's up arrow (android.R.id.home) acts as back, and returning true marks the event
     * handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun bindClickListeners() {
        binding.requestButton.setOnClickListener {
            presenter.clickSendNewPercentage(binding.percentageInput.text)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        title = ""
    }

    override fun showInfoText(info: String) {
        binding.infoPercentageTaxText.text = info
    }

    /**
     * This is the only call here that reveals both last-percentage labels. A percent sign is
     * appended, so "12,5" shows as "12,5%".
     */
    override fun showPreviousPercentage(previousIRPF: String) {
        binding.lastPercentageNumberText.show()
        binding.lastPercentageText.show()
        binding.lastPercentageNumberText.text = "$previousIRPF%"
    }

    override fun showActualPercentage(actualIRPF: String) {
        binding.actualPercentageNumberText.text = "$actualIRPF%"
    }

    /**
     * finish closes this form after the confirmation screen is launched, so going back from there
     * does not return here.
     */
    override fun onPercentageUpdated() {
        navigator.navigateToTaxPercentageUpdated(this)
        finish()
    }
}
