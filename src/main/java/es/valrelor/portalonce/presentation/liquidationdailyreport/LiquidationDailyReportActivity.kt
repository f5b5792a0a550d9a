/*
 * Shows a daily liquidation report for a date picked on screen and saves it as a PDF. The flow is:
 * picking a date enables the submit button; submitting asks the presenter for the report; the
 * presenter then calls the view callbacks here to switch the status text, the expandable list and
 * the PDF link. The PDF button needs storage permission. If that permission is missing, it asks
 * first and goes on in onRequestPermissionsResult. Several callbacks are named after loading,
 * filters or errors, but they only toggle views or save the downloaded file.
 */
package es.valrelor.portalonce.presentation.liquidationdailyreport

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.LiquidationDailyModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.common.downloadfile.DownloadFileActivity
import es.valrelor.portalonce.presentation.utils.saveBase64ToDownloads
import app.util.openAppSettings
import app.domain.request.FormAction
import extensions.show
import kotlinx.android.synthetic.main.activity_liquidation_daily_report.*
import java.io.File
import java.util.Calendar
import javax.inject.Inject
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class LiquidationDailyReportActivity : DownloadFileActivity(), LiquidationDailyReportView {

    @Inject
    lateinit var presenter: LiquidationDailyReportPresenter

    /**
     * Writing this property runs DateChangedDelegate.afterChange, which syncs the submit button's
     * enabled state. The initial value of true is stored without calling afterChange, so the
     * button keeps its layout state until the first assignment.
     */
    private var dateChanged: Boolean by DateChangedDelegate(
        initial = true,
        activity = this
    )

    override fun getLayoutId(): Int = R.layout.activity_liquidation_daily_report

    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>
    override fun initInjection() = appComponent.injectLiquidationDailyReport(this)

    private fun initDatePicker() {
        tv_date.setFormatterDate("dd MMMM YYYY")
        tv_date.defaultValue = Calendar.getInstance()
        // Setting the maximum to the current instant keeps the picker from offering days after
        // today.
        tv_date.maxDate = Calendar.getInstance()
        tv_date.setPreviousDateDisabled(false)

        // The picker reports a Boolean, and it goes straight into dateChanged, so picking a date
        // is what enables submit.
        tv_date.setListener {
            dateChanged = it
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = ""

        setupToolbar()
        // The view is attached before the listeners are set up, so presenter callbacks have a view
        // to call once a button is tapped.
        presenter.attachView(this)
        initDatePicker()
        initListeners()
        setNamePage(getString(R.string.tracking_screen_management_report_liquidation_daily))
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

    private fun initListeners() {
        btn_submit.setOnClickListener {
            presenter.onDateChanged(tv_date.getValueCalendar())
        }

        tvDownloadPdf.setOnClickListener {
            // The picker date is passed along, but the presenter builds the PDF request from the
            // date of the last submitted report.
            if (hasStoragePermission()) {
                presenter.onDownloadPdf(tv_date.getValueCalendar())
            } else {
                // The permission result is sent to onRequestPermissionsResult, so the download
                // goes on there once access is granted.
                requestStoragePermission { requestCode, permissions, grantResults ->
                    onRequestPermissionsResult(requestCode, permissions, grantResults)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Results carrying another request code are ignored; the code to match comes from the
        // download base class.
        if (requestCode == this.requestCode) {
            if (grantResults.isNotEmpty() && !grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                // A denied permission with no rationale to show usually means the user chose not
                // to be asked again, so the dialog sends them to the app settings instead of
                // asking again.
                if (grantResults[0] == PackageManager.PERMISSION_DENIED &&
                    !shouldShowRequestPermissionRationale(permissions[0])) {
                    modalDialog.showStoragePermissionDialog(this) {
                        openAppSettings()
                    }
                }
            } else {
                // When every permission was granted, the download the user asked for goes ahead.
                presenter.onDownloadPdf(tv_date.getValueCalendar())
            }
        }

    }

    override fun showLoading() {
        llWarning.show()
        // Accessibility focus is moved to the warning, so screen readers announce it as soon as it
        // appears.
        llWarning?.performAccessibilityAction(
            AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
            null
        )
    }

    /**
     * The presenter calls this when the report is entirely empty, to show the no-information text.
     */
    override fun hideLoading() {
        tvEmpty.text =
            getString(R.string.virtualOffice_liquidation_report_noInfo)
    }

    override fun clearFilters() {
        tvEmpty.text = getString(
            R.string.virtualOffice_liquidation_report_info
        )
    }
    /**
     * The presenter calls this together with showDailyReport to reveal the populated list;
     * showDatePicker hides the list again.
     */
    override fun refreshReport() {
        exList.visibility = View.VISIBLE
    }

    override fun showDatePicker() {
        exList.visibility = View.GONE
    }

    /**
     * Setting false disables submit through the delegate, so the same date cannot be sent again
     * until the picker changes.
     */
    override fun resetDateChanged() {
        dateChanged = false
    }

    /**
     * Despite its name, this writes the decoded base64 PDF into the app's external Downloads
     * folder and posts a download notification for it.
     */
    override fun showReportError(filename: String, data: String) {
        val directory =
            getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val file = File(directory, filename)
        val document = saveBase64ToDownloads(
            filename,
            data,
            this,
            file
        )

        showDownloadNotification(filename, document)
    }

    override fun showDailyReport(products: LiquidationDailyModel) {

        // A LinkedHashMap keeps insertion order, which becomes the order of the groups. For
        // example, empty general data plus two coupon items gives two groups: the products title
        // with no children, then coupon with two.
        val expandableListDetail = LinkedHashMap<String, List<FormAction>>()
        if (products.generalData.isNotEmpty()) {
            expandableListDetail[getString(R.string.liquidation_products_summary_title)] =
                products.generalData
        }

        // The products title is always added with no children, so it acts as a header row above
        // the product groups.
        expandableListDetail[getString(R.string.liquidation_products_title)] =
            emptyList<FormAction>()

        if (products.productsCoupon.isNotEmpty()) {
            expandableListDetail[getString(R.string.liquidation_products_coupon)] =
                products.productsCoupon
        }
        if (products.productsActives.isNotEmpty()) {
            expandableListDetail[getString(R.string.liquidation_products_active)] =
                products.productsActives
        }
        if (products.productsInstant.isNotEmpty()) {
            expandableListDetail[getString(R.string.liquidation_products_instant)] =
                products.productsInstant
        }
        if (products.productsComplementary.isNotEmpty()) {
            expandableListDetail[getString(
                R.string.liquidation_products_complementary
            )] =
                products.productsComplementary
        }
        if (products.productsPrizes.isNotEmpty()) {
            expandableListDetail[getString(R.string.liquidation_prizes_pay)] =
                products.productsPrizes
        }

        if (products.productsCards.isNotEmpty()) {
            expandableListDetail[getString(R.string.liquidation_card_pay)] =
                products.productsCards
        }
        if (products.productsTwyp.isNotEmpty()) {
            expandableListDetail[getString(R.string.liquidation_products_twyp)] =
                products.productsTwyp
        }
        if (products.productsCredit.isNotEmpty()) {
            expandableListDetail[getString(R.string.liquidation_credit_balance)] =
                products.productsCredit
        }
        if (products.productsDeposit.isNotEmpty()) {
            expandableListDetail[getString(R.string.liquidation_deposit)] =
                products.productsDeposit
        }

        // The adapter gets the group titles in map order and looks up each group's children in the
        // same map.
        exList.setAdapter(
            LiquidationDailyReportAdapter(
                ArrayList(expandableListDetail.keys),
                expandableListDetail
            )
        )

    }

    /**
     * This reveals the PDF link, and the presenter calls it only after a report with data has been
     * shown.
     */
    override fun showEmptyReport() {
        tvDownloadPdf.visibility = View.VISIBLE
    }

    override fun showNoConnection() {
        tvDownloadPdf.visibility = View.GONE
    }

    // Enables the submit button whenever the date-changed flag is updated
    private class DateChangedDelegate(
        initial: Boolean,
        private val activity: LiquidationDailyReportActivity
    ) : ObservableProperty<Boolean>(initial) {
        /**
         * This runs on every assignment, including when the same value is written again, so the
         * button always matches the flag.
         */
        override fun afterChange(
            property: KProperty<*>,
            oldValue: Boolean,
            newValue: Boolean
        ) {
            activity.btn_submit.isEnabled = newValue
        }
    }

}
