/*
 * A single-call view contract: the presenter hands the whole authorization detail model to the
 * screen to render.
 */
package authorizationexcesshours;

import es.valrelor.portalonce.domain.model.DetailAuthorizationRequestDetailModel;
import es.valrelor.portalonce.presentation.common.BaseView;

/**
 * Screen contract for the detail of an excess hours authorization request.
 */
public interface AuthorizationEHDetailView extends BaseView {
    void showAuthorizationDetail(DetailAuthorizationRequestDetailModel authorizationRequestDetailModel);
}
