package es.valrelor.portalonce.presentation.holidays;

import es.valrelor.portalonce.presentation.common.BaseView;

/**
 * Screen contract for the non-vendor holiday request form; progress, result, dialogs and date
 * picking are all separate calls the presenter makes in turn.
 */
public interface NoVendorHolidayRequestView extends BaseView {

    /**
     * Shows progress
     */
    void showProgress2();

    /**
     * Hides progress
     */
    void hideProgress3();

    /**
     * Shows success
     */
    void showSuccess();

    /**
     * Shows when request failed
     */
    void showRequestError();

    /**
     * Navigates to previous screen
     */
    void navigateBack4();

    /**
     * Clears form fields
     */
    void clearForm();

    /**
     * Shows date picker
     */
    void showDatePicker();

    /**
     * Shows confirmation dialog
     */
    void showConfirmation();

    /**
     * Shows invalid date message
     */
    void showInvalidDate();

    /**
     * Shows no vendor holidays message
     */
    void showNoVendorHolidays();

    /**
     * Dismisses dialog
     */
    void dismissDialog2();
}
