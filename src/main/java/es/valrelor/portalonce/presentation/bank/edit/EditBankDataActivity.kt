/*
 * Lets the user enter a new IBAN and passes it to the presenter on Accept. The field is prefilled
 * either from the "iban_key" extra or from the session bank data the presenter loads. The
 * presenter answers through the EditBankDataView callbacks: showIban fills the field, and the
 * dialog methods report a cheque payment, an unchanged IBAN or a bad format. navigateToConfirm
 * opens the TallaVex screen. When a result with request code 1 comes back as RESULT_OK, this
 * activity finishes with RESULT_OK too.
 */
package es.valrelor.portalonce.presentation.bank.edit

import extensions.hideKeyboard
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.doAfterTextChanged
import es.valrelor.portalonce.R.id as ViewIds
import es.valrelor.portalonce.R
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.passwordmanager.core.presentation.widgets.TextInput
import editbank.EditBankDataView
import javax.inject.Inject

class EditBankDataActivity : BaseActivity(), EditBankDataView {

    @Inject
    lateinit var presenter: EditBankDataPresenter

    override fun getLayoutId() = R.layout.activity_edit_bank_data
    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        // A null or blank extra makes the presenter fetch the session bank data instead.
        presenter.loadInitialIban(intent.getStringExtra("iban_key"))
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

    override fun showIban(iban: String) {
        findViewById<TextInput>(ViewIds.inputIban).let {
            // The text is set before the listener is attached, so the prefilled IBAN does not run
            // the length check and close the keyboard.
            it.setText(iban)
            it.editText?.doAfterTextChanged { text -> onTextChanged2(text.toString()) }
        }
    }

    override fun showChequeError() {
        val alertDialog = modalDialog
        // Not cancelable and finishing on click, so the user cannot stay on this screen when the
        // payment method is cheque.
        alertDialog.showTitledDialog(context = this@EditBankDataActivity,
            title = getString(R.string.data_bank),
            message = getString(R.string.alert_data_bank_error_cheque),
            onClickListener = { _, _ -> finish() },
            isCancelable = false)
    }

    override fun showBankDataError() {
        val alertDialog = modalDialog
        // The empty listener only closes the dialog, leaving the typed IBAN in place for
        // correction.
        alertDialog.showTitledDialog(context = this@EditBankDataActivity,
            title = getString(R.string.data_bank),
            message = getString(R.string.alert_data_bank_error),
            onClickListener = { _, _ -> })
    }

    override fun showInvalidIban() {
        modalDialog.showTitledDialog(context = this@EditBankDataActivity,
            title = getString(R.string.data_bank),
            message = getString(R.string.error_iban_invalid),
            onClickListener = { _, _ -> })
    }

    override fun navigateToConfirm(iban: String) {
        navigator.navigateToTallaVexData(this, iban)
    }

    override fun hideKeyboard2() {
        findViewById<TextInput>(ViewIds.inputIban).hideKeyboard()
    }

    private fun onTextChanged2(text: String) {
        presenter.validateIbanLength(text)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with request code 1 and RESULT_OK is passed straight on, closing this screen as
        // well.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun initInjection() {
        appComponent.injectEditBankData(this)
    }

    private fun setupListeners() {
        findViewById<Button>(ViewIds.buttonAccept).setOnClickListener {
            // The text is trimmed first, so surrounding spaces do not make an unchanged IBAN
            // compare as different from lastIban.
            presenter.onIbanSubmit(findViewById<TextInput>(ViewIds.inputIban).text.trim())
        }
        findViewById<TextInput>(ViewIds.inputIban).swapEditTextId()
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        this.supportActionBar?.setDisplayShowHomeEnabled(true)
        title = getString(R.string.edit)
    }
}
