package es.valrelor.portalonce.presentation.modificationholidays.novendor;

import es.valrelor.portalonce.presentation.common.BaseView;

import java.util.Calendar;

/**
 * Screen contract for changing a non-vendor holiday period; the current and the new period each
 * have separate start and end date controls and errors.
 */
public interface ModificationHolidaysNoVendorView extends BaseView {
    void showLoading();

    void hideLoading();

    String getSelectedDate();

    void showSelectedEndDate(Calendar date);

    void showDatePicker();

    void showSelectedDate(Calendar date);

    /**
     * Sets the lower bound of the date picker, with showMaxDate setting the upper one.
     */
    void showMinDate(Calendar date);

    void showMaxDate(Calendar date);

    void showStartDate(Calendar date);

    void showEndDate(Calendar date);

    void refreshData();

    void showError();

    void hideError();

    void clearErrors();

    void finishScreen();

    void navigateBack();

    void resetForm();

    void showConfirmation();

    void dismissDialog();

    void showProgress();

    void hideProgress();

    void showSuccess();

    void showInfo();

    void showWarning();

    /**
     * The boolean setters below take the wanted state as an argument, so a single call can both
     * show and hide.
     */
    void enableSubmit(boolean isEnabled);

    void showErrorMessage(String message);

    void enableStartDate(boolean isEnabled);

    void enableEndDate(boolean isEnabled);

    void enableNewStartDate(boolean isEnabled);

    void enableNewEndDate(boolean isEnabled);

    /**
     * Error flags are per field, so each field has to be cleared on its own.
     */
    void showStartDateError(boolean isVisible);

    void showEndDateError(boolean isVisible);

    void showNewStartDateError(boolean isVisible);

    void showNewEndDateError(boolean isVisible);

    void showCurrentPeriod(boolean isVisible);

    void showNewPeriod(boolean isVisible);

    void showSubmitButton(boolean isVisible);
}
