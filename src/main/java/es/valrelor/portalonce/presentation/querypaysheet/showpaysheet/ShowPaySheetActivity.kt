/*
 * Shows a single pay sheet as a stack of sections and saves its PDF documents. onCreate attaches
 * the injected presenter and hands it the PaySheetModel taken from the intent. Each
 * ShowPaySheetView override builds a list of DataItem rows, wraps it in a ListDataItem and adds a
 * CustomEditTextFragment into a fixed container. There are three download paths: the pay sheet,
 * the hours annex and the IC annex. Each one checks storage permission first. When permission is
 * missing, it stores its save in saveOnGrant and requests the permission, and
 * onRequestPermissionsResult runs that stored save once permission is granted.
 */
package es.valrelor.portalonce.presentation.querypaysheet.showpaysheet

import app.util.FragmentNavigator
import utils.StringUtils
import extensions.show
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import es.valrelor.portalonce.R
import es.valrelor.portalonce.data.api.model.paysheetrequest.ConceptoItem
import es.valrelor.portalonce.data.api.model.paysheetrequest.ProductoResponse
import es.valrelor.portalonce.domain.model.PaySheetAnexoICModel
import es.valrelor.portalonce.domain.model.PaySheetModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.common.downloadfile.DownloadFileActivity
import es.valrelor.portalonce.presentation.common.listdatafragment.DataItem
import es.valrelor.portalonce.presentation.common.listdatafragment.ListDataItem
import es.valrelor.portalonce.presentation.utils.saveBase64ToDownloads
import ui.edittext.CustomEditTextFragment
import kotlinx.android.synthetic.main.activity_show_paysheet.*
import java.io.File
import javax.inject.Inject

/**
 * Works as both the screen and the ShowPaySheetView the presenter is given. Download,
 * permission-request and notification helpers such as hasStoragePermission,
 * requestStoragePermission, requestCode and showDownloadNotification come from
 * DownloadFileActivity.
 */
