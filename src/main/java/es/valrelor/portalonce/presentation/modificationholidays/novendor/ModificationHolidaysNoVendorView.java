/*
 * Each of the three ranges repeats one group of calls, so a new range behavior is added per range
 * as a matching trio of methods. getSelectedYear is the only method that returns a value to the
 * caller; the rest are void commands.
 */
package es.valrelor.portalonce.presentation.modificationholidays.novendor;

import es.valrelor.portalonce.presentation.common.BaseView;

import java.util.Calendar;

/**
 * Screen contract for changing a non-vendor holiday request: three date ranges, each with its
 * from/to values, clear buttons (enabled/locked) and per-field errors.
 */
public interface ModificationHolidaysNoVendorView extends BaseView {
    /**
     * The year comes back as a String, so a caller that needs a number must parse it.
     */
    String getSelectedYear();

    void showDays(String days);

    void closeScreen();

    void showOverlapsError();

    /**
     * Each endpoint is set from a Calendar, while the matching clear method empties that one
     * endpoint and takes no value.
     */
    void setFirstRangeFrom(Calendar date);

    void clearFirstRangeFrom();

    void setFirstRangeTo(Calendar date);

    void clearFirstRangeTo();

    void setFirstRangeEnabled(boolean enabled);

    void setFirstRangeLocked(boolean enabled);

    /**
     * The AndClearing variants take the same boolean as the plain enabled and locked toggles.
     */
    void setFirstRangeEnabledAndClearing(boolean enabled);

    void setFirstRangeLockedAndClearing(boolean enabled);

    void showFirstRangeFromEmptyError();

    void showFirstRangeToEmptyError();

    /**
     * Besides the two empty-field errors, the first range has its own from-date error call.
     */
    void showFirstRangeFromDateError();

    void setSecondRangeFrom(Calendar date);

    void clearSecondRangeFrom();

    void setSecondRangeTo(Calendar date);

    void clearSecondRangeTo();

    void setSecondRangeEnabled(boolean enabled);

    void setSecondRangeLocked(boolean enabled);

    void setSecondRangeEnabledAndClearing(boolean enabled);

    void setSecondRangeLockedAndClearing(boolean enabled);

    void showSecondRangeFromEmptyError();

    void showSecondRangeToEmptyError();

    void showSecondRangeFromDateError();

    void setThirdRangeFrom(Calendar date);

    void clearThirdRangeFrom();

    void setThirdRangeTo(Calendar date);

    void clearThirdRangeTo();

    void setThirdRangeEnabled(boolean enabled);

    void setThirdRangeLocked(boolean enabled);

    void setThirdRangeEnabledAndClearing(boolean enabled);

    void setThirdRangeLockedAndClearing(boolean enabled);

    void showThirdRangeFromEmptyError();

    void showThirdRangeToEmptyError();

    /**
     * The third range reports a to-date error, while the first two ranges report a from-date
     * error.
     */
    void showThirdRangeToDateError();
}
