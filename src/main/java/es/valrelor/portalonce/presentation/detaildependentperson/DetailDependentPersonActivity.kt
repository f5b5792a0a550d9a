/*
 * Shows a read-only detail screen for a DependentPerson passed in through the launching intent.
 * onCreate attaches the injected presenter and sets up the toolbar. It then turns each field of
 * the person into a label/value pair and hands the list to a CustomEditTextFragment. The presenter
 * is a lateinit field, so injection through initInjection must have happened before onCreate reads
 * it.
 */
package es.valrelor.portalonce.presentation.detaildependentperson

import android.os.Bundle
import android.view.MenuItem
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.DependentPerson
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.common.CommonPresenter
import es.valrelor.portalonce.presentation.common.listdatafragment.DataItem
import es.valrelor.portalonce.presentation.common.listdatafragment.ListDataItem
import ui.edittext.CustomEditTextFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_detail_dependent_person.*
import utils.StringUtils
import app.util.replaceFragment as addFragment

class DetailDependentPersonActivity : BaseActivity() {

    /**
     * Reading this field before injection throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var presenter: CommonPresenter

    companion object {}

    override fun getLayoutId(): Int = R.layout.activity_detail_dependent_person

    override fun createPresenter(): BasePresenter<BaseView> {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is attached before updateState, so the presenter has a view to act on.
        presenter.attachView(this)
        presenter.updateState(true)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        title = getString(R.string.data_tax_title_dependent_person)
        // Throws if the extra is missing or is not a DependentPerson.
        showDependentPersonData(getDependentPersonExtra())
        setNamePage(getString(R.string.tracking_screen_management_personalData_dependent_person))
    }

    private fun showDependentPersonData(person: DependentPerson) {
        // The order of the add calls is the order the rows appear. Each value goes through
        // formatValue with this activity as context.
        val dataList = ArrayList<DataItem>()
        dataList.add(DataItem(R.string.data_tax_date, StringUtils.formatValue(person.dataValidity, this)))
        dataList.add(DataItem(R.string.personalInfo_nif, StringUtils.formatValue(person.nif, this)))
        dataList.add(DataItem(R.string.personalInfo_birthdate, StringUtils.formatValue(person.birthday, this)))
        dataList.add(DataItem(R.string.data_name, StringUtils.formatValue(person.name, this)))
        dataList.add(DataItem(R.string.data_1surname, StringUtils.formatValue(person.middleName, this)))
        dataList.add(DataItem(R.string.data_2surname, StringUtils.formatValue(person.lastName, this)))
        dataList.add(DataItem(R.string.relation, StringUtils.formatValue(person.relationship, this)))
        dataList.add(DataItem(R.string.data_descendant, StringUtils.formatValue(person.fullDescendant, this)))
        dataList.add(DataItem(R.string.data_number_descendant, StringUtils.formatValue(person.numDescentands, this)))
        dataList.add(DataItem(R.string.data_tax_disability, StringUtils.formatValue(person.gradeDiscapacity, this)))
        dataList.add(DataItem(R.string.data_tax_type_disability, StringUtils.formatValue(person.typeDiscapacity, this)))
        dataList.add(DataItem(R.string.data_tax_help, StringUtils.formatValue(person.dependentPersonHelp, this)))
        dataList.add(DataItem(R.string.adoption_year, StringUtils.formatValue(person.adoptionYear, this)))
        val data = ListDataItem(0, dataList, R.string.data_tax_dependent_person_description)
        // Places the fragment in R.id.container.
        addFragment(CustomEditTextFragment.newInstance(data), R.id.container)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow acts like back, and returning true marks the item as handled.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The sender must put the extra under this same key.
     */
    private fun getDependentPersonExtra() = intent.getSerializableExtra("extra.id_dependent_person") as DependentPerson

    override fun initInjection() {
        // Fills presenter from the app component.
        appComponent.injectDetailDependentPerson(this)
    }
}
