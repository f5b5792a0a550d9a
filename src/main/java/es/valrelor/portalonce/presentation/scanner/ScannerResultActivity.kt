/*
 * Runs a scan-and-return loop for coupons. The barcode scanner opens as soon as the activity is
 * created and again on each press of the scan button, and each successful scan result carries a
 * barcode that is handed to ScannerResultPresenter.addBarcode. The presenter answers through the
 * ScannerResultView methods here. These fill the card for the last scanned coupon, the result icon
 * and message, and the list of accepted coupons grouped under headers. Leaving through the up
 * arrow or the finish button sets RESULT_OK before finishing, and a cancelled scan with no
 * accepted coupons closes the screen.
 */
package es.valrelor.portalonce.presentation.scanner

import androidx.core.content.ContextCompat
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.adapter.TextListAdapter
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.CouponScannedReturnedModel
import es.valrelor.portalonce.domain.model.HeaderScanned
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.vouchersresturn.CheckReturnActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_scanner.*
import app.scanned.holder.CouponScannedViewHolder
import app.scanned.holder.HeaderScannedViewHolder
import scanresult.ScannerResultView
import extensions.hide
import extensions.show

class ScannerResultActivity : BaseActivity(), ScannerResultView {

    @Inject
    lateinit var resultPresenter: ScannerResultPresenter

    override fun getLayoutId(): Int = R.layout.activity_scanner

    override fun initInjection() {
        appComponent
            .injectScannerResult(this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): BasePresenter<BaseView> = resultPresenter as BasePresenter<BaseView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // attachView must come before openScanner, because scan results are forwarded to the
        // presenter, whose addBarcode immediately calls its view.
        resultPresenter.attachView(this)
        setupToolbar()
        setupListeners()
        openScanner()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // The up arrow returns the same RESULT_OK as the finish button but does not record the
            // finish tracking event.
            closeWithResult()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        title = ""
    }

    private fun setupListeners() {
        buttonScan.setOnClickListener { onScanButtonClick(it) }
        buttonFinished.setOnClickListener { onFinishButtonClick(it) }
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        recyclerVouchersScanned?.layoutManager = LinearLayoutManager(this@ScannerResultActivity)
        recyclerVouchersScanned?.addItemDecoration(createDividerDecoration())
        recyclerVouchersScanned?.isNestedScrollingEnabled = false
    }

    private fun createDividerDecoration(): DividerItemDecoration {
        val drawable = ContextCompat.getDrawable(this, R.drawable.divider)
        return DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
            .apply {
                drawable?.let { this.setDrawable(it) }
            }
    }

    private fun onScanButtonClick(view: View) {
        openScanner()
    }

    private fun onFinishButtonClick(view: View) {
        // Records the finish event before the screen closes with its result.
        resultPresenter.resetTracking()
        closeWithResult()
    }

    private fun openScanner() {
        navigator.openBarcodeScanner(this)
    }

    override fun showScannedCoupon(couponScannedReturnedModel: CouponScannedReturnedModel) {
        clResultCouponScanned.show()
        textEventName.text = couponScannedReturnedModel.name
        textEventNumber.text = couponScannedReturnedModel.number
        textEventSerie.text = couponScannedReturnedModel.serie
        textEventDate.text = couponScannedReturnedModel.getFormattedDate()
        with(clResultCouponScanned) {
            // One combined description lets a screen reader announce the ticket name, date, number
            // and series of the card in a single pass.
            contentDescription = "${getString(R.string.ticket)} ${couponScannedReturnedModel.name}${getString(R.string.date_product)} ${couponScannedReturnedModel.getFormattedDate()} ${getString(R.string.number)} ${couponScannedReturnedModel.number} ${getString(R.string.serie)} ${couponScannedReturnedModel.serie}"
        }
    }

    override fun hideScannedCoupon() {
        clResultCouponScanned.hide()
    }

    override fun showSuccessIcon() {
        imageViewIconReturn.setBackgroundResource(R.drawable.ic_devolucion_boleto_ok)
    }

    override fun showErrorIcon() {
        imageViewIconReturn.setBackgroundResource(R.drawable.ic_devolucion_boleto_error)
    }

    override fun showMessage6(text: String) {
        textViewMessage.text = text
        // Mirroring the message into the container's content description and then moving
        // accessibility focus there makes a screen reader read the result after every scan.
        layoutMessage.contentDescription = text
        requestAccessibilityFocus()
    }

    override fun showReturnFailure() {
        textViewMessage.text = getString(R.string.vouchers_return_failure)
        // Same announcement pattern as showMessage6, but with the fixed failure text used on every
        // error path.
        layoutMessage.contentDescription = getString(R.string.vouchers_return_failure)
        requestAccessibilityFocus()
    }

    private fun requestAccessibilityFocus() {
        layoutMessage.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }

    override fun showCoupons(coupons: List<Any>) {
        // A new adapter is built on each call, so the whole list is replaced rather than updated
        // in place.
        recyclerVouchersScanned?.adapter = ScannedItemsAdapter(coupons)
        recyclerVouchersScanned.show()
        clEmtpyList.hide()
    }

    override fun showEmptyState8() {
        clEmtpyList.show()
        recyclerVouchersScanned.hide()
    }

    private fun closeWithResult() {
        // The result intent names CheckReturnActivity as its component, and the caller receives it
        // only with RESULT_OK.
        setResult(RESULT_OK, Intent(this, CheckReturnActivity::class.java))
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // A result with request code 1 and RESULT_OK must carry the barcode as a String under
        // "barcode_key"; the cast throws if the extra is missing.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            val barcode = intent?.extras?.get("barcode_key") as String
            resultPresenter.addBarcode(barcode)
        }

        // This check ignores the request code, so any cancelled result closes the screen while no
        // coupon has been accepted; rejected scans are not kept in coupons, so a cancel after only
        // rejections still closes it.
        if (resultCode == RESULT_CANCELED) {
            if (resultPresenter.coupons.isEmpty()) {
                finish()
            }
        }
    }

    companion object

    /**
     * Mixes two row kinds in one list: HeaderScanned items, and everything else, which is treated
     * as a coupon row.
     */
    private class ScannedItemsAdapter(items: List<Any>) : TextListAdapter<Any>(items) {

        /**
         * The layout resource id doubles as the view type, so createViewHolder can switch on the
         * same ids; for example a HeaderScanned gets item_header_scanned_voucher and then a
         * HeaderScannedViewHolder.
         */
        override fun getViewType(position: Int, item: Any): Int =
            when (item) {
                is HeaderScanned -> R.layout.item_header_scanned_voucher
                else -> R.layout.item_scanned_voucher
            }

        override fun createViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                R.layout.item_header_scanned_voucher -> HeaderScannedViewHolder(view)
                else -> CouponScannedViewHolder(view)
            }
    }
}
