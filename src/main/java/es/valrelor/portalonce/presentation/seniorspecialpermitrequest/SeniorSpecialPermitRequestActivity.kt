/*
 * Lets the user pick a start date and submit a senior special permit request, with the texts and
 * the outcome driven by SeniorSpecialPermitRequestPresenter. onCreate attaches the presenter, sets
 * up the toolbar with an up arrow, preselects tomorrow's date and wires the submit button. The
 * presenter then calls back into showPermitRange, showEmptyDateError and onRequestSuccess to
 * update the screen.
 */
package es.valrelor.portalonce.presentation.seniorspecialpermitrequest

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.text.HtmlCompat
import es.valrelor.portalonce.R
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import java.util.Calendar
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_senior_special_permit_request.*
import kotlinx.android.synthetic.main.view_header.view.textTitle
import app.di.seniorspecialpermitrequest.SeniorSpecialPermitRequestView

class SeniorSpecialPermitRequestActivity : BaseActivity(), SeniorSpecialPermitRequestView {

  @Inject
  lateinit var seniorSpecialPermitRequestPresenter: SeniorSpecialPermitRequestPresenter

  override fun getLayoutId(): Int {
    return R.layout.activity_senior_special_permit_request
  }

  override fun createPresenter(): BasePresenter<BaseView> {
    @Suppress("UNCHECKED_CAST")
    return seniorSpecialPermitRequestPresenter as BasePresenter<BaseView>
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    seniorSpecialPermitRequestPresenter.attachView(this)

    // Set title bar
    setSupportActionBar(toolbar)

    if (supportActionBar != null) {
      supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    if (supportActionBar != null) {
      supportActionBar!!.setDisplayShowHomeEnabled(true)
    }
    // Empties the title so the toolbar shows no activity label.
    title = ""

    setDefaultDate()
    setupSubmitButton()
    setNamePage(getString(R.string.tracking_screen_management_senior_special_permit_request))
  }

  /**
   * Line breaks become <br/> because HTML parsing treats a plain newline as whitespace.
   */
  override fun showPermitRange(headerText: String, infoText: String) {
    headerView.textTitle.text =
      HtmlCompat.fromHtml(headerText.replace("\n", "<br/>"), HtmlCompat.FROM_HTML_MODE_LEGACY)
    infoText_.text =
      HtmlCompat.fromHtml(infoText.replace("\n", "<br/>"), HtmlCompat.FROM_HTML_MODE_LEGACY)
  }

  private fun onSubmitClicked(activity: SeniorSpecialPermitRequestActivity, view: View) {
    // Sends the selector's current value as it is; the presenter's validation catches an empty
    // value.
    activity.seniorSpecialPermitRequestPresenter.submitRequest(activity.selectorDateFromSenior.value)
  }

  override fun onRequestSuccess() {
    // Finishing after navigating keeps the request form off the back stack.
    navigator.navigateToRequestSuccess(this)
    finish()
  }

  private fun setupSubmitButton() {
    submitButton.setOnClickListener { onSubmitClicked(this, it) }
  }

  private fun setDefaultDate() {
    val calendar = Calendar.getInstance()
    // add carries into the month and year, so the last day of a year becomes the first day of the
    // next.
    calendar.add(Calendar.DAY_OF_YEAR, 1)
    selectorDateFromSenior.setValueCalendar(calendar)
  }

  override fun showEmptyDateError() {
    // Passes the date selector and the scroll view so the error can be shown at the date field.
    showScrollError(R.string.error_emptyField, selectorDateFromSenior, scrollView)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // The toolbar's up arrow behaves like the back button.
    return if (item.itemId == android.R.id.home) {
      onBackPressed()
      true
    } else {
      super.onOptionsItemSelected(item)
    }
  }

  override fun initInjection() {
    appComponent.injectSeniorSpecialPermitRequest(this)
  }
}
