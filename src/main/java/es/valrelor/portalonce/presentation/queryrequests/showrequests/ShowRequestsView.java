/*
 * Callbacks a show-requests screen offers: showRequests receives the QueryRequestsModel result,
 * and hideProgress6 takes no data.
 */
package es.valrelor.portalonce.presentation.queryrequests.showrequests;

import es.valrelor.portalonce.domain.model.QueryRequestsModel;
import es.valrelor.portalonce.presentation.common.BaseView;

public interface ShowRequestsView extends BaseView {

    void showRequests(QueryRequestsModel result);

    void hideProgress6();
}
