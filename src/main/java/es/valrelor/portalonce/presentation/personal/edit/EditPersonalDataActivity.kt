/*
 * Activity for editing a user's contact details and postal address, driven by
 * EditPersonalDataPresenter in both directions. On creation it reads the User from the launching
 * intent and hands it to the presenter. The presenter fills the screen back through the view
 * callbacks: the lists of street types, provinces and cities, the current data, field errors, a
 * confirmation dialog and success. Picking a province goes through the observed idProvince
 * property, which clears the city and asks the presenter for that province's cities. Saving
 * collects every field as a string and sends them to submitPersonalData, and each exit path sets
 * the activity result the caller sees.
 */
package es.valrelor.portalonce.presentation.personal.edit

import app.util.FragmentNavigator
import extensions.show
import utils.StringUtils
import views.EditPersonalDataView
import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import app.domain.selector.CodeItem
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.User
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.common.listdatafragment.DataItem
import es.valrelor.portalonce.presentation.common.listdatafragment.ListDataItem
import ui.edittext.CustomEditTextFragment
import javax.inject.Inject
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.android.synthetic.main.activity_edit_personal_data.*

class EditPersonalDataActivity : BaseActivity(), EditPersonalDataView {

    @Inject
    lateinit var editPersonalDataPresenter: EditPersonalDataPresenter

