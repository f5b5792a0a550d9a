/*
 * A single-call contract: the presenter passes the request's RenvoVanDetailModel for the screen to
 * render, beyond the shared BaseView calls.
 */
package taxpercent;

import es.valrelor.portalonce.domain.model.RenvoVanDetailModel;
import es.valrelor.portalonce.presentation.common.BaseView;

/**
 * Screen contract for the detail of a tax percentage change request.
 */
public interface TaxPercentageDetailView extends BaseView {
    void showDetail(RenvoVanDetailModel renvoVanDetailModel);
}
