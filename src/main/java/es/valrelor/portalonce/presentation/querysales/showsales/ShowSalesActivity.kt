/*
 * Shows the sales passed in the launching intent as a list and lets the user download them as a
 * PDF. The year, month, place and sales arrive as intent extras. The presenter's onViewAttached
 * calls fillSalesData to build the list, and a tapped row goes through the presenter back to
 * showSale. The download button checks storage permission before asking the presenter for the PDF,
 * which comes back through showDocument to be saved and announced.
 */
package es.valrelor.portalonce.presentation.querysales.showsales

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.view.MenuItem
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.content.ContextCompat as ContextColorCompat
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.SalesResult
import es.valrelor.portalonce.domain.model.result.SaleResult
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.common.downloadfile.DownloadFileActivity
import es.valrelor.portalonce.presentation.utils.saveBytesToDownloads
import app.util.openAppSettings
import kotlinx.android.synthetic.main.activity_show_sales.*
import java.io.File
import javax.inject.Inject

class ShowSalesActivity : DownloadFileActivity(), ShowSalesView {

    /**
     * Intent extra keys; whoever starts this screen must put its values under these names.
     */
    companion object {
        private const val EXTRA_YEAR = "extra_year"
        private const val EXTRA_MONTH = "extra_month"
        private const val EXTRA_PLACE = "extra_place"
        private const val EXTRA_SALES = "extra_sales"
    }

    @Inject
    lateinit var salesPresenter: ShowSalesPresenter

    override fun getLayoutId(): Int {
        return R.layout.activity_show_sales
    }

    /**
     * Hands the injected presenter to the base class, cast to the generic type; it must already be
     * injected, since reading the lateinit field earlier throws.
     */
    override fun createPresenter(): BasePresenter<BaseView> {
        return salesPresenter as BasePresenter<BaseView>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaches this activity as the presenter's view before any button can start a PDF request
        // that calls back into it.
        salesPresenter.attachView(this)
        // The toolbar must become the action bar first; otherwise the two null-checked calls below
        // do nothing.
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        title = getString(R.string.detail_paysheet_sales)

        setListeners()

        setNamePage(getString(R.string.tracking_screen_management_paySheet_seeSales))
    }

    /**
     * A missing year, month or place extra becomes an empty string, which is passed to the PDF
     * request as is.
     */
    private fun getExtraYear(): String {
        return intent.getStringExtra(EXTRA_YEAR) ?: ""
    }

    private fun getExtraMonth(): String {
        return intent.getStringExtra(EXTRA_MONTH) ?: ""
    }

    private fun getExtraPlace(): String {
        return intent.getStringExtra(EXTRA_PLACE) ?: ""
    }

    /**
     * The sales extra is required: if it is missing or is not a SalesResult, the cast throws.
     */
    private fun getExtraSales(): SalesResult {
        return intent.getSerializableExtra(EXTRA_SALES) as SalesResult
    }

    private fun createDividerDecoration(): DividerItemDecoration {
        val dividerDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        ContextColorCompat.getDrawable(this, R.drawable.divider)?.let {
            dividerDecoration.setDrawable(it)
        }
        return dividerDecoration
    }

    private fun setListeners() {
        btnDownloadSaleSheet.setOnClickListener {
            if (hasStoragePermission()) {
                salesPresenter.requestSalesPDF(getExtraYear(), getExtraMonth(), getExtraPlace())
            } else {
                // The permission result arrives in onRequestPermissionsResult, which repeats the
                // PDF request if access is granted.
                requestStoragePermission(::onRequestPermissionsResult)
            }
        }
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        // Only handle the permission request made by this screen
        if (requestCode == this.requestCode) {
            // An empty result array (request interrupted) is treated as not granted; once granted,
            // the PDF is requested just as a tap with permission would do.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                // We can now safely use the API we requested access to
                salesPresenter.requestSalesPDF(getExtraYear(), getExtraMonth(), getExtraPlace())
            } else {
                // Permission was denied
                if (grantResults.firstOrNull() == PackageManager.PERMISSION_DENIED) {
                    // After a denial, if the system will no longer show the prompt, the dialog
                    // sends the user to the app settings to grant access there.
                    if (!shouldShowRequestPermissionRationale(permissions[0])) {
                        modalDialog.showStoragePermissionDialog(this) { openAppSettings() }
                    }
                }
            }
        }
    }

    override fun initInjection() {
        appComponent.injectShowSales(this)
    }

    override fun showSale(sale: SaleResult) {
        navigator.showSaleDetail(sale, this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            item.itemId == android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Row taps go to the presenter, which calls showSale back on this activity to open the detail
     * screen.
     */
    override fun fillSalesData() {
        val salesAdapter = SalesAdapter(getExtraSales().sales) {
            salesPresenter.onSaleClicked(it)
        }

        val layoutManager = LinearLayoutManager(this)
        salesList?.apply {
            setLayoutManager(layoutManager)
            val dividerDecoration = createDividerDecoration()
            addItemDecoration(dividerDecoration)
            adapter = salesAdapter
        }
    }

    override fun showDocument(
            filename: String,
            data: ByteArray
    ) {
        // Writes the file under this app's external Downloads folder with the given name. The
        // notification points to the URI that saveBytesToDownloads returns.
        val filesDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        showDownloadNotification(
                fileName = filename,
                uri = saveBytesToDownloads(
                        fileName = filename,
                data = data,
                context = this,
                file = File(filesDir, filename)
            )
        )
    }
}
