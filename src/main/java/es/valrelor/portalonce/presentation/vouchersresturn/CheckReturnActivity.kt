/*
 * Lets the user pick a day, asks the presenter for the coupons returned on that day, and shows
 * them as a list with a header row or as an empty state. Clicking Consult validates the date and
 * calls CheckReturnPresenter.consultCoupons. The presenter answers through showReturnedVouchers or
 * showEmptyState9. Coming back from the scanner resets the screen. Every view is fetched with
 * findViewById each time it is used, so no view references are kept between calls.
 */
package es.valrelor.portalonce.presentation.vouchersresturn

import androidx.core.content.ContextCompat
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.portalonce.R
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.passwordmanager.core.presentation.widgets.TextSelectorDate as EditTextSelectorDateView
import extensions.hide
import extensions.show
import java.util.Calendar
import javax.inject.Inject
import app.domain.request.ListItem
import views.ShowRequestsView

class CheckReturnActivity : BaseActivity(), ShowRequestsView {

    companion object {
        /**
         * onActivityResult uses this code to tell a scanner result apart from other results.
         */
        private const val REQUEST_CODE_SCANNER = 2
    }

    @Inject
    lateinit var presenter: CheckReturnPresenter

    override fun getLayoutId() = R.layout.activity_check_return

    override fun initInjection() {
        appComponent.injectCheckReturn(this)
    }

    override fun createPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    /**
     * The presenter is attached before any listener is set, so a Consult click can never reach the
     * presenter before it has a view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        initToolbar()
        initListeners()
        initDatePicker()
        initRecyclerView()
        setNamePage(getString(R.string.tracking_screen_return_coupon_query))
    }

    /**
     * Limits choices to a range that ends at the current moment and starts at a fixed day; the
     * picked value is read later through getValueCalendar.
     */
    private fun initDatePicker() {
        with(findViewById<EditTextSelectorDateView>(R.id.dateSelector)) {
            setFormatterDate("dd/MM/yyyy")
            val calendar = Calendar.getInstance()
            setMaxDate(calendar)
            // Every time field below the day is zeroed so the lower bound falls exactly at
            // midnight and does not keep the current clock time.
            val minCalendar = Calendar.getInstance()
            minCalendar.set(Calendar.YEAR, 2022)
            minCalendar.set(Calendar.MONTH, 0)
            minCalendar.set(Calendar.DAY_OF_MONTH, 1)
            minCalendar[Calendar.HOUR_OF_DAY] = 0
            minCalendar[Calendar.MINUTE] = 0
            minCalendar[Calendar.SECOND] = 0
            minCalendar[Calendar.MILLISECOND] = 0
            setMinDate(minCalendar)
            setPreviousDateDisabled(true)
        }
    }

    private fun initListeners() {
        findViewById<Button>(R.id.btnConsult).setOnClickListener {
            // Only a date that passes the widget's own validation is sent; otherwise the click
            // does nothing here.
            if (findViewById<EditTextSelectorDateView>(R.id.dateSelector).validate()) {
                presenter.consultCoupons(findViewById<EditTextSelectorDateView>(R.id.dateSelector).getValueCalendar())
            }
        }

        findViewById<Button>(R.id.btnScan).setOnClickListener {
            navigator.openScannerResult(this)
        }
    }

    private fun initRecyclerView() {
        // Safe calls mean a layout without this view simply skips the setup.
        findViewById<RecyclerView>(R.id.rvReturnedVouchers)?.layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvReturnedVouchers)?.addItemDecoration(createDivider())
        findViewById<RecyclerView>(R.id.rvReturnedVouchers)?.isNestedScrollingEnabled = false
    }

    private fun createDivider(): DividerItemDecoration {
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        val dividerDrawable = ContextCompat.getDrawable(this, R.drawable.divider)
        return DividerItemDecoration(this, LinearLayoutManager.VERTICAL).apply {
            dividerDrawable?.let {
                setDrawable(it)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code is handled alike, including a cancelled scan: the date is cleared and
        // both the list and the empty state are hidden, leaving only the form.
        if (requestCode == REQUEST_CODE_SCANNER) {
            findViewById<EditTextSelectorDateView>(R.id.dateSelector).clear()
            findViewById<ConstraintLayout>(R.id.clEmtpyList).hide()
            findViewById<RecyclerView>(R.id.rvReturnedVouchers).hide()
        }
    }

    private fun initToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Clears the activity title so no text shows next to the up arrow.
        title = ""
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

    /**
     * The header is inserted into the caller's list itself, so the presenter's list grows by one.
     * For example, three coupons become four rows, with the header at index 0 and the first coupon
     * at index 1.
     */
    override fun showReturnedVouchers(returnedCoupons: MutableList<Any>) {
        findViewById<ConstraintLayout>(R.id.clEmtpyList).hide()
        // Header row shown above the returned vouchers
        returnedCoupons.add(0, ListItem())
        val returnedAdapter = CheckReturnAdapter(returnedCoupons)

        findViewById<RecyclerView>(R.id.rvReturnedVouchers)?.adapter = returnedAdapter
        findViewById<RecyclerView>(R.id.rvReturnedVouchers).visibility = View.VISIBLE

        // Child views exist only after layout, so focus is requested from the first global layout
        // pass that follows setting the adapter.
        findViewById<RecyclerView>(R.id.rvReturnedVouchers).viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Focus the first voucher row, right after the header
                findViewById<RecyclerView>(R.id.rvReturnedVouchers).getChildAt(1)?.performAccessibilityAction(
                    AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                    null
                )
                // The listener removes itself, so focus moves once per call and does not jump back
                // on later layouts or scrolls.
                findViewById<RecyclerView>(R.id.rvReturnedVouchers).viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Focus is moved from the date field onto the empty-list text, both for input focus and for
     * accessibility, so the message is the next thing announced.
     */
    override fun showEmptyState9() {
        findViewById<RecyclerView>(R.id.rvReturnedVouchers).hide()
        findViewById<ConstraintLayout>(R.id.clEmtpyList).show()
        findViewById<EditTextSelectorDateView>(R.id.dateSelector).clearFocus()
        findViewById<AppCompatTextView>(R.id.tvEmptyList).requestFocus()
        findViewById<AppCompatTextView>(R.id.tvEmptyList).performAccessibilityAction(
            AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
            null
        )
    }
}
