/*
 * Contract for the vendor holiday request screen: callers show requests and dialogs, toggle
 * submit, report errors and navigate. Every method is void, so the view hands nothing back and all
 * decisions stay with the caller.
 */
package es.valrelor.portalonce.presentation.holidays;

import es.valrelor.portalonce.presentation.common.BaseView;

import java.util.ArrayList;

public interface VendorHolidayRequestView extends BaseView {
    /**
     * The three option lists are raw ArrayList<Object>, so element types are not checked at
     * compile time and the implementer must know what each list holds.
     */
    void showHolidayRequests(String title, ArrayList<Object> firstOption, ArrayList<Object> secondOption, ArrayList<Object> thirdOption);

    /**
     * Submit availability is driven from outside through showSubmitButton, disableSubmit and
     * enableSubmit; the contract itself keeps no state.
     */
    void showSubmitButton();

    void showDatePicker();

    void hideKeyboard4();

    void showCalendar();

    void showDateRangeError();

    void showInfo();

    void disableSubmit();

    void dismissDialog3();

    void showSuccessDialog();

    void showMessage2(String errorDescription);

    void showTermsDialog();

    void showSeventhRangeToEmptyError();

    void showFirstRangeFromEmptyError();

    void navigateBack5();

    void clearErrors();

    void clearSelection();

    void refreshData();

    void showLoading();

    void showConfirmationDialog();

    void showNoConnection();

    void showWarning();

    void enableSubmit();

    void showVendorList();

    void hideDatePicker();

    void hideTermsDialog();

    void navigateToSummary();

    void showRequestSent();

    void resetForm();

    void showEmptyVendors();

    void showVendorName(String days);

    void finishScreen();

    /**
     * Takes the error text ready to display; no title is passed here, unlike showMessage2 which
     * also takes a single description string.
     */
    void showErrorMessage(String text);
}
