/*
 * Screen for changing the user's secure question and answer: it fills two text inputs with the
 * stored values, hands their contents to SecureQuestionPresenter when save is tapped, and shows
 * the presenter's results. The presenter is injected in initInjection and attached in onCreate.
 * Every later call from it arrives through the SecureQuestionView methods here, such as filling
 * the fields, flagging an empty field or reporting a save.
 */
package es.valrelor.portalonce.presentation.modifysecurequestion

import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import es.valrelor.portalonce.R
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.passwordmanager.core.presentation.widgets.TextInput
import es.valrelor.portalonce.R.id as ViewIds
import javax.inject.Inject
import securequestion.SecureQuestionView

class SecureQuestionActivity : BaseActivity(), SecureQuestionView {

    @Inject
    lateinit var secureQuestionPresenter: SecureQuestionPresenter

    override fun initInjection() {
        appComponent.injectSecureQuestion(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached right after super.onCreate, so the presenter has a view to call back into
        // before the listeners that use it are set up.
        secureQuestionPresenter.attachView(this)

        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        supportActionBar?.setDisplayShowHomeEnabled(true)
        this.setTitle("")
        setupListeners()

        setNamePage(getString(R.string.tracking_screen_management_password_change_question))
    }

    private fun setupListeners() {
        // Both inputs are read when the button is tapped, not when the listener is set, so the
        // presenter gets whatever the user typed last.
        findViewById<Button>(ViewIds.buttonSave).setOnClickListener {
            secureQuestionPresenter.onSaveClick(
                findViewById<TextInput>(ViewIds.inputQuestion).getText(),
                findViewById<TextInput>(ViewIds.inputAnswer).getText()
            )
        }
    }

    override fun showQuestionAndAnswer(question: String, answer: String) {
        findViewById<TextInput>(ViewIds.inputQuestion).setText(question)
        findViewById<TextInput>(ViewIds.inputAnswer).setText(answer)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts like the back button and consumes the event; other items go
        // to the default handling.
        return if (item.itemId == android.R.id.home) {
            this.onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun getLayoutId(): Int = R.layout.activity_modify_secure_question

    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): BasePresenter<BaseView> = secureQuestionPresenter as BasePresenter<BaseView>

    override fun showQuestionEmptyError() {
        findViewById<TextInput>(ViewIds.inputQuestion).showError(this.getString(R.string.error_emptyField))
    }

    override fun showAnswerEmptyError() {
        findViewById<TextInput>(ViewIds.inputAnswer).showError(this.getString(R.string.error_emptyField))
    }

    override fun onSecureQuestionSaved() {
        // Finishing after opening the confirmation screen keeps the edited form out of the back
        // stack.
        navigator.openSendChangeSecureQuestion(this)
        finish()
    }
}
