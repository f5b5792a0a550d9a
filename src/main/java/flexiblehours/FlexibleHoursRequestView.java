/*
 * Callbacks the flexible hours request presenter uses to mark invalid fields, including equal
 * dates, and to close after success.
 */
package flexiblehours;

import es.valrelor.portalonce.presentation.common.BaseView;

/**
 * Screen contract for the flexible hours request: field errors and closing on success.
 */
public interface FlexibleHoursRequestView extends BaseView {
    void showEmptyCommentsError();

    void closeOnSuccess();

    void showEmptyDateError();

    void showDatesEqualError();
}
