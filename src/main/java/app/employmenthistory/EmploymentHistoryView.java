/*
 * Interface a screen implements so its presenter can show the employment history or close the
 * screen; it also inherits BaseView's calls.
 */
package app.employmenthistory;

import es.valrelor.portalonce.domain.model.EmploymentHistoryModel;
import es.valrelor.portalonce.presentation.common.BaseView;

/**
 * Screen contract for the employment history: the history, or closing when there is none.
 */
public interface EmploymentHistoryView extends BaseView {
    void finishOnEmpty();

    void showEmploymentHistory(EmploymentHistoryModel employmentHistory);
}
