/*
 * Drives a permit or license request screen. When the view attaches, it loads permission types and
 * hands the filtered list to the view. After that it reacts to type, subtype and detail choices by
 * toggling field visibility, required flags and descriptions. On submit, validateFields checks
 * every input and reports each failure to the view, and launchService runs only if all checks
 * pass, formatting dates and times, reading the attached file as Base64 and running the request
 * interactor. The loaded permissions and the submitted type are kept as state: description lookups
 * need the load to have finished, and tracking after success reads the type stored by
 * launchService.
 */
package es.valrelor.portalonce.presentation.permitlicensrequest

import utils.DateUtils
import utils.FileUtils
import android.net.Uri
import app.interactors.LoadOverview
import app.interactors.PermissionRequestInteractor
import app.domain.request.filterPermissions
import app.domain.request.findCategoryDescription
import app.domain.request.findSubtypeDescription
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.ErrorModel
import es.valrelor.portalonce.domain.model.PermissionTypeModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import java.util.Calendar
import app.repository.UriFileHelper
import app.tracking.AppTracker as Tracker2
import views.PermitLicenseRequestView

class PermitLicenseRequestPresenter(
    private val getPermissionsTypeDataInteractor: LoadOverview,
    private val requestPermitLicenseInteractor: PermissionRequestInteractor,
    private val tracking: Tracker2,
    private val fileManager: UriFileHelper
) : BasePresenter<PermitLicenseRequestView>() {

    /**
     * Assigned only in launchService and read by trackPermitRequest, so tracking must not run
     * before a request has been launched, or the lateinit access throws.
     */
    private lateinit var typeSelected: String

    // Set when the chosen RET subtype and detail let the comments stay empty
    private var commentsRequired: Boolean = false
    /**
     * Filled by successGetPermissionsType; showPermissionDescription reads it, so it may only be
     * called after the permission types have loaded.
     */
    private lateinit var permissions: PermissionTypeModel
    /**
     * Not reassigned anywhere in this class, so isGestionaEnabled returns true.
     */
    private var mReadyToLoad: Boolean = true

    override fun isGestionaEnabled(): Boolean = mReadyToLoad

    /**
     * True only for type RET with a matching subtype and detail pair. For example, RET/P4/LE gives
     * true, RET/P4/G3 gives false, RET/PEG gives true with any detail, and any non-RET type gives
     * false.
     */
    private fun checkSubtypeGiven(type: String?, subtype: String?, detailType: String?): Boolean {
        return when (type == "RET") {
            true -> {
                when (subtype) {
                    "P4" -> detailType == "PRI" || detailType == "LE"
                    "P3" -> detailType == "G3" || detailType == "G6"
                    "PRI", "PEG" -> true
                    "P7" -> detailType == "P8"
                    "P6" -> detailType == "G4" || detailType == "G5"
                    else -> false
                }
            }
            false -> false
        }
    }

    /**
     * The response is cast to ErrorModel, so any other DomainModel type throws here. An idError of
     * 0 means success: the request is tracked and then success is shown. Otherwise the server
     * message is shown, and an empty string is used when msgError is null.
     */
    private fun onSuccess(domainModel: DomainModel) {
        view.hideProgress()
        val error = domainModel as ErrorModel
        when (error.idError == 0) {
            true -> {
                trackPermitRequest()
                view.showSuccess()
            }
            false -> {
                view.showMessage(error.msgError ?: "")
            }
        }
    }

    /**
     * Stores the full model for later description lookups, but only the filtered list reaches the
     * view's options.
     */
    private fun successGetPermissionsType(response: DomainModel) {
        view.hideProgress()
        permissions = response as PermissionTypeModel
        val filteredPermissions = permissions.filterPermissions()
        view.setPermissionOptions(filteredPermissions)
    }

    override fun onViewAttached() {
        getPermissionTypes()
    }

    /**
     * The same result drives both the view's detail-required flag and commentsRequired, which
     * validateFields later uses to decide whether blank comments are an error.
     */
    fun onSubtypeChanged(typeSelected: String?, subtypeSelected: String?, detailTypeSelected: String?) {
        val condition = checkSubtypeGiven(typeSelected, subtypeSelected, detailTypeSelected)
        commentsRequired = condition
        view.setDetailRequired(condition)
    }

    fun updateFieldVisibility(typeSelected: String?, subtypeSelected: String?) {
        val isRelay = typeSelected == "RET"
        // With RET, any subtype outside MC, P5 and P7 (including null) shows the fields. For
        // example, RET/P4 shows them, RET/P7 hides them, and LIC hides them.
        val isExcluded = listOf("MC", "P5", "P7").contains(subtypeSelected)
        when {
            isRelay && !isExcluded -> view.setFieldVisibility(true)
            else -> view.setFieldVisibility(false)
        }
    }

    fun updateRequiredField(typeSelected: String?, subtypeSelected: String?, detailTypeSelected: String?) {
        val conditions = typeSelected == "RET" && subtypeSelected != null
        // Uses the same subtype and detail table as checkSubtypeGiven, but sends the result to the
        // view's comments-required flag. For example, RET/P6/G5 gives true and RET/P6/G3 gives
        // false.
        val required = conditions && when (subtypeSelected) {
            "P3" -> listOf("G3", "G6").contains(detailTypeSelected)
            "P4" -> listOf("LE", "PRI").contains(detailTypeSelected)
            "P7" -> listOf("P8").contains(detailTypeSelected)
            "P6" -> listOf("G4", "G5").contains(detailTypeSelected)
            "PEG", "PRI" -> true
            else -> false
        }
        view.setCommentsRequired(required)
    }

    fun updateSpecialCase(typeSelected: String?, subtypeSelected: String?, detailTypeSelected: String?) {
        // Only the exact combination RET/P7/P8 counts.
        val isSpecialCase = typeSelected == "RET" && subtypeSelected == "P7" && detailTypeSelected == "P8"
        view.setSpecialCase(isSpecialCase)
    }

    fun showPermissionDescription(typeSelected: String?, subtypeSelected: String?, detailTypeSelected: String?) {
        val description = when (detailTypeSelected) {
            // Both type and subtype are force-unwrapped, so a null for either throws. A null
            // detail looks up the subtype description, and otherwise the category description is
            // used.
            null -> permissions.findSubtypeDescription(typeSelected!!, subtypeSelected!!)
            else -> permissions.findCategoryDescription(typeSelected!!, subtypeSelected!!, detailTypeSelected)
        }
        // The description area is shown only when the lookup returned a non-empty text.
        view.setPermissionDescription(description.isNotEmpty(), description)
    }

    fun updateVisibilityByType(typeSelected: String?) {
        // Both the subtype and hours fields are visible for every type except RET.
        view.setSubtypeVisible(typeSelected != "RET")
        view.setHoursVisible(typeSelected != "RET")
    }

    fun getPermissionTypes() {
        // The progress indicator is hidden in successGetPermissionsType once the types arrive.
        view.showProgress()
        execute(
            interactor = getPermissionsTypeDataInteractor,
            onSuccess = { response -> successGetPermissionsType(response) }
        )
    }

    fun launchService(
        typePermit: String,
        subtypePermit: String,
        detailTypeSelected: String?,
        comments: String,
        dateFrom: Calendar,
        dateTo: Calendar,
        startTimeText: String?,
        endTimeText: String?,
        selectedDate: String?,
        selectedFileUri: Uri?
    ) {
        // Saves the type so trackPermitRequest can choose the tracking event once the response
        // succeeds.
        typePermit.also { this.typeSelected = it }
        view.showProgress()

        // A missing detail is sent as an empty string.
        val permissionDetail = detailTypeSelected ?: ""
        val fileDataBase64 = fileManager.getBase64(selectedFileUri)
        val fileNameText = fileManager.getFileName(selectedFileUri)

        // A null or empty time falls back to midnight. For example, startTimeText "" becomes
        // "00:00", which is then combined with dateFrom.
        val safeStartTime = startTimeText?.takeIf { it.isNotEmpty() } ?: "00:00"
        val formattedFrom = DateUtils.formatDateTime(dateFrom, safeStartTime)
        val safeEndTime = endTimeText?.takeIf { it.isNotEmpty() } ?: "00:00"
        val formattedTo = DateUtils.formatDateTime(dateTo, safeEndTime)

        // The values are set on the same interactor instance before execute runs it below.
        requestPermitLicenseInteractor.setPermission(
            typePermit,
            subtypePermit,
            permissionDetail,
            fileDataBase64,
            fileNameText,
            formattedFrom,
            formattedTo,
            comments,
            selectedDate ?: ""
        )
        execute(
            interactor = requestPermitLicenseInteractor,
            onSuccess = { response -> onSuccess(response) }
        )
    }

    fun submitRequest(
        typePermit: String,
        subtypePermit: String,
        detailTypeSelected: String?,
        comments: String,
        dateFrom: Calendar,
        dateTo: Calendar,
        stringDateFrom: String,
        stringDateTo: String,
        hourFrom: Calendar,
        hourTo: Calendar,
        startTimeText: String?,
        endTimeText: String?,
        selectedDate: String?,
        selectedFileUri: Uri?
    ) {
        // Validation messages are already shown by validateFields, so a failed check simply
        // returns without launching.
        return when {
            validateFields(
                typePermit,
                subtypePermit,
                detailTypeSelected,
                comments,
                dateFrom,
                dateTo,
                stringDateFrom,
                stringDateTo,
                hourFrom,
                hourTo,
                startTimeText,
                endTimeText,
                selectedDate,
                selectedFileUri
            ) -> launchService(
                typePermit,
                subtypePermit,
                detailTypeSelected,
                comments,
                dateFrom,
                dateTo,
                startTimeText,
                endTimeText,
                selectedDate,
                selectedFileUri
            )
            else -> return
        }
    }

    fun trackPermitRequest() {
        // Types other than EXC, LIC and RET send no tracking event.
        return when (typeSelected) {
            "EXC" -> tracking.trackPermissionsExcRequest()
            "LIC" -> tracking.trackPermissionsLicRequest()
            "RET" -> tracking.trackPermissionsRetRequest()
            else -> return
        }
    }

    fun validateFields(
        typePermit: String,
        subtypePermit: String,
        detailTypeSelected: String?,
        comments: String,
        dateFrom: Calendar,
        dateTo: Calendar,
        stringDateFrom: String,
        stringDateTo: String,
        hourFrom: Calendar,
        hourTo: Calendar,
        startTimeText: String?,
        endTimeText: String?,
        selectedDate: String?,
        selectedFileUri: Uri?
    ): Boolean {
        return when {
            else -> {
                // Every check runs, with no early return, so the view can flag all invalid fields
                // at once, and ok collects the overall result.
                var ok = true
                when {
                    typePermit.isBlank() -> {
                        view.showTypeError()
                        ok = false
                    }
                }
                when {
                    subtypePermit.isBlank() -> {
                        view.showSubtypeError()
                        ok = false
                    }
                }
                when {
                    // A null detail passes, and only a detail that is present but blank is
                    // rejected.
                    detailTypeSelected != null && detailTypeSelected.isBlank() -> {
                        view.showDetailError()
                        ok = false
                    }
                }
                when {
                    // Blank comments are rejected only while commentsRequired is false.
                    !commentsRequired && comments.isBlank() -> {
                        view.showCommentsError()
                        ok = false
                    }
                }
                // datesOk stays true only if both date strings are non-blank, so the range check
                // never compares a missing date.
                var datesOk = when {
                    stringDateFrom.isBlank() -> {
                        view.showDateFromError()
                        ok = false
                        false
                    }
                    else -> true
                }
                when {
                    stringDateTo.isBlank() -> {
                        view.showDateToError()
                        ok = false
                        datesOk = false
                    }
                }

                when {
                    datesOk -> {
                        if (DateUtils.isInvalidRange(dateFrom, dateTo)) {
                            view.showDateRangeError()
                            ok = false
                        }
                    }
                }

                // A null time text counts as fine, but a blank one does not. A blank time shows no
                // message of its own; it only skips the hour range check.
                val startTimeOk = when {
                    startTimeText == null -> true
                    startTimeText.isNotBlank() -> true
                    else -> false
                }
                val endTimeOk = when {
                    endTimeText == null -> true
                    endTimeText.isNotBlank() -> true
                    else -> false
                }
                when {
                    endTimeOk && startTimeOk -> {
                        if (DateUtils.isInvalidRange(hourFrom, hourTo)) {
                            view.showHourRangeError()
                            ok = false
                        }
                    }
                }

                when {
                    // A null date passes, while a blank one shows the lactation error; the true or
                    // false value of this when is not used.
                    selectedDate == null -> true
                    selectedDate.isNotBlank() -> true
                    else -> {
                        view.showLactationError()
                        ok = false
                        false
                    }
                }

                // When copyUriToCache returns null, the size check is skipped.
                val fileFile = fileManager.copyUriToCache(selectedFileUri)
                when {
                    fileFile != null && FileUtils.exceedsMaxSize(fileFile) -> {
                        view.showFileError()
                        ok = false
                    }
                }
                ok
            }
        }
    }
}
