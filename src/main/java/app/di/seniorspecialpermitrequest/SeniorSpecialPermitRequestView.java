/*
 * Screen contract for a permit request: hiding progress, connection and empty-date errors, a
 * from–to date range, and a success callback.
 */
package app.di.seniorspecialpermitrequest;

import es.valrelor.portalonce.presentation.common.BaseView;

public interface SeniorSpecialPermitRequestView extends BaseView {

    void hideProgress();

    void showConnectionError();

    void showPermitRange(String dateFrom,String dateTo);

    void onRequestSuccess();

    void showEmptyDateError();
}
