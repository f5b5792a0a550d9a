/*
 * Drives the edit-personal-data screen: it loads the user's summary, then street types, provinces
 * and cities, fills the form once, validates and submits the edited address, and handles an
 * optional center-move confirmation. Each load runs through execute with a callback that starts
 * the next step, so the order is always summary, street types, provinces, then cities for the
 * user's province. The user property is filled from the summary or from onUserLoaded, and later
 * steps, submission, validation and confirmMoveCenter all read it. Progress is shown when a load
 * or submit starts and hidden in the last callback of that path.
 */
package es.valrelor.portalonce.presentation.personal.edit

import utils.StringUtils
import views.EditPersonalDataView
import app.interactors.GetLocationList
import app.interactors.GetProvince
import app.interactors.GetProvinces
import app.interactors.LoadCurrentSummary
import app.interactors.MoveCenter
import app.interactors.UpdateAddress
import app.tracking.AppTracker as Tracker2
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.ErrorModel
import es.valrelor.portalonce.domain.model.SelectorListModel
import es.valrelor.portalonce.domain.model.User
import es.valrelor.portalonce.domain.model.result.EditPersonalResult
import es.valrelor.portalonce.presentation.common.BasePresenter

class EditPersonalDataPresenter(
    private val editPersonalDataInteractor: UpdateAddress,
    private val personalDataInteractor: LoadCurrentSummary,
    private val getCitiesInteractor: GetProvince,
    private val getProvincesInteractor: GetProvinces,
    private val getTypeStreetInteractor: GetLocationList,
    private val moveCenterPersonalDataInteractor: MoveCenter,
    private val tracking: Tracker2
) : BasePresenter<EditPersonalDataView>() {
    private var showLoader: Boolean = true
    /**
     * Guard so the form is filled from user only on the first city list; later lists come from
     * province changes.
     */
    private var personalDataShown: Boolean = false
    /**
     * Seller flag from the latest submitPersonalData call; validateForm reads it only while user
     * is not initialized, and it is false before any submit.
     */
    private var sellerFallback: Boolean = false
    lateinit var user: User

    override fun onViewAttached() {}

    fun submitPersonalData(
        phone: String,
        typeStreet: String,
        nameStreet: String,
        number: String,
        postalCode: String,
        province: String,
        city: String,
        portal: String,
        stairs: String,
        floor: String,
        email: String,
        confirmEmail: String,
        dni: String,
        isSeller: Boolean,
        sellerDni: String?
    ) {
        // Stored before validation because validateForm reads it as the seller flag when no user
        // has been loaded yet.
        sellerFallback = isSeller
        val isValid = validateForm(
            phone,
            typeStreet,
            nameStreet,
            number,
            postalCode,
            province,
            city,
            email,
            confirmEmail,
            sellerDni
        )
        if (isValid) {
            view.showProgress()
            // A loaded user's nif and seller flag take priority over the passed values; dni and
            // isSeller are used only when user was never set.
            val nif = if (::user.isInitialized) user.nif else dni
            val isSellerUser = if (::user.isInitialized) user.isSellerUser else isSeller
            // The interactor receives the seller flag as a one-letter string, e.g. isSellerUser
            // true gives "S" and false gives "N".
            val isSellerValue = if (isSellerUser) "S" else "N"

            // Parameters are stored on the interactor and must be set before execute runs it; note
            // that floor is passed after confirmEmail here, not in the submitPersonalData order.
            editPersonalDataInteractor.setUpdateAddressParams(
                phone,
                typeStreet,
                nameStreet,
                number,
                postalCode,
                province,
                city,
                portal,
                stairs,
                email,
                confirmEmail,
                floor,
                nif,
                sellerDni,
                isSellerValue
            )
            execute(editPersonalDataInteractor, ::onSuccessEdit)
        }
    }

    /**
     * A null user triggers a full reload. When checkRequiredFields() returns true the summary is
     * also reloaded; otherwise the given user is kept and the street types, provinces and cities
     * are fetched.
     */
    fun onUserLoaded(user: User?) {
        if (user != null) {
            val requiredFields = user.checkRequiredFields()
            if (requiredFields) {
                loadPersonalData()
            } else {
                view.showProgress()
                // Setting user here means the later province and city callbacks read this object
                // instead of a reloaded summary.
                this.user = user
                loadTypeStreets()
            }
        } else {
            loadPersonalData()
        }
    }

    fun loadPersonalData() {
        view.showProgress()
        // The chain continues in onSuccessPersonalData, so progress stays visible until
        // onSuccessCities hides it.
        execute(personalDataInteractor, ::onSuccessPersonalData)
    }

    fun loadTypeStreets() {
        execute(getTypeStreetInteractor, ::onSuccessGetTypeStreet)
    }

    fun loadCities(idProvince: String) {
        view.showProgress()
        getCitiesInteractor.apply {
            setIdProvince(idProvince)
        }
        execute(getCitiesInteractor, ::onSuccessCities)
    }

    fun loadProvinces() {
        execute(getProvincesInteractor, ::onSuccessProvinces)
    }

    private fun onSuccessPersonalData(result: DomainModel) {
        // The cast assumes this interactor yields a User; any other DomainModel throws
        // ClassCastException.
        user = result as User
        loadTypeStreets()
    }

    private fun onSuccessEdit(result: DomainModel) {
        tracking.trackPersonalInfoRequest()
        view.hideProgress()
        val model = result as EditPersonalResult
        val error = model.error
        // Success requires an error object whose id is zero; a null error fails this check, so
        // view.showMessage receives an empty string.
        if (error?.isIdErrorZero() == true) {
            // When moveCenter is true, the dialog asks the user, and the answer is expected to
            // come back through confirmMoveCenter.
            if (model.moveCenter) {
                view.showMoveCenterDialog()
            } else {
                view.showSuccess()
            }
        } else {
            view.showMessage(error?.msgError ?: "")
        }
    }

    private fun onSuccessGetTypeStreet(result: DomainModel) {
        view.setTypeStreets((result as SelectorListModel).list)
        // Provinces are requested only after street types arrive, which keeps the loads
        // sequential.
        loadProvinces()
    }

    /**
     * Personal data is set only after the city list exists, so selectCity can find the user's city
     * among the options. It is set once: later city lists come from the user choosing a province.
     */
    private fun onSuccessCities(result: DomainModel) {
        view.hideProgress()
        view.setCities((result as SelectorListModel).list)
        if (personalDataShown) return
        personalDataShown = true
        view.setPersonalData(user)
        if (user.address.codeCity.isNotBlank()) {
            view.selectCity(user.address.codeCity)
        }
    }

    private fun onSuccessProvinces(result: DomainModel) {
        view.setProvinces((result as SelectorListModel).list)
        // Requires user to be initialized; on the normal chain onSuccessPersonalData or
        // onUserLoaded set it, otherwise the lateinit read throws
        // UninitializedPropertyAccessException.
        val idProvince = user.address.codeProvince
        // Cities are fetched for the stored user's province, not for a province chosen in the
        // form.
        loadCities(idProvince)
    }

    fun confirmMoveCenter(confirmed: Boolean) {
        view.showProgress()
        moveCenterPersonalDataInteractor.apply {
            // The request is built from the stored user's address and nif, not from the values
            // just typed into the form; confirmed carries the dialog answer.
            setMoveCenterParams(
                user.address.typeStreet,
                user.address.street,
                user.address.number,
                user.address.postalCode,
                user.address.province,
                user.address.city,
                user.address.door,
                user.address.stair,
                user.address.portalPiso,
                user.nif,
                confirmed
            )
        }
        execute(moveCenterPersonalDataInteractor, ::onSuccessMoveCenter)
    }

    private fun onSuccessMoveCenter(result: DomainModel) {
        view.hideProgress()
        val model = result as ErrorModel
        // Same rule as onSuccessEdit: an id of zero means success, and a null msgError is shown as
        // an empty string.
        if (model.isIdErrorZero()) {
            view.showSuccess()
        } else {
            view.showMessage(model.msgError ?: "")
        }
    }

    /**
     * Before user is initialized, the seller flag passed to submitPersonalData is used and the
     * email confirmation is required.
     * Every check runs without returning early, so all field errors appear at once.
     */
    fun validateForm(
        phone: String,
        typeStreet: String,
        nameStreet: String,
        number: String,
        postalCode: String,
        province: String,
        city: String,
        email: String,
        confirmEmail: String,
        sellerDni: String?
    ): Boolean {
        var isValid = true
        // The loaded user decides seller status; otherwise sellerFallback is used, which is false
        // if submitPersonalData was never called.
        val isSellerProfile = if (::user.isInitialized) user.isSellerUser else sellerFallback
        // The card name is required only for seller profiles. For other users a null sellerDni is
        // accepted.
        if (isSellerProfile && !StringUtils.isValidNif(sellerDni)) {
            view.showSellerDniError()
            isValid = false
        }
        if (!StringUtils.isValidPhone(phone)) {
            view.showPhoneError()
            isValid = false
        }
        if (typeStreet.isBlank()) {
            view.showTypeStreetError()
            isValid = false
        }
        if (nameStreet.isBlank()) {
            view.showNameStreetError()
            isValid = false
        }
        if (number.isBlank()) {
            view.showNumberError()
            isValid = false
        }
        if (postalCode.isBlank()) {
            view.showPostalCodeError()
            isValid = false
        }
        if (province.isBlank()) {
            view.showProvinceError()
            isValid = false
        }
        if (city.isBlank()) {
            view.showCityError()
            isValid = false
        }
        if (email.isEmpty()) {
            view.showEmailRequiredError()
            isValid = false
        } else if (!StringUtils.isValidEmail(email)) {
            view.showEmailInvalidError()
            isValid = false
        }
        // Confirmation is required when no user is loaded or the email differs from the stored
        // one; an unchanged email with a blank confirmation passes, while a changed email with a
        // blank confirmation fails.
        if ((!::user.isInitialized || user.email != email) && confirmEmail.isBlank()) {
            view.showConfirmEmailRequiredError()
            isValid = false
        }
        // A non-blank confirmation is checked for both format and equality, so one bad value can
        // raise both the invalid and mismatch errors.
        if (!confirmEmail.isBlank() && !StringUtils.isValidEmail(confirmEmail)) {
            view.showConfirmEmailInvalidError()
            isValid = false
        }
        if (!confirmEmail.isBlank() && email != confirmEmail) {
            view.showEmailMismatchError()
            isValid = false
        }
        hideSpinner()
        return isValid
    }

    /**
     * Returns showLoader, which starts true and is never changed in this class.
     */
    override fun isGestionaEnabled() = showLoader
}
