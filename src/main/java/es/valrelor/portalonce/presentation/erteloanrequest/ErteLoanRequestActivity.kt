/*
 * Collects an amount for an ERTE loan request and shows the outcome. The request button hands
 * control to the presenter, which reads the amount back through getAmount and answers with
 * showAmountError, showReplaceAmountDialog, showError or onRequestSuccess. The text in
 * erteTextView comes from the "ErteText" intent extra. Confirming the replacement dialog sends the
 * field's current amount straight to the presenter, without checking again for an earlier request.
 */
package es.valrelor.portalonce.presentation.erteloanrequest

import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem
import erteloanrequest.ErteLoanRequestView
import es.valrelor.portalonce.R
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_erte_loan_request.*

class ErteLoanRequestActivity : BaseActivity(), ErteLoanRequestView {

    @Inject
    lateinit var presenter: ErteLoanRequestPresenter

    override fun getLayoutId() = R.layout.activity_erte_loan_request

    override fun createPresenter(): BasePresenter<BaseView> {
        return presenter as BasePresenter<BaseView>
    }

    override fun getAmount(): String {
        return erte_amount.text
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter.attachView(this)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        title = ""

        setupListeners()

        val extras = intent.extras
        // With no extras bundle or no "ErteText" key, erteText is null and null is passed as the
        // view's text.
        val erteText : String? = extras?.getString("ErteText")
        erteTextView.text = erteText
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    // Finishing after navigating keeps this form off the back stack.
    override fun onRequestSuccess() {
        navigator.navigateToErteLoanRequestSuccess(this)
        finish()
    }

    override fun initInjection() {
        appComponent.injectSplitLoan(this)
    }

    private fun setupListeners() {
        erte_request_button.setOnClickListener {
            presenter.requestErteLoan()
        }
    }

    override fun showAmountError() {
        // Making the field focusable in touch mode first lets requestFocus move focus to it before
        // the error appears.
        erte_amount.isFocusableInTouchMode = true
        erte_amount.requestFocus()
        erte_amount.showError(getString(R.string.error_erte_amount))
    }

    override fun showError(message: String) {
        // The dialog's only button just dismisses it, leaving the form open for another try.
        modalDialog.showPositiveDialog(
            this,
            message,
            DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }, true)
    }

    override fun showReplaceAmountDialog(amount: String, date: String) {

        // Reads the field at confirmation time, so the amount sent is whatever the field holds
        // then, not the earlier amount shown in the message.
        fun onReplaceConfirmed(dialog: DialogInterface, which: Int ) {
            presenter.sendErteLoanRequest(erte_amount.text)

        }

        fun onReplaceCancelled(dialog: DialogInterface, which: Int ) {
            dialog.dismiss()
        }

        // amount and date are the earlier request's values as the presenter passes them in.
        val message = "El día "+date+"  realizó una petición por un importe de $amount € ¿Quiere reemplazar el importe solicitado?"
        modalDialog.showDialogWithButtons(
            this,
            message,
            DialogInterface.OnClickListener { dialog, p1 ->  onReplaceConfirmed(dialog, p1) },
            DialogInterface.OnClickListener { dialog, p1 -> onReplaceCancelled(dialog, p1) })
    }
}
