/*
 * The presenter hands the whole FlexibleScheduleDetailModel to the view in one call to show it.
 */
package flexiblehoursview;

import es.valrelor.portalonce.domain.model.FlexibleScheduleDetailModel;
import es.valrelor.portalonce.presentation.common.BaseView;

/**
 * Screen contract for the detail of a flexible hours request.
 */
public interface FlexibleHoursView extends BaseView {
    void showFlexibleScheduleDetail(FlexibleScheduleDetailModel flexibleScheduleDetail);
}
