package es.valrelor.portalonce.presentation.holidays;

import es.valrelor.portalonce.presentation.common.BaseView;

import java.util.ArrayList;

/**
 * Screen contract for the vendor holiday request, covering loading, date selection, dialogs and
 * submission.
 */
public interface VendorHolidayRequestView extends BaseView {

    void showEmptyVendors();

    void showCalendar();

    void navigateToSummary();

    void clearSelection();

    void showSubmitButton();

    void showEmptyDates();

    void refreshData();

    /**
     * Takes three untyped lists for available, selected and reserved dates, so the element type is
     * set only by how the presenter and the view agree to use them.
     */
    void showHolidayRequests(String calendar, ArrayList<Object> availableDates, ArrayList<Object> selectedDates, ArrayList<Object> reservedDates);

    void navigateBack();

    void showDatePicker();

    void showConfirmationDialog();

    void showInfo();

    void hideDatePicker();

    void clearErrors();

    void showErrorMessage(String message);

    void showDateRangeError();

    /**
     * Paired with disableSubmit; the presenter decides which one applies after each change.
     */
    void enableSubmit();

    void hideKeyboard();

    void hideLoading();

    void finishScreen();

    void disableSubmit();

    void showVendorName(String vendorName);

    void showLoading();

    void showSuccessDialog();

    void showRequestSent();

    void showMessage(String message);

    void showNoConnection();

    void dismissDialog();

    void resetForm();

    void showVendorList();

    void showTermsDialog();

    void hideTermsDialog();

    void showWarning();
}