    // Reloads the cities whenever the selected province changes.
    private var idProvince: String by object : ObservableProperty<String>("") {
        override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
            // The equality check means choosing the same province again keeps the chosen city and
            // skips a reload. Because the property starts at "", the first non-empty province code
            // always triggers a load.
            if (oldValue != newValue) {
                // The old city is cleared before the reload, so getCity cannot return a code from
                // the previous province's list while the new cities are loading.
                inputCity.clearSelection()
                editPersonalDataPresenter.loadCities(newValue)
            }
        }
    }

    override fun initInjection() {
        appComponent.injectEditPersonalData(this)
    }

    // Because of type erasure, the BaseView type argument is not checked at runtime. Only the cast
    // to BasePresenter itself is checked.
    override fun createPresenter(): BasePresenter<BaseView> = editPersonalDataPresenter as BasePresenter<BaseView>

    override fun getLayoutId(): Int = R.layout.activity_edit_personal_data

    // Listeners are wired in initView before the presenter is attached and given the user, so
    // callbacks from onUserLoaded land on fields that already react. editPersonalDataPresenter is
    // lateinit, so it must be injected before these lines run or they throw
    // UninitializedPropertyAccessException.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        setupToolbar()
        editPersonalDataPresenter.attachView(this)
        // getExtraUser may yield null, and the presenter receives that null as is.
        editPersonalDataPresenter.onUserLoaded(getExtraUser())
        // Keeps the soft keyboard hidden when the form opens, even if a text field takes focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        setNamePage(getString(R.string.tracking_screen_management_personalData_personalInfo_edit))
    }

    private fun setupListeners() {
        saveButton.setOnClickListener { submitForm(it) }
        inputProvince.setListener { onProvinceSelected(it) }
    }

    // The safe cast gives null both when the extra is absent and when it holds something other
    // than a User.
    private fun getExtraUser(): User? = intent.getSerializableExtra("extra.user") as? User
    // A missing extra reads as false, which makes back and dismiss fall through to the base
    // behaviour.
    private fun getHasCompleteName(): Boolean {
        return intent.getBooleanExtra("extra.has.complete.name", false)
    }

    private fun getPhone(): String = inputPhone.text
    // When nothing is selected, the code becomes "" rather than null, so the presenter always gets
    // non-null strings. The province and city getters below follow the same rule.
    private fun getStreetType(): String = inputTypeStreet.getElementSelected()?.code.orEmpty()
    private fun getStreetName(): String = inputStreetName.text
    private fun getNumber(): String = inputNumber.text
    private fun getBlock(): String = blockView.text
    private fun getAddressFloor(): String = floorView.text
    private fun getAddressComplement(): String = complementView.text
    private fun getPostalCode(): String = inputPostalCode.text

    private fun getProvince(): String = inputProvince.getElementSelected()?.code.orEmpty()

    private fun getCity(): String = inputCity.getElementSelected()?.code.orEmpty()
    private fun getEmail(): String = inputEmail.text
    private fun getEmailConfirm(): String = inputEmailConfirm.text
    private fun getNameCard(): String = inputNameCard.text

    // The intent extra is read again for every getExtraUser call. Without a user, dni is "" and
    // isSeller is false, so the seller branch is never taken. sellerDni is taken from the
    // name-card field.
    private fun submitForm(view: View) {
        val nif = getExtraUser()?.nif.orEmpty()
        editPersonalDataPresenter.submitPersonalData(
            phone = getPhone(),
            typeStreet = getStreetType(),
            nameStreet = getStreetName(),
            number = getNumber(),
            postalCode = getPostalCode(),
            province = getProvince(),
            city = getCity(),
            floor = getBlock(),
            stairs = getAddressComplement(),
            portal = getAddressFloor(),
            email = getEmail(),
            confirmEmail = getEmailConfirm(),
            dni = nif,
            isSeller = getExtraUser()?.isSellerUser ?: false,
            sellerDni = getNameCard()
        )
    }

    // Assigning through the delegate runs afterChange on idProvince. That is the only path from
    // the province picker to loading cities.
    private fun onProvinceSelected(view: View) {
        idProvince = inputProvince.getElementSelected()?.code.orEmpty()
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbarView)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        title = getString(R.string.edit)
    }

    private fun initView() {
        setupListeners()
    }

    override fun selectCity(city: String) {
        inputCity.selectById(city)
    }

    override fun setCities(cities: List<CodeItem>) {
        inputCity.setListFromList(cities)
    }

    override fun setProvinces(provinces: List<CodeItem>) {
        inputProvince.setListFromList(provinces)
    }

    override fun setTypeStreets(typeStreet: List<CodeItem>) {
        inputTypeStreet.setListFromList(typeStreet)
    }

    // The result is set before finish so the caller receives RESULT_FIRST_USER. This tells it the
    // data was saved, unlike the RESULT_CANCELED used by the back and dismiss paths.
    override fun showSuccess() {
        navigator.showSuccessMessage(this)
        setResult(Activity.RESULT_FIRST_USER)
        finish()
    }

    // Identity fields are collected into a read-only list shown by CustomEditTextFragment in
    // R.id.container. Each value first passes through StringUtils.valueOrDefault with this
    // activity as context. Address, phone and email go straight into the editable inputs.
    override fun setPersonalData(user: User) {
        val dataList = ArrayList<DataItem>().apply {
            add(
                DataItem(R.string.data_name, StringUtils.valueOrDefault(user.name, this@EditPersonalDataActivity))
            )
            add(
                DataItem(R.string.data_1surname, StringUtils.valueOrDefault(user.middleName, this@EditPersonalDataActivity))
            )
            add(
                DataItem(R.string.data_2surname, StringUtils.valueOrDefault(user.lastName, this@EditPersonalDataActivity))
            )
            add(
                DataItem(R.string.personalInfo_nif, StringUtils.valueOrDefault(user.nif, this@EditPersonalDataActivity))
            )
            add(
                DataItem(R.string.personalInfo_numberSS, StringUtils.valueOrDefault(user.noAffiliation, this@EditPersonalDataActivity))
            )
            add(
                DataItem(R.string.personalInfo_birthdate, StringUtils.valueOrDefault(user.birthday, this@EditPersonalDataActivity))
            )
            add(
                DataItem(R.string.personalInfo_cityBirth, StringUtils.valueOrDefault(user.cityBirth, this@EditPersonalDataActivity))
            )
            add(
                DataItem(R.string.personalInfo_provinceBirth, StringUtils.valueOrDefault(user.provinceBirth, this@EditPersonalDataActivity))
            )
            add(
                DataItem(R.string.personalInfo_countryBirth, StringUtils.valueOrDefault(user.countryBirth, this@EditPersonalDataActivity))
            )
            add(
                DataItem(R.string.personalInfo_nationality, StringUtils.valueOrDefault(user.nationality, this@EditPersonalDataActivity))
            )
        }
        // Only seller users get the name-card field shown and prefilled. For other users its
        // visibility stays as the layout sets it. A null nameCard leaves the field's text as it
        // was.
        if (user.isSellerUser) {
            inputNameCard.show()
            user.nameCard?.let { inputNameCard.setText(it) }
        }
        val address = user.address
        inputTypeStreet.selectById(address.codeTypeStreet)
        inputStreetName.setText(address.street)
        inputStreetName.swapEditTextId()
        inputNumber.setText(address.number)
        inputNumber.swapEditTextId()
        blockView.setText(address.portalPiso)
        blockView.swapEditTextId()
        floorView.setText(address.door)
        floorView.swapEditTextId()
        complementView.setText(address.stair)
        complementView.swapEditTextId()
        inputPostalCode.setText(address.postalCode)
        inputPostalCode.swapEditTextId()
        // The province is selected before the city, each by stored code. The city list depends on
        // the province through idProvince.
        inputProvince.selectById(address.codeProvince)
        inputCity.selectById(address.codeCity)
        inputPhone.setText(user.phone)
        inputPhone.swapEditTextId()
        inputEmail.setText(user.email)
        inputEmail.swapEditTextId()
        val listData = ListDataItem(0, dataList, 0)
        FragmentNavigator.addFragment(this, CustomEditTextFragment.newInstance(listData), R.id.container)
    }

    // Every error callback passes a message resource and the failing field to
    // showNestedScrollError together with nestedScrollView. Blank fields share
    // R.string.error_emptyField, while format and mismatch errors use their own messages.
    override fun showPhoneError() {
        showNestedScrollError(R.string.error_phone, inputPhone, nestedScrollView)
    }

    override fun showTypeStreetError() {
        showNestedScrollError(R.string.error_emptyField, inputTypeStreet, nestedScrollView)
    }

    override fun showNameStreetError() {
        showNestedScrollError(R.string.error_emptyField, inputStreetName, nestedScrollView)
    }

    override fun showNumberError() {
        showNestedScrollError(R.string.error_emptyField, inputNumber, nestedScrollView)
    }

    override fun showPostalCodeError() {
        showNestedScrollError(R.string.error_emptyField, inputPostalCode, nestedScrollView)
    }

    override fun showProvinceError() {
        showNestedScrollError(R.string.error_emptyField, inputProvince, nestedScrollView)
    }

    override fun showCityError() {
        showNestedScrollError(R.string.error_emptyField, inputCity, nestedScrollView)
    }

    override fun showSellerDniError() {
        showNestedScrollError(R.string.error_emptyField, inputNameCard, nestedScrollView)
    }

    override fun showEmailRequiredError() {
        showNestedScrollError(R.string.error_emptyField, inputEmail, nestedScrollView)
    }

    override fun showConfirmEmailRequiredError() {
        showNestedScrollError(R.string.error_emptyField, inputEmailConfirm, nestedScrollView)
    }

    override fun showEmailInvalidError() {
        showNestedScrollError(R.string.error_email, inputEmail, nestedScrollView)
    }

    override fun showConfirmEmailInvalidError() {
        showNestedScrollError(R.string.error_email, inputEmailConfirm, nestedScrollView)
    }

    // A mismatch is shown on the confirmation field, not on the first email field.
    override fun showEmailMismatchError() {
        showNestedScrollError(R.string.error_email_confirm, inputEmailConfirm, nestedScrollView)
    }

    // "Yes" calls confirmMoveCenter(true) and "No" calls confirmMoveCenter(false), so the
    // presenter decides what happens next in both cases.
    override fun showMoveCenterDialog() {
        modalDialog.showDialogWithButtons(
            this,
            getString(R.string.message_alert_move_center_edit_personal_data),
            DialogInterface.OnClickListener { dialog, which ->
                onMoveCenterConfirm(dialog, which)
            },
            DialogInterface.OnClickListener { dialog, which ->
                onMoveCenterCancel(dialog, which)
            },
            getString(R.string.yes),
            getString(R.string.no),
            false
        )
    }

    private fun onMoveCenterConfirm(dialog: DialogInterface, which: Int) {
        editPersonalDataPresenter.confirmMoveCenter(true)
    }
    private fun onMoveCenterCancel(dialog: DialogInterface, which: Int) {
        editPersonalDataPresenter.confirmMoveCenter(false)
    }

    // If the intent flagged a complete name, leaving finishes with RESULT_CANCELED. Otherwise,
    // including when the extra is missing, BaseActivity's back handling runs.
    override fun onBackPressed() {
        when (getHasCompleteName()) {
            true -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
            else -> super.onBackPressed()
        }
    }
    // Dismiss requests follow the same complete-name rule as the back button.
    override fun onDismissRequested() {
        when (getHasCompleteName()) {
            true -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
            else -> super.onDismissRequested()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow goes through onBackPressed, so it gets the same complete-name
            // handling and result code as the hardware back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object
}
