/*
 * The setters shape the form for each permission type: which optional fields show, which become
 * required, and whether past dates can be picked for the start and the end.
 * setPermissionDescription carries both the visibility and the text to show. Errors come one call
 * per rule, with separate calls for the date range and the hour range.
 */
package views;

import app.domain.selector.CodeItem;
import es.valrelor.portalonce.presentation.common.BaseView;
import java.util.List;

/**
 * Screen contract for the permit or licence request: the permission lists, the fields each type
 * shows or requires, the field errors and the success step.
 */
public interface PermitLicenseRequestView extends BaseView {
    void showSuccess();

    void setPermissionOptions(List<CodeItem> permitLicenseList);

    void setDetailRequired(boolean isOptional);

    void setFieldVisibility(boolean visible);

    void setCommentsRequired(boolean required);

    void setSpecialCase(boolean visible);

    void setPermissionDescription(boolean isVisible, String info);

    void setSubtypeVisible(boolean visible);

    void setHoursVisible(boolean visible);

    void setStartDatePreviousDisabled(boolean previousDateDisabled);

    void setEndDatePreviousDisabled(boolean previousDateDisabled);

    void showTypeError();

    void showSubtypeError();

    void showDetailError();

    void showCommentsError();

    void showDateFromError();

    void showDateToError();

    void showDateRangeError();

    void showHourRangeError();

    void showLactationError();

    void showFileError();
}
