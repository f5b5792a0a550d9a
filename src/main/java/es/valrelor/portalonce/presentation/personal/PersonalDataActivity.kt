/*
 * Shows the current user's personal data as a titled list of label and value rows, and lets the
 * user open an edit screen from the toolbar menu. The activity is the view for
 * PersonalDataPresenter. onCreate attaches it, which starts the load, and the presenter later
 * calls back showPersonalData with a User, or navigateToEdit when the edit item is chosen. Each
 * row pairs a string resource label with a user field, and the whole list goes to a
 * CustomEditTextFragment placed in the container view. When the edit screen returns result code 1,
 * the container is emptied and the data is requested again.
 */
package es.valrelor.portalonce.presentation.personal

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.User
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.common.listdatafragment.DataItem
import es.valrelor.portalonce.presentation.common.listdatafragment.ListDataItem
import app.util.replaceFragment
import extensions.textOrDefault
import ui.edittext.CustomEditTextFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_personal_data.*
import views.PersonalDataView

class PersonalDataActivity : BaseActivity(), PersonalDataView {

    /**
     * Filled by appComponent.injectPersonalData in initInjection. The same instance is handed to
     * the base class by createPresenter and is also called directly by this activity.
     */
    @Inject
    lateinit var personalDataPresenter: PersonalDataPresenter

    override fun getLayoutId(): Int {
        return R.layout.activity_personal_data
    }

    override fun createPresenter(): BasePresenter<BaseView> {
        // This unchecked cast lets the base class hold the presenter as a generic
        // BasePresenter<BaseView>.
        return personalDataPresenter as BasePresenter<BaseView>
    }

    override fun onRetryRequested() {
        super.onRetryRequested()
        // After the base retry handling runs, the screen is closed instead of reloading here.
        this.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 1: clear the shown data and load it again
        if (resultCode == 1) {
            // Clearing the old views first keeps the stale list out of sight while reloading.
            // requestData then shows progress and ends in showPersonalData, which places a new
            // fragment.
            container.removeAllViews()
            personalDataPresenter.requestData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Attaching the view starts the load, because the presenter's onViewAttached calls
        // requestData.
        personalDataPresenter.attachView(this)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // An empty title keeps the toolbar from showing the default activity label.
        title = ""
        setNamePage(getString(R.string.tracking_screen_management_personalData_personalInfo))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.personal_data_items, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.edit -> {
                // openEdit reads the user that the presenter loaded, so it needs the first load to
                // have finished.
                personalDataPresenter.openEdit()
                true
            }
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    override fun navigateToEdit(user: User) {
        navigator.openEditPersonalData(this, user)
    }

    override fun initInjection() {
        appComponent.injectPersonalData(this)
    }

    /**
     * Builds 19 rows, or 20 when isSellerUser adds the card name as the second row. Every field
     * except the full name goes through textOrDefault with this context. Example: name Ana,
     * middleName B and lastName C give a first row of "Ana B C".
     */
    override fun showPersonalData(user: User) {

        val dataItems: MutableList<DataItem> = mutableListOf()
        dataItems.add(DataItem(R.string.personalInfo_fullname, user.name + " " + user.middleName + " " + user.lastName))
        if (user.isSellerUser) {
            dataItems.add(DataItem(R.string.name_card_vest, user.nameCard.textOrDefault(this)))
        }
        dataItems.add(DataItem(R.string.personalInfo_nif, user.nif.textOrDefault(this)))
        dataItems.add(DataItem(R.string.personalInfo_numberSS, user.noAffiliation.textOrDefault(this)))
        dataItems.add(DataItem(R.string.personalInfo_birthdate, user.birthday.textOrDefault(this)))
        dataItems.add(DataItem(R.string.personalInfo_cityBirth, user.cityBirth.textOrDefault(this)))
        dataItems.add(DataItem(R.string.personalInfo_provinceBirth, user.provinceBirth.textOrDefault(this)))
        dataItems.add(DataItem(R.string.personalInfo_countryBirth, user.countryBirth.textOrDefault(this)))
        dataItems.add(DataItem(R.string.personalInfo_nationality, user.nationality.textOrDefault(this)))
        dataItems.add(DataItem(R.string.personalInfo_type_road, user.address.typeStreet.textOrDefault(this)))
        dataItems.add(DataItem(R.string.personalInfo_nameStreet, user.address.street.textOrDefault(this)))
        dataItems.add(DataItem(R.string.edit_form_number, user.address.number.textOrDefault(this)))
        dataItems.add(DataItem(R.string.edit_form_number_flat, user.address.portalPiso.textOrDefault(this)))
        dataItems.add(DataItem(R.string.edit_form_portal, user.address.door.textOrDefault(this)))
        dataItems.add(DataItem(R.string.edit_form_stairs, user.address.stair.textOrDefault(this)))
        dataItems.add(DataItem(R.string.cp, user.address.postalCode.textOrDefault(this)))
        dataItems.add(DataItem(R.string.personalInfo_town, user.address.city.textOrDefault(this)))
        dataItems.add(DataItem(R.string.personalInfo_province, user.address.province.textOrDefault(this)))
        dataItems.add(DataItem(R.string.phone, user.phone.textOrDefault(this)))
        dataItems.add(DataItem(R.string.edit_form_email, user.email.textOrDefault(this)))

        val titleItem = ListDataItem(title = R.string.personalInfo_title, listItems = dataItems)

        // Because the fragment is replaced rather than added, a reload swaps out the previous list
        // fragment in R.id.container.
        replaceFragment(
            CustomEditTextFragment.newInstance(titleItem),
            R.id.container
        )
    }
}
