/*
 * View contract extending BaseView with one call that hands over a DetailRequestDetailModel for
 * display.
 */
package app.detailcomplete.inject;

import es.valrelor.portalonce.domain.model.DetailRequestDetailModel;
import es.valrelor.portalonce.presentation.common.BaseView;

public interface DetailRequestDetailView extends BaseView {

    void showDetail(DetailRequestDetailModel detailModel);
}
