/*
 * Drives the request-query screen: once the view is attached it shows progress, asks the settings
 * interactor whether the user is a seller, and only after that result arrives loads the permission
 * types, so the seller flag is already set when the list is filtered. The permission result either
 * fills the view with filtered options or ends the screen with an error. Submitting a query runs
 * the field and date checks first and opens the detail view with a QueryRequestModel only when
 * every check passes.
 */
package es.valrelor.portalonce.presentation.queryrequests

import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.PermissionTypeModel
import es.valrelor.portalonce.domain.model.QueryRequestModel
import es.valrelor.portalonce.domain.model.result.SellerUserResult
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.interactors.LoadOverview
import app.interactors.SettingsInteractor
import java.util.Calendar
import app.domain.request.buildPermissionOptions
import queryrequests.RequestsQueryView
import app.tracking.AppTracker as Tracker2
import utils.DateUtils

class RequestsQueryPresenter(
    private val permissionsTypeDataInteractor: LoadOverview,
    private val isSellerUserInteractor: SettingsInteractor,
    private val tracking: Tracker2
) : BasePresenter<RequestsQueryView>() {

    private var isSeller = false
    /**
     * Never reassigned in this class, so the override at the end always reports true.
     */
    private var isGestionaEnabled = true

    private fun onSuccessSellerUser(data: DomainModel) {
        // The cast throws if the interactor delivers any other model type.
        isSeller = (data as SellerUserResult).isSeller
        // Chained here so the filter below sees the real seller flag; calling loadPermissionTypes
        // on its own leaves isSeller false, which hides VC1.
        loadPermissionTypes()
    }

    private fun successGetPermissionsType(data: DomainModel) {
        view.hideProgress()
        val types = data as PermissionTypeModel
        // A null error object fails this check and falls to the error branch.
        if (types.error?.isIdErrorZero() == true) {
            // Sellers don't get the VC2, VC3, FLH and CHE types; everyone else doesn't get VC1
            types.permissionList = types.permissionList.filterNot {
                if (isSeller) {
                    it?.permissionTypeCode == "VC2" ||
                        it?.permissionTypeCode == "VC3" ||
                        it?.permissionTypeCode == "FLH" ||
                        it?.permissionTypeCode == "CHE"
                } else {
                    it?.permissionTypeCode == "VC1"
                }
            }
            view.showRequests(types.buildPermissionOptions())
        } else {
            // Falls back to an empty message when the error or its text is null.
            val msg = types.error?.msgError ?: ""
            view.showErrorAndFinish(msg, false)
        }
    }

    override fun onViewAttached() {
        checkSellerUser()
    }



    fun submitQuery(
        dateFrom: String,
        dateTo: String,
        dateFromCalendar: Calendar,
        dateToCalendar: Calendar,
        type: String,
        typeDescription: String,
        requestCategoryCode: String?,
        requestCategoryName: String?,
        requestSubTypeCode: String?,
        requestSubTypeName: String?
    ) {
        // Null category or subtype codes pass validation and become empty strings in the model.
        if (validateQuery(requestCategoryCode, requestSubTypeCode, dateFromCalendar, dateToCalendar)
        ) {
            val queryRequestModel = QueryRequestModel(
                dateFrom,
                dateTo,
                type,
                typeDescription,
                requestCategoryCode.orEmpty(),
                requestCategoryName.orEmpty(),
                requestSubTypeCode.orEmpty(),
                requestSubTypeName.orEmpty()
            )
            view.showRequestDetail(queryRequestModel)
        }
    }

    fun loadPermissionTypes() {
        execute(
            permissionsTypeDataInteractor,
            ::successGetPermissionsType
        )
    }

    fun checkSellerUser() {
        view.showProgress()
        execute(
            isSellerUserInteractor,
            ::onSuccessSellerUser
        )
    }

    //region Validations
    /**
     * Method to validate total query fields are correct
     * @param category
     * @param subCategory
     * @param dateFromCalendar
     * @param dateToCalendar
     * @return [Boolean] -> if all fields are correct
     */
    fun validateQuery(
        category: String?,
        subCategory: String?,
        dateFromCalendar: Calendar,
        dateToCalendar: Calendar
    ): Boolean {
        // All three checks always run, so a single call can trigger several view methods before
        // returning false.
        var isCorrect = true

        // Null is accepted and only blank text fails: a category of "" or "  " gives false, while
        // null keeps the result true.
        if (category != null && category.isBlank()) {
            isCorrect = false
            view.showQueryForm()
        }

        if (subCategory != null && subCategory.isBlank()) {
            isCorrect = false
            view.hideLoading()
        }

        //validate selected Dates
        if (DateUtils.areSameDay(dateFromCalendar, dateToCalendar)) {
            isCorrect = false
            view.showLoading()
        }


        return isCorrect

    }

    override fun isGestionaEnabled() = isGestionaEnabled
    //endregion
}