class ShowPaySheetActivity : DownloadFileActivity(),
        ShowPaySheetView {

    /**
     * Filled by initInjection through appComponent. Because it is lateinit, reading it before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var showPaySheetPresenter: ShowPaySheetPresenter

    /**
     * Re-reads and casts the "extra_paySheet" extra on every access instead of caching it, so the
     * launching intent must carry a PaySheetModel under that key.
     */
    private val paySheet: PaySheetModel
        get() = intent.getSerializableExtra("extra_paySheet") as PaySheetModel

    /** The save that a storage grant resumes: the one whose button asked for it last. */
    private var saveOnGrant: () -> Unit = {}

    override fun getLayoutId(): Int = R.layout.activity_show_paysheet

    override fun initInjection() {
        appComponent.injectShowPaySheet(this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): BasePresenter<BaseView> = showPaySheetPresenter as BasePresenter<BaseView>

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is attached before showExtraPaySheet runs, so the presenter already holds this
        // view when it receives the pay sheet.
        showPaySheetPresenter.attachView(this)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarPaySheets))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        title = getString(R.string.detail_paysheet_title)

        // The pay sheet is handed to the presenter only after the toolbar and title are set up;
        // listeners are wired last.
        showPaySheetPresenter.showExtraPaySheet(paySheet)
        setListeners()
    }

    private fun setListeners() {
        // With permission already held, the PDF is saved at once. Otherwise the save is stored in
        // saveOnGrant before the request, so a later grant resumes this button's save rather than
        // an annex one.
        buttonDownloadPaySheet.setOnClickListener { view ->
            if (hasStoragePermission()) {
                showPaySheetPresenter.savePaySheetPdf()
            } else {
                saveOnGrant = { showPaySheetPresenter.savePaySheetPdf() }
                // The callback only forwards to onRequestPermissionsResult, so every grant or
                // denial is handled in one place.
                requestStoragePermission { requestCode, permissions, grantResults ->
                    onRequestPermissionsResult(requestCode, permissions, grantResults)
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the toolbar's home/up item is consumed here; it behaves like the back button and
        // returns true. Any other item goes to the superclass.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Shared by the pay sheet, hours annex and IC annex buttons; a grant resumes the save of the
     * button that asked for it.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Results for any other request code are ignored, so saveOnGrant runs only for this
        // activity's own storage request.
        if (requestCode == this.requestCode) {
            // The denial branch is taken as soon as any result is not granted. An empty
            // grantResults array skips this branch and falls to the else, which also runs
            // saveOnGrant.
            if (grantResults.isNotEmpty() && grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
                // The settings dialog appears only when the first result is denied and Android
                // reports no rationale to show, as happens after a permanent denial. A denial that
                // still allows a rationale does nothing.
                if (grantResults[0] == PackageManager.PERMISSION_DENIED &&
                        !shouldShowRequestPermissionRationale(permissions[0])) {
                    modalDialog.showStoragePermissionDialog(this) { FragmentNavigator.openAppSettings(this@ShowPaySheetActivity) }
                }
            } else {
                // saveOnGrant is not reset after it runs; it keeps the last stored save until
                // another button replaces it.
                saveOnGrant()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so each return to this screen is tracked
        // again.
        showPaySheetPresenter.trackScreenView()
    }

    override fun showPeriod(filename: String, data: String) {
        // The target file is built inside the app-specific external Downloads directory, and the
        // same File is passed on together with the bare filename.
        val filePath = File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), filename)
        // The base64 payload and target file go to saveBase64ToDownloads. Its returned id
        // identifies the notification shown next.
        val idtask = saveBase64ToDownloads(filename, data, this, filePath)

        showDownloadNotification(filename, idtask)
    }

    override fun showPaySheet(
            year: String?,
            real: String,
            equivalent: String,
            minimum: String,
            threshold: String,
            salesProducts: String,
            annualCommissions: String,
            otherProducts: String,
            otherAnnualCommissions: String,
            highPercentageSales: String,
            otherProductsSales: String
    ) {
        // Every row in this method, and in the methods below, is built with isEnabled set to
        // false. Four period rows are always present.
        val period = mutableListOf<DataItem>().apply {
            add(DataItem(R.string.detail_paysheet_real_period, real).apply {
                isEnabled = false
            })
            add(DataItem(R.string.detail_paysheet_equivalent_period, equivalent).apply {
                isEnabled = false
            })
            add(DataItem(R.string.detail_paysheet_minimum_sale_month, minimum).apply {
                isEnabled = false
            })
            add(DataItem(R.string.detail_paysheet_threshold_calculation, threshold).apply {
                isEnabled = false
            })
            // The product breakdown rows are only shown for years up to 2017
            if (year != null && year != "" && year.take(4).toInt() <= 2017) {
                add(DataItem(R.string.detail_paysheet_sales_products, salesProducts).apply {
                    isEnabled = false
                })
                // The same annual-commissions label is used twice, first for annualCommissions and
                // again for otherAnnualCommissions.
                add(DataItem(R.string.detail_paysheet_annual_commissions, annualCommissions).apply {
                    isEnabled = false
                })

                add(DataItem(R.string.section_sales_other_products, otherProducts).apply {
                    isEnabled = false
                })
                add(DataItem(R.string.detail_paysheet_annual_commissions, otherAnnualCommissions).apply {
                    isEnabled = false
                })

                add(DataItem(R.string.section_total_sales_percentage_high_awards, highPercentageSales).apply {
                    isEnabled = false
                })
                add(DataItem(R.string.detail_paysheet_sales_other_products, otherProductsSales).apply {
                    isEnabled = false
                })
            }
        }

        // The section title is the sales-commission string; the second argument is left at 0.
        val listDataItem = ListDataItem(R.string.detail_paysheet_title_sales_commission, 0, period)
        FragmentNavigator.addFragment(this, CustomEditTextFragment.newInstance(listDataItem), R.id.containerSalesCommission)
    }

    override fun showPaySheetDetails(
            workplace: String,
            ssInscription: String,
            paySheetType: String,
            period: String,
            surnameName: String,
            professionalCategory: String,
            job: String,
            irpfType: String,
            irpfBase: String,
            antiquity: String,
            ssAffiliation: String,
            employeeNumber: String,
            monthlyRemuneration: String,
            extraPayApportionment: String,
            baseIT: String,
            apportionment: String,
            total: String,
            group: String,
            oncePrice: String
    ) {

        // Nineteen rows, in the fixed order of the parameters, all placed in containerBill under
        // the bill title.
        val bill = mutableListOf<DataItem>().apply {
            add(DataItem(R.string.detail_paysheet_bill_workPlace, workplace).apply {
                isEnabled = false
            })
            add(DataItem(R.string.detail_paysheet_bill_ss, ssInscription).apply {
                isEnabled = false
            })
            add(DataItem(R.string.detail_paysheet_bill_paysheetType, paySheetType).apply {
                isEnabled = false
            })
            add(DataItem(R.string.time, period).apply {
                isEnabled = false
            })
            add(DataItem(R.string.detail_paysheet_lastname_name, surnameName).apply {
                isEnabled = false
            })
            add(DataItem(R.string.detail_paysheet_bill_group, professionalCategory).apply {
                isEnabled = false
            })
            add(DataItem(R.string.detail_paysheet_bill_work, job).apply {
                isEnabled = false
            })
            add(DataItem(R.string.detail_paysheet_bill_irpf, irpfType).apply {
                isEnabled = false
            })
            add(DataItem(R.string.detail_paysheet_bill_baseIrpf, irpfBase).apply {
                isEnabled = false
            })
            add(DataItem(R.string.detail_paysheet_bill_antiquity, antiquity).apply {
                isEnabled = false
            })
            add(DataItem(R.string.personalInfo_numberSS, ssAffiliation).apply {
                isEnabled = false
            })
            add(DataItem(R.string.personalInfo_nif, employeeNumber).apply {
                isEnabled = false
            })
            add(DataItem(R.string.detail_paysheet_monthly_remuneration, monthlyRemuneration).apply {
                isEnabled = false
            })
            add(DataItem(R.string.detail_paysheet_extra_pay, extraPayApportionment).apply {
                isEnabled = false
            })
            add(DataItem(R.string.detail_paysheet_base_IT, baseIT).apply {
                isEnabled = false
            })
            add(DataItem(R.string.detail_paysheet_bill_prorrata, apportionment).apply {
                isEnabled = false
            })
            add(DataItem(R.string.total, total).apply {
                isEnabled = false
            })
            add(DataItem(R.string.group, group).apply {
                isEnabled = false
            })
            add(DataItem(R.string.detail_paysheet_cotizacion, oncePrice).apply {
                isEnabled = false
            })
        }

        val listDataItem = ListDataItem(R.string.detail_paysheet_bill, 0, bill)
        FragmentNavigator
                .addFragment(this, CustomEditTextFragment.newInstance(listDataItem), R.id.containerBill)
    }

    override fun showSharesDetail(baseWorker: String, percentWorker: String, workerShare: String, baseCompany: String, percentCompany: String, companyShare: String, category: SharesCategory) {
        val data = mutableListOf<DataItem>()
        // BONUS gets only the worker share here. Every other category gets five rows: base,
        // percent and share for the worker, then base and percent for the company.
        when (category) {
            ShowPaySheetActivity.SharesCategory.BONUS -> {
                data.add(DataItem(R.string.detail_paysheet_bill_workerShare, workerShare).apply {
                    isEnabled = false
                })
            }
            else -> {
                data.add(DataItem(R.string.detail_paysheet_bill_baseWorker, baseWorker).apply {
                    isEnabled = false
                })

                data.add(DataItem(R.string.detail_paysheet_bill_percentWorker, percentWorker).apply {
                    isEnabled = false
                })

                data.add(DataItem(R.string.detail_paysheet_bill_workerShare, workerShare).apply {
                    isEnabled = false
                })

                data.add(DataItem(R.string.detail_paysheet_bill_baseCompany, baseCompany).apply {
                    isEnabled = false
                })

                data.add(DataItem(R.string.detail_paysheet_bill_percentCompany, percentCompany).apply {
                    isEnabled = false
                })
            }
        }
        // The company share is appended for every category. BONUS therefore ends with 2 rows and
        // every other category with 6.
        data.add(DataItem(R.string.detail_paysheet_bill_companyShare, companyShare).apply {
            isEnabled = false
        })

        // Both start at 0, but the when below has a branch for each of the eight SharesCategory
        // constants, so each call overwrites them with a header string and a container.
        var click = 0
        var containerId = 0
        when (category) {
            ShowPaySheetActivity.SharesCategory.CONTINGENCY -> {
                click = R.string.detail_paysheet_bill_contingency
                containerId = R.id.containerContingency
            }
            ShowPaySheetActivity.SharesCategory.UNEMPLOYMENT -> {
                click = R.string.detail_paysheet_bill_unemployment
                containerId = R.id.containerUnemployment
            }
            ShowPaySheetActivity.SharesCategory.VOCATIONAL_TRAINING -> {
                click = R.string.detail_paysheet_bill_vocationalTraining
                containerId = R.id.containerVocationalTraining
            }
            ShowPaySheetActivity.SharesCategory.FOGASA -> {
                click = R.string.detail_paysheet_bill_fogasa
                containerId = R.id.containerFogasa
            }
            ShowPaySheetActivity.SharesCategory.ATEP -> {
                click = R.string.detail_paysheet_bill_atep
                containerId = R.id.containerAtep
            }
            ShowPaySheetActivity.SharesCategory.EXTRA_GENERAL -> {
                click = R.string.detail_paysheet_bill_extraGeneral
                containerId = R.id.containerExtraGeneral
            }
            ShowPaySheetActivity.SharesCategory.EXTRA_FORCE -> {
                click = R.string.detail_paysheet_bill_extraForce
                containerId = R.id.containerExtraForce
            }
            ShowPaySheetActivity.SharesCategory.BONUS -> {
                click = R.string.detail_paysheet_bill_bonus
                containerId = R.id.containerBonus
            }
        }

        // Share sections have no title, only the per-category header, so each category lands in
        // its own container.
        val listDataItem = ListDataItem(0, click, data)
        FragmentNavigator
                .addFragment(this, CustomEditTextFragment.newInstance(listDataItem), containerId)
    }

    override fun showSalesDetail(real: String, equivalent: String, total: String, category: SalesCategory) {

        // Every category shows the same three rows; the category changes only the header, the
        // container and, for one category, the title.
        val data = mutableListOf<DataItem>()
        data.add(DataItem(R.string.detail_paysheet_sales_real, real).apply {
            isEnabled = false
        })
        data.add(DataItem(R.string.detail_paysheet_sales_equivalent, equivalent).apply {
            isEnabled = false
        })
        data.add(DataItem(R.string.detail_paysheet_sales_totalSales, total).apply {
            isEnabled = false
        })

        var title = 0
        var click = 0
        var containerId = 0
        when (category) {
            // Only HIGH_PERCENTAGE sets a section title. OTHER_PRODUCTS and SUMMARY keep title 0,
            // so the title appears once above the group.
            SalesCategory.HIGH_PERCENTAGE -> {
                title = R.string.detail_paysheet_sales_title
                click = R.string.detail_paysheet_sales_highPercentage
                containerId = R.id.containerSalesHighPercentage
            }
            SalesCategory.OTHER_PRODUCTS -> {
                click = R.string.detail_paysheet_sales_otherProducts
                containerId = R.id.containerSalesOtherProducts
            }
            SalesCategory.SUMMARY -> {
                click = R.string.detail_paysheet_sales_total
                containerId = R.id.containerSalesSummary
            }
        }

        val listDataItem = ListDataItem(title, click, data)
        FragmentNavigator
                .addFragment(this, CustomEditTextFragment.newInstance(listDataItem), containerId)
    }

    override fun showProductDetail(real: String, equivalent: String, total: String, accountPayment: String, paySheetType: String, productsList: List<ProductoResponse?>) {

        val listData = mutableListOf<DataItem>()

        listData.add(DataItem(R.string.detail_paysheet_sales_real, real).apply {
            isEnabled = false
        })
        listData.add(DataItem(R.string.detail_paysheet_sales_equivalent, equivalent).apply {
            isEnabled = false
        })
        listData.add(DataItem(R.string.detail_paysheet_sales_totalSales, total).apply {
            isEnabled = false
        })

        // An exact match on this literal pay-sheet-type string relabels the fourth row as an
        // annual-commission clearance. Any other value labels the same accountPayment as a payment
        // on account.
        if (paySheetType == "Liquidación anual de comisiones") {
            listData.add(DataItem(R.string.detail_paysheet_salesProducts_annualCommissionsClearance, accountPayment).apply {
                isEnabled = false
            })
        } else {
            listData.add(DataItem(R.string.detail_paysheet_salesProducts_accountPayment, accountPayment).apply {
                isEnabled = false
            })
        }

        var listDataItem: ListDataItem
        // productsList is used here only for its emptiness. When products exist, showProducts puts
        // the section title on its first product, so this total block drops it and the title is
        // shown once.
        if (productsList.isEmpty()) {
            listDataItem = ListDataItem(R.string.detail_paysheet_salesProducts_title, R.string.total, listData)
        } else {
            listDataItem = ListDataItem(0, R.string.total, listData)
        }
        FragmentNavigator.addFragment(this, CustomEditTextFragment.newInstance(listDataItem),
                R.id.containerSalesProductsTotal)

    }

    override fun showProducts(productsList: List<ProductoResponse?>, paySheetType: String) {

        // Each product becomes its own fragment, and all of them are added to
        // containerSalesProducts in list order.
        for (i in productsList.indices) {
            val productsListItem = mutableListOf<DataItem>()

            // Every element and every field read with !! must be non-null, or the loop stops with
            // a NullPointerException partway through.
            productsListItem.add(DataItem(R.string.detail_paysheet_sales_real, StringUtils.formatAmount(productsList[i]?.ventaReal!!)).apply {
                isEnabled = false
            })
            productsListItem.add(DataItem(R.string.detail_paysheet_sales_equivalent, StringUtils.formatAmount(productsList[i]?.ventaEquivalente!!)).apply {
                isEnabled = false
            })
            productsListItem.add(DataItem(R.string.detail_paysheet_sales_totalSales, StringUtils.formatAmount(productsList[i]?.ventaTotal!!)).apply {
                isEnabled = false
            })
            productsListItem.add(DataItem(R.string.sale_threshold, StringUtils.formatAmount(productsList[i]?.ventaUmbral!!)).apply {
                isEnabled = false
            })
            productsListItem.add(DataItem(R.string.detail_paysheet_salesProducts_totalCommission, StringUtils.formatAmount(productsList[i]?.ventaTotalComision!!)).apply {
                isEnabled = false
            })
            // The percentage is formatted with formatPercentage; every other product value goes
            // through formatAmount.
            productsListItem.add(DataItem(R.string.detail_paysheet_salesProducts_percentage, StringUtils.formatPercentage(productsList[i]?.porcentajeDeVenta!!)).apply {
                isEnabled = false
            })
            // This is the same literal test as in showProductDetail with the branches swapped;
            // pagoCuenta fills the row under either label.
            if (paySheetType != "Liquidación anual de comisiones") {
                productsListItem.add(DataItem(R.string.detail_paysheet_salesProducts_accountPayment, StringUtils.formatAmount(productsList[i]?.pagoCuenta!!)).apply {
                    isEnabled = false
                })
            } else {
                productsListItem.add(DataItem(R.string.detail_paysheet_salesProducts_annualCommissionsClearance, StringUtils.formatAmount(productsList[i]?.pagoCuenta!!)).apply {
                    isEnabled = false
                })
            }

            // Only the first product carries the section title. For example, with three products
            // only index 0 gets it, and each product's description is passed in both constructors.
            val listDataItem = if (i == 0) {
                ListDataItem(R.string.detail_paysheet_salesProducts_title,
                        productsListItem, productsList[i]?.productoDescripcion!!)
            } else {
                ListDataItem(productsListItem, productsList[i]?.productoDescripcion!!)
            }

            FragmentNavigator.addFragment(this, CustomEditTextFragment.newInstance(listDataItem),
                    R.id.containerSalesProducts)
        }
    }

    override fun showConcepts(concepts: List<ConceptoItem>, totalPerceptions: String, totalDeductions: String) {

        val percepciones = mutableListOf<DataItem>()
        val deducciones = mutableListOf<DataItem>()

        // Each concept adds one row to both lists, labelled by its concepto text rather than by a
        // string resource. Perceptions and deductions therefore stay aligned row for row.
        for (concept in concepts) {
            percepciones.add(DataItem(0, concept?.concepto!!, StringUtils.formatAmount(concept.percepciones)).apply {
                isEnabled = false
            })

            deducciones.add(DataItem(0, concept.concepto!!, StringUtils.formatAmount(concept.deducciones!!)).apply {
                isEnabled = false
            })

        }
        // Both total rows are appended after all concept rows and are built without setting
        // isEnabled.
        percepciones.add(DataItem(R.string.detail_paysheet_perceptions_totalPerceptions, totalPerceptions))
        deducciones.add(DataItem(R.string.detail_paysheet_perceptions_totalDeductions, totalDeductions))

        // The perceptions block has no title. The concepts title sits on the deductions block,
        // which is added to its own container after this one.
        val listData = ListDataItem(0, R.string.detail_paysheet_bill_perceptions, percepciones)

        FragmentNavigator.addFragment(this, CustomEditTextFragment.newInstance(listData),
                R.id.containerPerceptions)

        val listDataItem = ListDataItem(R.string.detail_paysheet_bill_concepts,
                R.string.detail_paysheet_bill_deductions, deducciones)
        FragmentNavigator.addFragment(this, CustomEditTextFragment.newInstance(listDataItem),
                R.id.containerDeductions)
    }

    override fun showOptions(incidents: List<String>) {

        val options = mutableListOf<DataItem>()
        // One row per incident with no label resource. An empty list still adds the fragment, with
        // only its header.
        for (i in incidents.indices) {
            options.add(DataItem(0, incidents[i]).apply {
                isEnabled = false
            })
        }
        val listDataItem = ListDataItem(0, R.string.detail_paysheet_title_incidents, options)
        FragmentNavigator.addFragment(this, CustomEditTextFragment.newInstance(listDataItem),
                R.id.containerIncidents)
    }

    override fun showPaySheetSummary(paidIn: String, monthPayhseet: String, hoursAnexo: List<String>, hoursAnexoPdf: String?, totalHours: String, signAnexo: String) {

        val summary = mutableListOf<DataItem>()

        // The paid-in row is the only one built with the three-argument form that ends in 2.
        summary.add(DataItem(R.string.paysheet_detail_paid_in, paidIn, 2).apply {
            isEnabled = false
        })

        // The legal text is a formatted string resource with monthPayhseet inserted, and it is
        // flagged as a text view, not a value row.
        summary.add(DataItem(0, String.format(getString(R.string.paysheet_detail_text_legal_anexo_hours), monthPayhseet)).apply {
            isTextView = true
            isEnabled = false
        })
        // The row count is 4 plus the number of hours lines. For example, three lines give seven
        // rows: paid-in, legal text, the three lines, total hours and the sign text.
        hoursAnexo.forEach {
            summary.add(DataItem(0, it).apply {
                isEnabled = false
            })
        }

        summary.add(DataItem(R.string.paysheet_detail_anexo_totalHours, totalHours).apply {
            isEnabled = false
        })
        summary.add(DataItem(0, signAnexo).apply {
            isEnabled = false
        })

        val listDataItem = ListDataItem(0, 0, summary)
        FragmentNavigator.addFragment(this, CustomEditTextFragment.newInstance(listDataItem),
                R.id.containerHoursAnexo)

        // The hours download button is revealed only when a PDF is present.
        hoursAnexoPdf?.let { buttonDownloadHoursAnexo.show() }

        // The listener is attached even when the PDF is null; onHoursAnexoClick then does nothing.
        buttonDownloadHoursAnexo.setOnClickListener { view ->
            onHoursAnexoClick(hoursAnexoPdf, this@ShowPaySheetActivity, view)
        }
    }

    /**
     * A grant after a permission prompt from here goes through onRequestPermissionsResult, which
     * then saves this annex.
     */
    private fun onHoursAnexoClick(hoursAnexoPdf: String?, activity: ShowPaySheetActivity, view: View) {
        // A null PDF makes the click a no-op. With permission, the annex is saved at once; without
        // it, the save is stored in saveOnGrant before the request is made.
        hoursAnexoPdf?.let { pdf ->
            if (activity.hasStoragePermission()) {
                showPaySheetPresenter.saveAnexoHoursPdf(pdf)
            } else {
                saveOnGrant = { showPaySheetPresenter.saveAnexoHoursPdf(pdf) }
                activity.requestStoragePermission { requestCode, permissions, grantResults ->
                    activity.onRequestPermissionsResult(requestCode, permissions, grantResults)
                }
            }
        }
    }

    override fun showAnnex(paySheetAnexoICModel: PaySheetAnexoICModel) {

        val summary = mutableListOf<DataItem>()

        // Three independent blocks follow: liquidations, extra draws and bonus participation. Each
        // is added only when its own data is present.
        paySheetAnexoICModel.liquidationList?.let { data ->
            if (data.isNotEmpty()) {
                // Each liquidation adds eight rows: a subtitle with the product concept, then
                // seven values. For example, two liquidations give sixteen rows. The percentage is
                // passed as given; the amounts are formatted.
                paySheetAnexoICModel.liquidationList?.forEach {
                    summary.add(DataItem(0, it.conceptProduct).apply {
                        isTextView = true
                        isTextViewSubtitle = true
                        isEnabled = false
                    })
                    summary.add(DataItem(R.string.paysheet_detail_anexo_ic_realsale, StringUtils.formatAmount(it.realSale)).apply {
                        isEnabled = false
                    })
                    summary.add(DataItem(R.string.paysheet_detail_anexo_ic_equivalentsale, StringUtils.formatAmount(it.equivalentSale)).apply {
                        isEnabled = false
                    })
                    summary.add(DataItem(R.string.paysheet_detail_anexo_ic_totalsale, StringUtils.formatAmount(it.totalSale)).apply {
                        isEnabled = false
                    })
                    summary.add(DataItem(R.string.paysheet_detail_anexo_ic_umbralsale, StringUtils.formatAmount(it.umbralSale)).apply {
                        isEnabled = false
                    })
                    summary.add(DataItem(R.string.paysheet_detail_anexo_ic_totalsale_commission, StringUtils.formatAmount(it.totalCommissionSale)).apply {
                        isEnabled = false
                    })
                    summary.add(DataItem(R.string.paysheet_detail_anexo_ic_percentage, it.percentage).apply {
                        isEnabled = false
                    })
                    summary.add(DataItem(R.string.paysheet_detail_anexo_ic_paid_bill, StringUtils.formatAmount(it.paid)).apply {
                        isEnabled = false
                    })
                }

                // When this block is added it carries both the IC annex title and the
                // annual-liquidation header.
                val listDataItem = ListDataItem(R.string.paysheet_detail_anexo_ic_title, R.string.paysheet_detail_anexo_ic_anual_liquidation, summary)
                FragmentNavigator.addFragment(this, CustomEditTextFragment.newInstance(listDataItem),
                        R.id.containerICAnexo)
            }
        }

        val itemsExtraListDraws = mutableListOf<DataItem>()

        paySheetAnexoICModel.extraDrawsList?.let { data ->
            if (data.isNotEmpty()) {
                // Each extra draw adds four rows: a subtitle with the draw name, real sale,
                // equivalent sale and the unformatted percentage. One draw gives four rows.
                paySheetAnexoICModel.extraDrawsList?.forEach {
                    itemsExtraListDraws.add(DataItem(0, it.drawName).apply {
                        isTextView = true
                        isTextViewSubtitle = true
                        isEnabled = false
                    })
                    itemsExtraListDraws.add(DataItem(R.string.paysheet_detail_anexo_ic_realsale, StringUtils.formatAmount(it.realSale)).apply {
                        isEnabled = false
                    })
                    itemsExtraListDraws.add(DataItem(R.string.paysheet_detail_anexo_ic_equivalentsale, StringUtils.formatAmount(it.equivalentSale)).apply {
                        isEnabled = false
                    })
                    itemsExtraListDraws.add(DataItem(R.string.paysheet_detail_anexo_ic_percentage, it.percentage).apply {
                        isEnabled = false
                    })
                }

                // The section title goes here only when there is no liquidation block above
                val titleResult = if (paySheetAnexoICModel.liquidationList.isNullOrEmpty())
                    R.string.paysheet_detail_anexo_ic_title else 0

                val listDataItemDraws = ListDataItem(titleResult, R.string.paysheet_detail_anexo_ic_draws_extra, itemsExtraListDraws)
                FragmentNavigator.addFragment(this, CustomEditTextFragment.newInstance(listDataItemDraws),
                        R.id.containerICDrawsAnexo)
            }
        }

        val bonusList = mutableListOf<DataItem>()
        // The bonus block, the IC download button and its click listener all depend on hasData.
        // When it is false, the button gets no listener from here.
        if (paySheetAnexoICModel.hasData) {
            bonusList.add(DataItem(R.string.paysheet_detail_anexo_ic_bonus_total_import, StringUtils.formatAmount(paySheetAnexoICModel.importTotalPrima)).apply {
                isEnabled = false
            })
            bonusList.add(DataItem(R.string.paysheet_detail_anexo_ic_bonus_destinatary, paySheetAnexoICModel.destinataryPrima).apply {
                isEnabled = false
            })

            val listDataItemPartPrima = ListDataItem(0, R.string.paysheet_detail_anexo_ic_bonus_participation, bonusList)
            FragmentNavigator.addFragment(this, CustomEditTextFragment.newInstance(listDataItemPartPrima),
                    R.id.containerICBonusAnexo)

            // The button is revealed only when pdfAnexo is non-null, but the listener is set
            // either way; onAnexoICClick ignores a null PDF.
            paySheetAnexoICModel.pdfAnexo?.let { buttonDownloadICAnexo.show() }
            buttonDownloadICAnexo.setOnClickListener {
                paySheetAnexoICModel.let { model ->
                    onAnexoICClick(model, this@ShowPaySheetActivity, it)
                }
            }
        }
    }

    /**
     * As with the hours annex, a grant that arrives after a prompt resumes this IC annex save.
     */
    private fun onAnexoICClick(paySheetAnexoICModel: PaySheetAnexoICModel, activity: ShowPaySheetActivity, view: View) {
        // A null pdfAnexo makes the click a no-op. Otherwise this mirrors the hours annex: save
        // now with permission, or store the save in saveOnGrant and request permission.
        paySheetAnexoICModel.pdfAnexo?.let { pdf ->
            if (activity.hasStoragePermission()) {
                showPaySheetPresenter.saveAnexoIcPdf(pdf)
            } else {
                saveOnGrant = { showPaySheetPresenter.saveAnexoIcPdf(pdf) }
                activity.requestStoragePermission { requestCode, permissions, grantResults ->
                    activity.onRequestPermissionsResult(requestCode, permissions, grantResults)
                }
            }
        }
    }

    override fun showError(liquidToPerceive: String) {

        // Despite the method name, this shows liquidToPerceive as a single unlabelled row under
        // the perceive-money header in containerLiquidToPerceive.
        val details = mutableListOf<DataItem>().apply {
            add(DataItem(0, liquidToPerceive).apply {
                isEnabled = false
            })
        }

        val listDataItem = ListDataItem(0, R.string.detail_paysheet_perceive_money, details)
        FragmentNavigator.addFragment(this, CustomEditTextFragment.newInstance(listDataItem),
                R.id.containerLiquidToPerceive)
    }

    override fun showMessage5(period: String) {

        // The period string is the only row, shown under the sales title and the settlement-period
        // header in containerSales.
        val details = mutableListOf<DataItem>().apply {
            add(DataItem(0, period).apply {
                isEnabled = false
            })
        }

        val listDataItem = ListDataItem(R.string.detail_paysheet_sales,
                R.string.detail_paysheet_sales_settlemen_period, details)
        FragmentNavigator.addFragment(this, CustomEditTextFragment.newInstance(listDataItem),
                R.id.containerSales)
    }

    /**
     * Chooses the header, the container and whether there is a title in showSalesDetail. A new
     * constant needs its own branch there.
     */
    enum class SalesCategory {
        HIGH_PERCENTAGE,
        OTHER_PRODUCTS,
        SUMMARY
    }

    /**
     * Chooses the row set and the header/container pair in showSharesDetail. A new constant needs
     * a branch in the second when there, or click and containerId stay 0.
     */
    enum class SharesCategory {
        CONTINGENCY,
        UNEMPLOYMENT,
        VOCATIONAL_TRAINING,
        FOGASA,
        ATEP,
        EXTRA_GENERAL,
        EXTRA_FORCE,
        BONUS
    }

}
