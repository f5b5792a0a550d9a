/*
 * Shows a withholding certificate passed in the launching intent and lets the user download it as
 * a PDF. onCreate attaches the injected presenter, sets up the toolbar, hands over the certificate
 * and wires the download button; the presenter then fills the screen through the show* methods of
 * ShowWithholdingCertificateView. Each show* method turns plain strings into DataItem rows, wraps
 * them in a ListDataItem with title and subtitle string resources, and passes a
 * CustomEditTextFragment built from it to the imported fragment helper with a fixed container id.
 * Downloading needs storage permission: the button either calls the presenter at once or requests
 * permission and continues in onRequestPermissionsResult.
 */
package es.valrelor.portalonce.presentation.querywithholdingcertificate.showwithholdingcertificate

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import ui.edittext.CustomEditTextFragment
import es.valrelor.portalonce.R
import es.valrelor.portalonce.data.api.model.withholdingcertificate.RetribEspecie
import es.valrelor.portalonce.domain.model.WithholdingCertificateModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.common.downloadfile.DownloadFileActivity
import es.valrelor.portalonce.presentation.common.listdatafragment.DataItem
import es.valrelor.portalonce.presentation.common.listdatafragment.ListDataItem
import es.valrelor.portalonce.presentation.querywithholdingcertificate.showwithholdingcertificate.ShowWithholdingCertificatePresenter.CertificateType
import es.valrelor.portalonce.presentation.utils.saveBase64ToDownloads
import app.util.openAppSettings as settingsPage
import app.util.replaceFragment as transactCustomEditText
import kotlinx.android.synthetic.main.activity_show_withholding_certificate.*
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject

/**
 * Acts as both the screen and its view; from DownloadFileActivity it uses requestCode,
 * modalDialog, the storage permission helpers and showDownloadNotification.
 */
class ShowWithholdingCertificateActivity : DownloadFileActivity(), ShowWithholdingCertificateView {

    /**
     * Filled in through appComponent in initInjection; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: ShowWithholdingCertificatePresenter

    override fun getLayoutId() = R.layout.activity_show_withholding_certificate

    override fun initInjection() {
        appComponent.injectShowWithholdingCertificate(this)
    }

    /**
     * The presenter is typed for ShowWithholdingCertificateView, so it is cast unchecked to the
     * base presenter type; generic arguments are erased, so the cast itself cannot fail at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is attached before loadCertificate runs below, so any show* callback made while
        // loading reaches an attached view.
        presenter.attachView(this)
        // Inside with(toolbar) the receiver is the toolbar, so the qualified
        // this@ShowWithholdingCertificateActivity is needed to set the activity title rather than
        // the toolbar's.
        with(toolbar) {
            setSupportActionBar(this)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            this@ShowWithholdingCertificateActivity.title = getString(R.string.manage_certificate)
        }
        presenter.loadCertificate(getCertificate())
        setListeners()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // The up arrow in the action bar behaves exactly like the back button and consumes the
        // event.
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * The non-null cast makes a missing or differently typed extra under EXTRA_CERTIFICATE throw,
     * so callers must always put a WithholdingCertificateModel in the intent.
     */
    private fun getCertificate() = intent.getSerializableExtra(EXTRA_CERTIFICATE) as WithholdingCertificateModel

    /**
     * Falls back to an empty string when the intent has no EXTRA_CERTIFICATE_YEAR extra.
     */
    override fun getWithholdingId() = intent.getStringExtra(EXTRA_CERTIFICATE_YEAR) ?: ""

