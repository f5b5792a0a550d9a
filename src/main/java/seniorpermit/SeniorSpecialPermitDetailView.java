/*
 * One call carries the whole detail as a SeniorSpecialPermitDetailModel. Beyond the BaseView
 * calls, this contract adds nothing else.
 */
package seniorpermit;

import es.valrelor.portalonce.domain.model.SeniorSpecialPermitDetailModel;
import es.valrelor.portalonce.presentation.common.BaseView;

/**
 * Screen contract for the detail of a senior special permit request.
 */
public interface SeniorSpecialPermitDetailView extends BaseView {
    void showDetail(SeniorSpecialPermitDetailModel seniorSpecialPermitDetailModel);
}
