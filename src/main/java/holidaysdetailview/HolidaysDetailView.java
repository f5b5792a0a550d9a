/*
 * A presenter fills this screen through three calls, each passing one model it has already built,
 * and the screen keeps whatever it is given.
 */
package holidaysdetailview;

import es.valrelor.portalonce.domain.model.HolidaysDetailModel;
import es.valrelor.portalonce.domain.model.HolidaysDetailNoVendorModel;
import es.valrelor.portalonce.domain.model.HolidaysDetailVendorModel;
import es.valrelor.portalonce.presentation.common.BaseView;

/**
 * Screen contract for a holiday request's detail: the common detail, then the vendor or the
 * non-vendor periods.
 */
public interface HolidaysDetailView extends BaseView {
    void showHolidaysDetail(HolidaysDetailModel holidaysDetail);

    /**
     * The vendor and non-vendor calls take different models, so the screen lays out whichever one
     * the presenter sends.
     */
    void showVendorHolidaysDetail(HolidaysDetailVendorModel holidaysDetailVendorModel);

    void showNoVendorHolidaysDetail(HolidaysDetailNoVendorModel holidaysDetailNoVendorModel);
}