    /**
     * Writes the Base64 data under filename into the app-specific Downloads folder of external
     * storage, then passes the name and the save helper's result to the download notification.
     */
    override fun showCertificateData(filename: String, data: String) {
        showDownloadNotification(filename, saveBase64ToDownloads(filename, data, this, File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), filename)))
    }

    /**
     * Recipient block: two rows, NIF then name, under the recipient title, placed in
     * containerRecipient.
     */
    override fun showDates(nif: String, name: String) {
        val items = mutableListOf<DataItem>().apply {
            add(DataItem(R.string.personalInfo_nif, nif))
            add(DataItem(R.string.manage_certificate_recipient_name, name))
        }
        val item = ListDataItem(0, R.string.manage_certificate_recipient_title, items)
        transactCustomEditText(CustomEditTextFragment.newInstance(item), R.id.containerRecipient)
    }

    /**
     * Payer block with eight rows in this fixed order; only the name row passes lines = 2, all
     * others use the DataItem default.
     */
    override fun showPaymentDetails(nif: String, name: String, streetType: String, streetName: String, number: String, city: String, province: String, postalCode: String) {
        val items = mutableListOf<DataItem>().apply {
            add(DataItem(R.string.personalInfo_nif, nif))
            add(DataItem(R.string.manage_certificate_recipient_name, name, lines = 2))
            add(DataItem(R.string.manage_certificate_payer_street, streetType))
            add(DataItem(R.string.personalInfo_nameStreet, streetName))
            add(DataItem(R.string.edit_form_number, number))
            add(DataItem(R.string.manage_certificate_payer_city, city))
            add(DataItem(R.string.personalInfo_province, province))
            add(DataItem(R.string.cp, postalCode))
        }
        val item = ListDataItem(0, R.string.manage_certificate_payer_title, items)
        transactCustomEditText(CustomEditTextFragment.newInstance(item), R.id.containerPayer)
    }

    /**
     * Cash yields block: withholding and amount rows, with both a title and a subtitle, in
     * containerYields.
     */
    override fun showAmounts(withholding: String, amount: String) {
        val items = mutableListOf<DataItem>().apply {
            add(DataItem(R.string.manage_certificate_yields_withholding, withholding))
            add(DataItem(R.string.manage_certificate_yields_amount, amount))
        }
        val item = ListDataItem(title = R.string.manage_certificate_yields_title, subtitle = R.string.manage_certificate_yields_cashYields, listItems = items)
        transactCustomEditText(CustomEditTextFragment.newInstance(item), R.id.containerYields)
    }

    /**
     * Fills five containers in order: one-hundred-percent integration cash and in-kind,
     * less-than-one-hundred cash and in-kind, then contributions. Only the first block of each
     * group has a title; the follow-up blocks pass title 0 and carry just a subtitle.
     */
    override fun showCertificateDetails(
            amountRetributionsOneHundred: String,
            withholdingRetributionsOneHundred: String,
            amountKindOneHundred: String,
            withholdingKindOneHundred: String,
            retributionsLessOneHundred: String,
            percentLessOneHundred: String,
            amountRetributionsLessOneHundred: String,
            withholdingRetributionsLessOneHundred: String,
            kindRetributionsLessOneHundred: String,
            kindPercentLessOneHundred: String,
            amountKindLessOneHundred: String,
            withholdingKindLessOneHundred: String,
            amountContributionsLessOneHundred: String
    ) {
        val data100 = mutableListOf<DataItem>().apply {
            add(DataItem(R.string.manage_certificate_workYields_amountValuation, amountRetributionsOneHundred))
            add(DataItem(R.string.manage_certificate_workYields_retentionDeposit, withholdingRetributionsOneHundred))
        }
        val item100 =
            ListDataItem(
                title = R.string.manage_certificate_workYields_oneHundredIntegration,
                subtitle = R.string.manage_certificate_workYields_cashRemuneration,
                listItems = data100
            )
        transactCustomEditText(CustomEditTextFragment.newInstance(item100), R.id.containerWorkYields)
        // In-kind rows reuse the same two labels as the cash rows above; only the subtitle tells
        // the blocks apart.
        val data100kind = mutableListOf<DataItem>().apply {
            add(DataItem(R.string.manage_certificate_workYields_amountValuation, amountKindOneHundred))
            add(DataItem(R.string.manage_certificate_workYields_retentionDeposit, withholdingKindOneHundred))
        }
        transactCustomEditText(
            CustomEditTextFragment.newInstance(
                ListDataItem(listItems = data100kind, title = 0, subtitle = R.string.manage_certificate_workYields_kindRemuneration)
            ),
            R.id.containerWorkYields2
        )
        // Four rows here against two in the one-hundred-percent block: the retribution and percent
        // rows come before the valuation and deposit rows.
        val dataLess100 = mutableListOf<DataItem>().apply {
            add(DataItem(R.string.manage_certificate_workYields_retribution, retributionsLessOneHundred))
            add(DataItem(R.string.manage_certificate_workYields_integrationPercent, percentLessOneHundred))
            add(DataItem(R.string.manage_certificate_workYields_amountValuation, amountRetributionsLessOneHundred))
            add(DataItem(R.string.manage_certificate_workYields_retentionDeposit, withholdingRetributionsLessOneHundred))
        }
        val itemLess100 =
            ListDataItem(
                title = R.string.manage_certificate_workYields_lessThanOneHundredIntegration,
                subtitle = R.string.manage_certificate_workYields_cashRemuneration,
                listItems = dataLess100
            )
        transactCustomEditText(CustomEditTextFragment.newInstance(itemLess100), R.id.containerWorkYields3)
        val dataLess100kind = mutableListOf<DataItem>().apply {
            add(DataItem(R.string.manage_certificate_workYields_retribution, kindRetributionsLessOneHundred))
            add(DataItem(R.string.manage_certificate_workYields_reductionsAmount, kindPercentLessOneHundred))
            add(DataItem(R.string.manage_certificate_workYields_amountValuation, amountKindLessOneHundred))
            add(DataItem(R.string.manage_certificate_workYields_retentionDeposit, withholdingKindLessOneHundred))
        }
        val itemLess100Kind = ListDataItem(title = 0, subtitle = R.string.manage_certificate_workYields_kindRemuneration, listItems = dataLess100kind)
        transactCustomEditText(CustomEditTextFragment.newInstance(itemLess100Kind), R.id.containerWorkYields3_1)
        // A single-row block; the contribution amount is shown under the reductions amount label.
        val dataContributions = mutableListOf<DataItem>().apply {
            add(DataItem(R.string.manage_certificate_workYields_reductionsAmount, amountContributionsLessOneHundred))
        }
        transactCustomEditText(CustomEditTextFragment.newInstance(
            ListDataItem(title = 0, subtitle = R.string.manage_certificate_workYields_contributions, listItems = dataContributions)
        ), R.id.containerWorkYields3_2)
    }

    /**
     * Prizes layout: a titled cash block, an untitled in-kind block, then the information text
     * chosen by certificate type.
     */
    override fun showCertificate(
            withholding: String,
            amount: String,
            assessment: String,
            paidOnAccount: String,
            paidIntoAccount: String,
            type: CertificateType
    ) {
        val items = mutableListOf<DataItem>().apply {
            add(DataItem(R.string.manage_certificate_yields_withholding, withholding))
            add(DataItem(R.string.manage_certificate_yields_amount, amount))
        }
        val item = ListDataItem(title = R.string.manage_certificate_prizes_title,
                subtitle = R.string.manage_certificate_prizes_cashPrizes, listItems = items)
        transactCustomEditText(CustomEditTextFragment.newInstance(item), R.id.containerPrizes1)
        val itemsKindPrizes = mutableListOf<DataItem>().apply {
            add(DataItem(R.string.manage_certificate_prizes_assessment, assessment))
            add(DataItem(R.string.manage_certificate_prizes_paidOnAccount, paidOnAccount))
            add(DataItem(R.string.manage_certificate_prizes_paidIntoAccount, paidIntoAccount))
        }
        val itemKindPrizes = ListDataItem(title = 0, subtitle = R.string.manage_certificate_prizes_kindPrizes, listItems = itemsKindPrizes)
        transactCustomEditText(CustomEditTextFragment.newInstance(itemKindPrizes), R.id.containerPrizes2)
        // Read from the device calendar at call time, not from the certificate, and passed as the
        // format argument of the information string.
        val year = Calendar.getInstance()[Calendar.YEAR]
        // The when covers every CertificateType, so it yields a string for each; for example N4
        // uses info_n4 and V5 uses info_v5.
        tv_information.text = when (type) {
            CertificateType.C4 -> getString(R.string.manage_certificate_prizes_info_c4, year)
            CertificateType.N4 -> getString(R.string.manage_certificate_prizes_info_n4, year)
            // V4 and unknown types (DEFAULT) share the C4 information text.
            CertificateType.V4, CertificateType.DEFAULT -> getString(R.string.manage_certificate_prizes_info_c4, year)
            CertificateType.V5 -> getString(R.string.manage_certificate_prizes_info_v5, year)
        }
    }

    /**
     * Writes into containerWorkYields, containerWorkYields2 and containerWorkYields3, the same
     * containers used by showCertificateDetails.
     */
    override fun showInKindRetributions(
        withholding: String,
        amountRetributions: String,
        type: CertificateType,
        assessment: String,
        amountReductions: String,
        kindList: List<RetribEspecie>
    ) {
        val items = mutableListOf<DataItem>().apply {
            add(DataItem(R.string.manage_certificate_yields_withholding, withholding))
            add(DataItem(R.string.manage_certificate_yields_amount, amountRetributions))
        }
        val item100 = ListDataItem(title = 0, subtitle = R.string.manage_certificate_workYields_cashRemuneration, listItems = items)
        transactCustomEditText(CustomEditTextFragment.newInstance(item100), R.id.containerWorkYields)
        val data100kind = mutableListOf<DataItem>().apply {
            // Only C4 labels the row as an assessment; every other type, DEFAULT included, labels
            // it as a reductions amount.
            val extra = when (type) {
                CertificateType.C4 -> R.string.manage_certificate_prizes_assessment
                else -> R.string.manage_certificate_workYields_reductionsAmount
            }
            add(DataItem(extra, assessment))
        }
        // An empty list skips showKindList, so tv_more_retributions and rv_retributions keep
        // whatever state the layout gives them.
        if (kindList.isNotEmpty()) {
            showKindList(kindList)
        }
        // The in-kind row built above is shown under the contributions subtitle in the second
        // container.
        transactCustomEditText(CustomEditTextFragment.newInstance(
            ListDataItem(title = 0, subtitle = R.string.manage_certificate_workYields_contributions, listItems = data100kind)
        ), R.id.containerWorkYields2)
        val reductions = mutableListOf<DataItem>().apply {
            add(DataItem(R.string.manage_certificate_workYields_reductionsAmount, amountReductions))
        }
        // Starts with the C4 subtitle and only N4 replaces it: V5, V4, DEFAULT and C4 all end up
        // with reductionsTitle_c4, N4 with reductionsTitle_n4.
        var subTitle = R.string.manage_certificate_workYields_reductionsTitle_c4
        when (type) {
            CertificateType.N4 -> subTitle = R.string.manage_certificate_workYields_reductionsTitle_n4
            CertificateType.C4, CertificateType.V4, CertificateType.DEFAULT, CertificateType.V5 -> {
                // do nothing
            }
        }
        transactCustomEditText(CustomEditTextFragment.newInstance(
            ListDataItem(title = 0, subtitle = subTitle, listItems = reductions)
        ), R.id.containerWorkYields3)
    }

    /**
     * Totals layout: diets, optional indemnities, other rents and quotations, each a one-row block
     * under the reductions amount label.
     */
    override fun showCertificateTotals(
            amountDiets: String,
            amountCompensations: String,
            amountOtherRents: String,
            amountQuotations: String,
            type: CertificateType
    ) {
        // The diets block carries the titled heading for the group; the blocks after it pass title
        // 0.
        val data100 = mutableListOf<DataItem>().apply {
            add(DataItem(R.string.manage_certificate_workYields_reductionsAmount, amountDiets))
        }
        val item100 =
            ListDataItem(
                subtitle = R.string.manage_certificate_workYields_diets,
                title = R.string.manage_certificate_workYields_cashRemunerationIrpf,
                listItems = data100
            )
        transactCustomEditText(CustomEditTextFragment.newInstance(item100), R.id.containerWorkYields4)
        // Only V5 fills containerWorkYields4_1; for every other type this method leaves that
        // container untouched.
        if (type == CertificateType.V5) {
            val dataLess100 = mutableListOf<DataItem>().apply {
                add(DataItem(R.string.manage_certificate_workYields_reductionsAmount, amountCompensations))
            }
            val itemLess100 =
                ListDataItem(
                    subtitle = R.string.manage_certificate_workYields_indemnities,
                    title = 0, // Empty title
                    listItems = dataLess100
                )
            transactCustomEditText(CustomEditTextFragment.newInstance(itemLess100), R.id.containerWorkYields4_1)
        }
        // The other-rents row always appears, for every type, in containerWorkYields5.
        val dataLess100kind = mutableListOf<DataItem>().apply {
            add(DataItem(R.string.manage_certificate_workYields_reductionsAmount, amountOtherRents))
        }

        // C4, V4 and DEFAULT share the default subtitle; N4 and V5 each get their own.
        var subTitle = R.string.manage_certificate_workYields_otherRents_c4
        // Example: V5 gives the rents subtitle, N4 gives otherRents_n4, and C4, V4 or DEFAULT keep
        // otherRents_c4.
        when (type) {
            CertificateType.N4 -> subTitle = R.string.manage_certificate_workYields_otherRents_n4
            CertificateType.V5 -> subTitle = R.string.manage_certificate_workYields_rents
            CertificateType.C4, CertificateType.V4, CertificateType.DEFAULT -> {
                // do nothing
            }
        }

        val itemLess100Kind =
            ListDataItem(subtitle = subTitle, title = 0, listItems = dataLess100kind)
        transactCustomEditText(CustomEditTextFragment.newInstance(itemLess100Kind), R.id.containerWorkYields5)
        val dataContributions = mutableListOf<DataItem>().apply {
            add(DataItem(R.string.manage_certificate_workYields_reductionsAmount, amountQuotations))
        }
        // The last block carries both a tax title and a quotations subtitle in
        // containerWorkYields6.
        transactCustomEditText(CustomEditTextFragment.newInstance(
            ListDataItem(subtitle = R.string.manage_certificate_workYields_quotations, title = R.string.manage_certificate_workYields_tax, listItems = dataContributions)
        ), R.id.containerWorkYields6)
    }

    /**
     * Reveals the header above the list and shows the in-kind items in a vertical, non-reversed
     * list through WithholdingCertificateAdapter.
     */
    private fun showKindList(list: List<RetribEspecie>) {
        tv_more_retributions.visibility = View.VISIBLE
        rv_retributions.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rv_retributions.adapter = WithholdingCertificateAdapter(list as ArrayList<RetribEspecie?>, this)
    }

    /**
     * Reacts only to the request code kept by the base activity. When every result is granted, the
     * download starts. When the first permission is denied and the system no longer offers a
     * rationale, which on Android means the user declined further prompts, a dialog offers to open
     * the app settings; a denial that can still be asked again does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == this.requestCode) {
            if (grantResults.isEmpty() || grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                presenter.downloadPdf()
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(permissions[0])) {
                modalDialog.showStoragePermissionDialog(this) {
                    settingsPage()
                }
            }
        }
    }

    /**
     * Wires the single download button; both branches end in presenter.downloadPdf once permission
     * is present.
     */
    private fun setListeners() {
        downloadButton.setOnClickListener {
            if (hasStoragePermission()) {
                presenter.downloadPdf()
            } else {
                // The callback feeds the result back into onRequestPermissionsResult, so the
                // granted, denied and permanently denied cases are handled in one place.
                requestStoragePermission { requestCode, permissions, grantResults ->
                    onRequestPermissionsResult(requestCode, permissions, grantResults)
                }
            }
        }
    }

    /**
     * Intent extra keys; the launching screen must use these exact keys for getCertificate and
     * getWithholdingId to find the values.
     */
    companion object {
        private const val EXTRA_CERTIFICATE = "extra_certificate"
        private const val EXTRA_CERTIFICATE_YEAR = "extra_certificate_year"
    }
}
