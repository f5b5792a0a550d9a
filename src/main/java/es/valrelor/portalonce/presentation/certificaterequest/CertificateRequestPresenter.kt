/*
 * Drives the certificate request screen: it loads the certificate types when the view attaches,
 * validates the form and submits the request through a filter-based interactor. Each interactor
 * call shows progress first, and its result callback hides it. A request result is read as an
 * ErrorModel: a zero error id counts as success, is tracked and reported to the view, and anything
 * else shows the error message. Filters are set on the request interactor before it is executed.
 */
package es.valrelor.portalonce.presentation.certificaterequest

import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.ErrorModel
import es.valrelor.portalonce.domain.model.SelectorListModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.interactors.LoadConfig
import app.interactors.RequestWithFilters
import java.util.Calendar
import javax.inject.Inject
import app.tracking.AppTracker as Tracker2
import utils.DateUtils
import app.util.JsonUtils
import es.valrelor.portalonce.presentation.certificaterequest.CertificateRequestView

class CertificateRequestPresenter @Inject constructor(
    private val requestCertificateInteractor: RequestWithFilters,
    private val getTypeCertificateInteractor: LoadConfig,
    private val tracking: Tracker2
) : BasePresenter<CertificateRequestView>() {

    /**
     * Never reassigned in this class, so isGestionaEnabled returns true.
     */
    private var active: Boolean = true

    override fun isGestionaEnabled(): Boolean = active

    override fun onViewAttached() {
        getCertificatesType()
    }

    private fun getCertificatesType() = view.run {
        showProgress()
        execute(getTypeCertificateInteractor, ::handleTypesResult)
    }

    private fun handleRequestResult(model: DomainModel) = view.run {
        hideProgress()
        // Assumes the request interactor always delivers an ErrorModel.
        val errorModel = model as ErrorModel
        // Tracking runs before onRequestSuccess. On failure, a null msgError still shows a
        // message, with an empty string.
        when (errorModel.isIdErrorZero()) {
            true -> {
                tracking.trackCertificateRequest()
                onRequestSuccess()
            }
            else -> errorModel.msgError?.let { showMessage(it) } ?: showMessage("")
        }
    }

    private fun handleTypesResult(model: DomainModel) {
        view.run {
            hideProgress()
            // Assumes the type interactor delivers a SelectorListModel.
            showTypes((model as SelectorListModel).list)
        }
    }

    fun requestCertificate(
        typeCertificate: String,
        dateFrom: Calendar,
        dateTo: Calendar,
        stringDateFrom: String,
        stringDateTo: String,
        currentName: Boolean,
        singleBenefit: Boolean
    ) {
        // If validation fails, nothing is sent; validateForm has already shown the field errors.
        if (validateForm(typeCertificate, dateFrom, dateTo, stringDateFrom, stringDateTo)) {
            launchService(
                stringDateFrom,
                stringDateTo,
                typeCertificate,
                currentName,
                singleBenefit
            )
        }
    }

    fun launchService(
        stringDateFrom: String,
        stringDateTo: String,
        typeCertificate: String,
        currentName: Boolean,
        singleBenefit: Boolean
    ) = view.run {
        showProgress()
        // The argument order here (from, to, type) differs from requestCertificate, and the
        // booleans go through JsonUtils.toJsonBoolean.
        requestCertificateInteractor.setFilters(
            stringDateFrom,
            stringDateTo,
            typeCertificate,
            JsonUtils.toJsonBoolean(currentName),
            JsonUtils.toJsonBoolean(singleBenefit)
        )
        execute(requestCertificateInteractor, ::handleRequestResult)
    }

    fun validateForm(
        typeCertificate: String,
        dateFrom: Calendar,
        dateTo: Calendar,
        stringDateFrom: String,
        stringDateTo: String
    ): Boolean {
        // Every check runs, so each empty field shows its error in the same pass. For example,
        // with an empty type and two filled dates in an invalid range, the type error and the date
        // error both show and the result is false.
        var valid = true
        var datesFilled = true
        if (typeCertificate.isEmpty()) {
            valid = false
            view.showTypeEmptyError()
        }
        if (stringDateFrom.isEmpty()) {
            valid = false
            datesFilled = false
            view.showDateFromEmptyError()
        }
        if (stringDateTo.isEmpty()) {
            valid = false
            datesFilled = false
            view.showDateToEmptyError()
        }
        // The date range is checked whenever both dates are filled in
        return if (datesFilled) isDateRangeValid(dateFrom, dateTo) && valid else valid
    }

    fun isDateRangeValid(dateFrom: Calendar, dateTo: Calendar): Boolean {
        // An invalid range is reported on the from-date field only.
        return if (DateUtils.isInvalidRange(dateFrom, dateTo)) {
            view.showDateFromInvalidError()
            false
        } else {
            true
        }
    }
}
