/*
 * Shows the member's current bank data next to the bank data that would result from the IBAN
 * passed in the "iban_key" extra, and sends that IBAN on when Accept is tapped. onCreate attaches
 * the presenter and hands it the IBAN. The presenter loads both data sets and calls back
 * showBankData and showNameBankData. After the submission, showError leaves through the success
 * screen with RESULT_OK.
 */
package es.valrelor.portalonce.presentation.bank.confirmedit

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import es.valrelor.portalonce.R.id as ViewIds
import tallavex.TallaVexDataView
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.BankDataModel
import es.valrelor.portalonce.domain.model.NameBankDataModel
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.widget.DataBankView
import javax.inject.Inject

class TallaVexDataActivity : BaseActivity(), TallaVexDataView {

    @Inject
    lateinit var presenter: TallaVexDataPresenter

    override fun getLayoutId() = R.layout.activity_confirm_edit_bank_data
    /**
     * The unchecked cast works only because presenter was injected first; reading the lateinit
     * field before initInjection throws UninitializedPropertyAccessException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        // Must come before the session data arrives, since the presenter reads the IBAN at that
        // point to ask for the name data.
        presenter.setIban(getIbanExtra())
        setupToolbar()
        setupListeners()
        setNamePage(getString(R.string.tracking_screen_management_request_bankData))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun showBankData(dataModel: BankDataModel) {
        findViewById<DataBankView>(ViewIds.dataBankCurrent).setDataBank(dataModel)
        findViewById<AppCompatTextView>(ViewIds.textMethodPay).text = getString(dataModel.methodPay.getDescriptionRes())
    }

    override fun showNameBankData(dataModel: NameBankDataModel) {
        // A missing extra leaves the new-data panel unset rather than building it from an empty
        // IBAN.
        getIbanExtra()?.let { iban ->
            findViewById<DataBankView>(ViewIds.dataBankNew).setDataBank(dataModel.createBankData(iban))
        }
    }

    override fun showError(msg: String?) {
        // The presenter calls this when the response's error id is zero, so the message goes to
        // the success screen and RESULT_OK lets the caller close as well.
        navigator.navigateToSuccess(this, msg)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun initInjection() {
        appComponent.injectTallaVexData(this)
    }

    private fun getIbanExtra(): String? = intent.getStringExtra("iban_key")

    private fun setupListeners() {
        findViewById<Button>(ViewIds.buttonAccept).setOnClickListener {
            presenter.tallaVexData(getIbanExtra() ?: "")
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        title = getString(R.string.confirm_edit_bank_data_title_toolbar)
    }
}
