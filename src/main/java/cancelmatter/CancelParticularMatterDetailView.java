/*
 * A single-call view contract that hands the whole cancellation detail model to the screen for
 * rendering.
 */
package cancelmatter;

import es.valrelor.portalonce.domain.model.CancelParticularMatterDataModel;
import es.valrelor.portalonce.presentation.common.BaseView;

/**
 * Screen contract for the detail of a particular matter cancellation request.
 */
public interface CancelParticularMatterDetailView extends BaseView {
    void showCancelParticularMatterDetail(CancelParticularMatterDataModel cancelParticularMatterDataModel);
}
