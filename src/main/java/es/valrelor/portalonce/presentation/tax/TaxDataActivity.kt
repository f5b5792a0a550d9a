/*
 * Shows the user's tax data. Once the presenter is attached it loads the data and calls
 * fillTaxData. That method builds a labelled list of values, shows it in a CustomEditTextFragment,
 * and fills a RecyclerView with the dependent persons. Tapping a dependent opens that person's
 * detail screen through navigator. showNoData makes a label visible.
 */
package es.valrelor.portalonce.presentation.tax

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.content.ContextCompat as ContextColorCompat
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.DependentPerson
import es.valrelor.portalonce.domain.model.TaxDataModel
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.common.listdatafragment.DataItem
import es.valrelor.portalonce.presentation.common.listdatafragment.ListDataItem
import ui.edittext.CustomEditTextFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_tax_data.*
import app.util.FragmentNavigator
import utils.StringUtils

class TaxDataActivity : BaseActivity(), TaxDataView {

    @Inject
    lateinit var taxDataPresenter: TaxDataPresenter

    override fun getLayoutId() = R.layout.activity_tax_data

    override fun createPresenter(): BasePresenter<BaseView> = taxDataPresenter as BasePresenter<BaseView>

    /**
     * After the base retry handling runs, this screen closes instead of staying on the failed
     * load.
     */
    override fun onRetryRequested() {
        super.onRetryRequested()
        finish()
    }

    override fun initInjection() {
        appComponent.injectTaxData(this)
    }

    /**
     * attachView runs after super.onCreate so the injected presenter is available. The toolbar
     * gets an up arrow and an empty title.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        taxDataPresenter.attachView(this)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        title = ""
        setNamePage(getString(R.string.tracking_screen_management_personalData_taxData))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds twelve rows in a fixed order, each a string-resource label paired with a value passed
     * through toDisplayValue. The list is titled R.string.data_tax with
     * R.string.data_tax_description and added in a fragment to R.id.container. Each call adds a
     * new fragment and another divider decoration.
     */
    override fun fillTaxData(taxData: TaxDataModel) {
        val elements = mutableListOf<DataItem>()
        elements.add(DataItem(R.string.data_tax_date, StringUtils.toDisplayValue(taxData.dataValidity, this)))
        elements.add(DataItem(R.string.data_tax_family, StringUtils.toDisplayValue(taxData.taxFamily, this)))
        elements.add(DataItem(R.string.data_tax_NIF, StringUtils.toDisplayValue(taxData.taxNIF, this)))
        elements.add(
            DataItem(
                R.string.data_tax_disability,
                StringUtils.toDisplayValue(taxData.gradeDiscapacity, this)
            )
        )
        elements.add(DataItem(R.string.data_tax_help, StringUtils.toDisplayValue(taxData.taxHelp, this)))
        elements.add(
            DataItem(
                R.string.data_tax_certificate_disability,
                StringUtils.toDisplayValue(taxData.taxCertificateDisability, this)
            )
        )
        elements.add(
            DataItem(
                R.string.data_tax_certificate_help,
                StringUtils.toDisplayValue(taxData.taxCertificateHelper, this)
            )
        )
        elements.add(
            DataItem(
                R.string.data_tax_certificate_disability_parental,
                StringUtils.toDisplayValue(taxData.taxCertificateDisabilityParental, this)
            )
        )
        // Pension and annuity are trimmed and then run through formatAmount before toDisplayValue,
        // so surrounding spaces never reach the formatter.
        elements.add(
            DataItem(
                R.string.data_tax_pension,
                StringUtils.toDisplayValue(
                    StringUtils.formatAmount(taxData.taxPension.trim()),
                    this
                )
            )
        )
        elements.add(
            DataItem(
                R.string.data_tax_annuity,
                StringUtils.toDisplayValue(
                    StringUtils.formatAmount(taxData.taxAnnuity.trim()),
                    this
                )
            )
        )
        elements.add(
            DataItem(
                R.string.data_tax_geographical,
                StringUtils.toDisplayValue(taxData.taxGeograhical, this)
            )
        )
        elements.add(DataItem(R.string.data_tax_house, StringUtils.toDisplayValue(taxData.taxHouse, this)))
        val listDataItem =
            ListDataItem(R.string.data_tax, elements, R.string.data_tax_description)
        val customEditTextFragment = CustomEditTextFragment.newInstance(listDataItem)
        FragmentNavigator.addFragment(this, customEditTextFragment, R.id.container)
        // The adapter receives the dependent list exactly as the model holds it, and each row tap
        // is routed to onDependentPersonClicked.
        val adapter = TaxDataAdapter(taxData.listDependentPerson) {
            onDependentPersonClicked(it)
        }
        val layoutManager = LinearLayoutManager(this)
        // The safe calls skip the recycler setup when the synthetic lookup finds no such view in
        // the layout.
        recycler_dependent_person?.layoutManager = layoutManager
        recycler_dependent_person?.addItemDecoration(createDividerItemDecoration())
        recycler_dependent_person?.adapter = adapter
    }

    override fun showNoData() {
        noDataLabel.visibility = View.VISIBLE
    }

    /**
     * Vertical divider. The custom drawable replaces the default only when R.drawable.divider
     * resolves, because setDrawable rejects null.
     */
    private fun createDividerItemDecoration() =
        DividerItemDecoration(this, DividerItemDecoration.VERTICAL).also {
            val drawable = ContextColorCompat.getDrawable(this, R.drawable.divider)
            if(drawable != null) it.setDrawable(drawable)
        }

    /**
     * Opens the detail screen for the tapped dependent through navigator.
     */
    fun onDependentPersonClicked(dependentPerson: DependentPerson) {
        navigator.navigateToDependentPerson(this, dependentPerson)
    }
}
