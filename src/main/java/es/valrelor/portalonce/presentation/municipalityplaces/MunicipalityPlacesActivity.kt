/*
 * Screen where the user picks a center from a list and requests its places. The presenter fills
 * the screen with an HTML info text and the list of centers. Tapping the request button sends the
 * selected center's code back to the presenter. Its answers arrive here as an error message, an
 * empty-result notice or an order to open the detail screen. The header title comes from the
 * launching intent and is reused when opening that detail screen.
 */
package es.valrelor.portalonce.presentation.municipalityplaces

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MenuItem
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.PlacesMunicipalityModel
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.utils.UrlClickSpan
import es.valrelor.portalonce.presentation.widget.HeaderView
import es.valrelor.portalonce.presentation.widget.selector.TextSelectorList
import es.valrelor.portalonce.R.id as ViewIds
import javax.inject.Inject
import app.domain.selector.CodeItem
import androidx.core.text.HtmlCompat

class MunicipalityPlacesActivity : BaseActivity(), MunicipalityPlacesView {

    @Inject
    lateinit var presenter: MunicipalityPlacesPresenter

    override fun initInjection() {
        appComponent.injectMunicipalityPlaces(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        this.setTitle("")
        findViewById<HeaderView>(ViewIds.header).setTitle(getExtraTitle())
        setNamePage(getString(R.string.tracking_screen_management_virtualOffice_municipality_places))
        setupContinueButton()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            this.onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Requires the launching intent to carry a String extra named extra_title; the non-null cast
     * does not accept a missing or null value.
     */
    private fun getExtraTitle() = intent.extras?.get("extra_title") as String

    private fun setupContinueButton() {
        findViewById<Button>(ViewIds.buttonRequest).setOnClickListener {
            // With nothing selected the code is "", which the presenter treats as missing and
            // answers by flagging the list.
            presenter.clickRequest(findViewById<TextSelectorList>(ViewIds.tslCenters).elementSelected?.code ?: "")
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_municipality_places

    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    override fun hideProgress5() {
        // Called by the presenter when no center code was given; it shows the empty-field error on
        // the centers list, with the scroll view passed alongside.
        showNestedScrollError(R.string.error_emptyField, findViewById<TextSelectorList>(ViewIds.tslCenters), findViewById<NestedScrollView>(ViewIds.scrollView))
    }

    override fun showPlaces(centers: List<CodeItem>) {
        findViewById<TextSelectorList>(ViewIds.tslCenters).setListFromList(centers)
        // Reuses the text of the on-screen centers label for the list instead of a separate
        // string.
        findViewById<TextSelectorList>(ViewIds.tslCenters).setPreviousLabelTB(findViewById<AppCompatTextView>(ViewIds.textCentersLabel).text.toString())
    }

    override fun showError(message: String) {
        showMessage(message)
    }

    override fun showProgress4() {
        // Reached when the chosen center has neither municipalities nor agencies; the message is
        // formatted with the selected center's name.
        showMessage(getString(R.string.error_empty_municipalities, findViewById<TextSelectorList>(ViewIds.tslCenters).elementSelected?.name))
    }

    override fun showText(text: String) {
        val resultSpanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val resultBuilder = SpannableString(resultSpanned)
        // The spans are collected into an array before the loop, so adding and removing spans
        // inside it does not change what is iterated.
        val spans = resultBuilder.getSpans(0, resultBuilder.length, URLSpan::class.java)
        // Replace each URL span with a span that opens the link through the app
        spans.forEach { urlSpan ->
            val url = urlSpan.url
            val linkSpan = UrlClickSpan(url) {
                navigator.openUrl(this, it)
            }
            // The new span takes the old one's exact range; SPAN_EXCLUSIVE_EXCLUSIVE keeps it from
            // growing over text inserted at either edge.
            val start = resultBuilder.getSpanStart(urlSpan)
            val end = resultBuilder.getSpanEnd(urlSpan)
            resultBuilder.setSpan(linkSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            resultBuilder.removeSpan(urlSpan)
        }
        findViewById<AppCompatTextView>(ViewIds.textInfo).text = resultBuilder
        // Without LinkMovementMethod the text view would not pass taps on to the click spans.
        findViewById<AppCompatTextView>(ViewIds.textInfo).movementMethod = LinkMovementMethod.getInstance()
    }

    override fun showMunicipality(placesMunicipalityModel: PlacesMunicipalityModel) {
        // Passes the header title and the selected center's name, or "" if none is selected, along
        // with the loaded places.
        navigator.openMunicipalityPlacesDetail(this, placesMunicipalityModel, getExtraTitle(), findViewById<TextSelectorList>(ViewIds.tslCenters).elementSelected?.name ?: "")
    }
}
