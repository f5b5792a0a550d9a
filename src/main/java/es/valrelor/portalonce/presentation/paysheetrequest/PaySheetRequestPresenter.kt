/*
 * Drives a pay-sheet request screen. When the view attaches, it loads three things in a chain:
 * bank data, then pay-sheet types, then payment methods. Each success callback starts the next
 * load, and progress stays visible until the last one finishes. Two user actions, requestAccrued
 * and submitRequest, copy the form into private fields, validate those fields, and only then
 * configure and run an interactor. Every callback casts the returned DomainModel to its expected
 * type and uses its errorModel to choose between the success view and an error message.
 */
package es.valrelor.portalonce.presentation.paysheetrequest

import utils.StringUtils
import app.interactors.GetBalance
import app.interactors.GetProfile
import app.interactors.GetSessionInfo
import app.interactors.PaySheetPaymentInteractor
import app.interactors.QueryPaySheetByDate
import app.tracking.AppTracker as Tracker2
import es.valrelor.portalonce.domain.model.BankDataModel
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.PaySheetAmountDevModel
import es.valrelor.portalonce.domain.model.PaySheetRequestSolicModel
import es.valrelor.portalonce.domain.model.SelectorListModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import views.PaySheetRequestView

class PaySheetRequestPresenter constructor(
    private val requestPaySheetInteractor: PaySheetPaymentInteractor,
    private val bankDataInteractor: GetSessionInfo,
    private val getTypePaysheetInteractor: GetBalance,
    private val getTypeMethodPaysheetInteractor: GetProfile,
    private val calculateAmountDevPaySheetInteractor: QueryPaySheetByDate,
    private val tracking: Tracker2
) : BasePresenter<PaySheetRequestView>() {

    private var isFirstLoad: Boolean = true

    /**
     * These form fields are a snapshot filled only by readViewValues, and they hold empty strings
     * or false until the first read. Validation and both launch methods read these cached values,
     * never the view directly.
     */
    private var paySheetType: String = "";
    private var paymentMethod: String = ""
    private var amount: String = ""
    private var bankDocument: String = ""
    private var iban: String = ""
    private var accountNumber: String = ""
    private var reference: String = ""
    private var hasOtherAccount: Boolean = false
    private var isDefault: Boolean = false
    private var requiresIban: Boolean = false

    private fun getTypeMethodPaysheet() {
        execute(getTypeMethodPaysheetInteractor, this::onSuccesGetTypeMethod)
    }

    private fun getTypesPaysheet() {
        execute(getTypePaysheetInteractor, this::onSuccessGetTypePaysheet)
    }

    /**
     * Progress is hidden first, whatever the outcome. A successful response with a null amount
     * asks the user to retry instead of showing an amount. A failed response shows msgError, or an
     * empty string when msgError is null.
     */
    private fun onCalculateAccruedSuccess(model: DomainModel) {
        view.hideProgress()
        val paySheetAmountModel = (model as PaySheetAmountDevModel)
        if (paySheetAmountModel.errorModel.isSuccess()) {
            val amountModel = paySheetAmountModel.amount
            if (amountModel != null) {
                view.setAccruedAmount(amountModel)
            } else {
                view.showRetry()
            }
        } else view.showAccruedError(paySheetAmountModel.errorModel.msgError ?: "")
    }

    /**
     * This is the last link of the load chain started by launchBankService, and the only place in
     * that chain where the progress shown at its start is hidden.
     */
    private fun onSuccesGetTypeMethod(model: DomainModel) {
        view.hideProgress()
        val paySheetTypeMethodModel = (model as SelectorListModel)
        view.showPaymentMethods(paySheetTypeMethodModel.list)
    }

    /**
     * No hideProgress call here, so the spinner stays visible while the payment methods load.
     */
    private fun onSuccessGetTypePaysheet(model: DomainModel) {
        val paySheetTypeModel = (model as SelectorListModel)
        view.showPaySheetTypes(paySheetTypeModel.list)
        getTypeMethodPaysheet()
    }

    /**
     * First link of the load chain. It shows the bank data, then asks for pay-sheet types.
     */
    private fun successBank(model: DomainModel) {
        val bankDataModel = (model as BankDataModel)
        view.showBankData(bankDataModel)
        getTypesPaysheet()
    }

    /**
     * This runs on every attach, so reattaching reloads the whole chain.
     */
    override fun onViewAttached() = launchBankService()

    /**
     * The fields are refreshed from the view before validation. The service runs only if
     * validation passes.
     */
    fun requestAccrued() {
        readViewValues();
        if(validateAccruedFields()) launchAccruedService()
    }

    fun readViewValues() {
        paySheetType = view.getPaySheetType();
        paymentMethod =  view.getPaymentMethod();
        amount = view.getAmount();
        bankDocument = view.getBankDocument();
        iban = view.getIban();
        accountNumber = view.getAccountNumber();
        reference = view.getReference();
        hasOtherAccount = view.hasOtherAccount();
        isDefault = view.isDefault();
        requiresIban = view.requiresIban();
    }

    /**
     * This method uses the cached fields, so readViewValues must have run first or stale values
     * are sent.
     */
    fun launchAccruedService() {
        view.showProgress()
        // The amount field is passed as the date parameter and the account number as
        // paymentMethod.
        calculateAmountDevPaySheetInteractor.setPaySheetParams(
            paySheetType = paySheetType,
            date = amount,
            paymentMethod = accountNumber
        )
        execute(calculateAmountDevPaySheetInteractor, this::onCalculateAccruedSuccess)
    }

    /**
     * Showing progress here and hiding it only in onSuccesGetTypeMethod covers all three chained
     * calls.
     */
    fun launchBankService() {
        view.showProgress()
        execute(bankDataInteractor, this::successBank)
    }

    fun launchService() {
        view.showProgress()
        // Several fields go to parameters with different names: paymentMethod goes to
        // descriptionPaySheetType, amount to date, hasOtherAccount to retroactive, bankDocument to
        // amount, accountNumber to paymentMethod, reference to descriptionPaymentMethod and
        // isDefault to withholding. accruedCalculation is always sent as the string "False".
        requestPaySheetInteractor.setPayment(
            paySheetType = paySheetType,
            descriptionPaySheetType = paymentMethod,
            date = amount,
            retroactive = hasOtherAccount,
            amount = bankDocument,
            paymentMethod = accountNumber,
            descriptionPaymentMethod = reference,
            iban = iban,
            withholding = isDefault,
            accruedCalculation = "False"
        )
        execute(requestPaySheetInteractor, this::onSuccess)
    }

    /**
     * Tracking fires only when errorModel reports success. Otherwise the error text is shown and
     * nothing is tracked.
     */
    fun onSuccess(success: DomainModel) {
        view.hideProgress()
        val requestModel = success as PaySheetRequestSolicModel
        if (requestModel.errorModel.isSuccess()) {
            tracking.trackPaySheetRequest()
            view.showRequestSuccess()

        } else
            view.showMessage(requestModel.errorModel.msgError ?: "")
    }

    fun submitRequest() {
        readViewValues();
        if(validateRequestFields()) launchService();
    }

    /**
     * An empty pay-sheet type records the error and carries on, so an empty account number can
     * also be reported in the same pass. For example, if both are empty, both errors are shown and
     * the result is false.
     */
    fun validateAccruedFields(): Boolean {
        var isValid = true

        if (paySheetType.isEmpty()) {
            view.showAccruedPaySheetTypeError()
            isValid = false
        }

        if (accountNumber.isEmpty()) {
            view.showAccountNumberError()
            return false
        }

        return isValid
    }

    /**
     * Each check flags its error and continues, so all problems appear together. The bank document
     * is required only when hasOtherAccount is false, and the IBAN checks apply only when
     * requiresIban is true.
     */
    fun validateRequestFields(): Boolean {
        var isValid = true

        if (paySheetType.isEmpty()) {
            view.showPaySheetTypeError()
            isValid = false
        }

        if (amount.isEmpty()) {
            view.showAmountError()
            isValid = false
        }

        if (accountNumber.isEmpty()) {
            view.showAccountNumberRequired()
            isValid = false
        }

        if (!hasOtherAccount) {
            if (bankDocument.isEmpty()) {
                view.showBankDocumentError()
                isValid = false
            }
        }

        if (requiresIban) {
            if (iban.isEmpty()) {
                view.showIbanError()
                isValid = false
            }
        }

        // The IBAN format check runs even after the empty check has failed. If
        // StringUtils.isValidIban rejects the value, the method returns false at once.
        if( requiresIban && !StringUtils.isValidIban(iban)) {
            view.showInvalidIbanError()
            return false;
        }

        return isValid
    }

    /**
     * This returns isFirstLoad, which nothing in this class reassigns after it is initialised to
     * true.
     */
    override fun isGestionaEnabled(): Boolean {
        return isFirstLoad
    }
}
