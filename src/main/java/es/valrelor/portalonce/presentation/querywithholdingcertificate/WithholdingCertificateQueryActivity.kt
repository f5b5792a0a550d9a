/*
 * Lets the user pick a year and an order number and then request a withholding certificate. The
 * presenter fills the year selector through showYears, and each change of year calls
 * queryOrderNumbers, whose result comes back in showOrderNumbers. The query button sends both
 * current selections to queryWithholdingCertificate. The presenter answers with one of three show
 * methods, and each of them passes the certificate to the navigator to open another screen.
 * Selector values are read from the views when needed rather than kept in fields.
 */
package es.valrelor.portalonce.presentation.querywithholdingcertificate

import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import a5.WithholdingCertificateView
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.WithholdingCertificateModel
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.widget.selector.TextSelectorList
import javax.inject.Inject
import app.domain.selector.CodeItem
import es.valrelor.portalonce.R.id as ViewIds

class WithholdingCertificateQueryActivity : BaseActivity(), WithholdingCertificateView {

    @Inject
    lateinit var presenter: WithholdingCertificateQueryPresenter

    override fun getLayoutId(): Int = R.layout.activity_withholding_certificate_query

    override fun createPresenter(): BasePresenter<BaseView> {
        return presenter as BasePresenter<BaseView>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        setTitle("")
        setupListeners()
        setNamePage(getString(R.string.tracking_screen_management_withholdingCertificate_query))
    }

    private fun setupListeners() {
        findViewById<TextSelectorList>(ViewIds.etYear)
                .setListener {
                    val year = findViewById<TextSelectorList>(ViewIds.etYear).getElementSelected()?.code
                    presenter.queryOrderNumbers(year!!)
                }

        findViewById<Button>(ViewIds.btnQueryCertificate).setOnClickListener {
            // Both codes are read at click time and are null when their selector has no selection.
            val year = findViewById<TextSelectorList>(ViewIds.etYear).getElementSelected()?.code
            val orderNumber = findViewById<TextSelectorList>(ViewIds.etOrderNumber).getElementSelected()?.code
            presenter.queryWithholdingCertificate(year, orderNumber)
        }
    }

    override fun showYears(yearList: ArrayList<CodeItem>) {
        // Each entry is rebuilt from its code and name with a new empty list as third argument, so
        // the selector gets fresh objects; two input years give two new items in the same order.
        val items = ArrayList<CodeItem>()
        for (year in yearList) {
            val item = CodeItem(year.code, year.name, ArrayList())
            items.add(item)
        }
        findViewById<TextSelectorList>(ViewIds.etYear).setListFromList(items)
        // Preselection runs after setListFromList, so index 0 refers to the new list.
        findViewById<TextSelectorList>(ViewIds.etYear).selectIndex(0)
    }

    override fun showOrderNumbers(orderNumberList: ArrayList<CodeItem>) {
        val items = ArrayList<CodeItem>()
        for (orderNumber in orderNumberList) {
            val item = CodeItem(orderNumber.code, orderNumber.name, ArrayList())
            items.add(item)
        }
        findViewById<TextSelectorList>(ViewIds.etOrderNumber).setListFromList(items)
        findViewById<TextSelectorList>(ViewIds.etOrderNumber).selectIndex(0)
    }

    override fun showWithholdingCertificate(withholdingCertificate: WithholdingCertificateModel) {
        // Falls back to an empty string when no year is selected; the year goes to the navigator
        // together with the certificate.
        val year = findViewById<TextSelectorList>(ViewIds.etYear).getElementSelected()?.code ?: ""
        navigator.openShowWithholdingCertificate(withholdingCertificate, year, this)
    }

    override fun showCertificateWithoutOrder(withholdingCertificate: WithholdingCertificateModel) {
        // The presenter calls this for a non-blank certificate text with order code 99.
        navigator.openErteCertificate(withholdingCertificate, this)
    }

    override fun showCertificateWithOrder(withholdingCertificate: WithholdingCertificateModel) {
        // The presenter calls this for a non-blank certificate text with any other order code.
        navigator.openMobilityCertificate(withholdingCertificate, this)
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

    override fun initInjection() {
        appComponent.injectWithholdingCertificateQuery(this)
    }

}
