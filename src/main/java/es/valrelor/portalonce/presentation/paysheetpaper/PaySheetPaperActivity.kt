/*
 * Shows a screen with one switch for choosing whether the pay sheet is sent on paper, and hands
 * the choice to PaySheetPaperPresenter. The presenter is injected in initInjection and attached in
 * onCreate. It pushes the stored state back through setSwitchChecked. Tapping send passes the
 * switch's current state to the presenter, whose success path calls showSendResult to leave the
 * screen.
 */
package es.valrelor.portalonce.presentation.paysheetpaper

import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import es.valrelor.portalonce.R.id as ViewIds
import app.paysheetpaper.PaySheetPaperView
import es.valrelor.portalonce.R
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.widget.SwitchCustom
import javax.inject.Inject

class PaySheetPaperActivity : BaseActivity(), PaySheetPaperView {
  @Inject
  lateinit var paySheetPaperPresenter: PaySheetPaperPresenter

  override fun initInjection() {
    appComponent.injectPaySheetPaper(this)
  }

  override fun getLayoutId(): Int {
    return R.layout.activity_paysheet_paper
  }

  override fun createPresenter(): BasePresenter<BaseView> {
    // The cast is unchecked; the presenter's type parameter is PaySheetPaperView, not BaseView.
    return paySheetPaperPresenter as BasePresenter<BaseView>
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    paySheetPaperPresenter.attachView(this)
    setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setDisplayShowHomeEnabled(true)
    title = ""

    bindSendButton()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      android.R.id.home -> {
        onBackPressed()
        return true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  override fun setSwitchChecked(bool: Boolean) {
    findViewById<SwitchCustom>(ViewIds.paperSwitch).setCheckedSwitch(bool)
  }

  private fun bindSendButton() {
    findViewById<Button>(ViewIds.sendButton).setOnClickListener {
      // The switch is read at click time, so what is sent is the user's last toggle, not the value
      // loaded earlier.
      paySheetPaperPresenter.setPaySheetPaper(findViewById<SwitchCustom>(ViewIds.paperSwitch).isChecked)
    }
  }

  override fun showSendResult(sendPaySheetPaper: Boolean) {
    // true picks the paper confirmation text, false the no-paper one.
    val message = if (sendPaySheetPaper) {
      getString(R.string.request_send_paper_description)
    } else {
      getString(R.string.request_send_nopaper_description)
    }

    navigator.navigateToRequestResult(this, message)
    // Finishing removes this form from the back stack, so going back from the result screen skips
    // it.
    finish()
  }
}
