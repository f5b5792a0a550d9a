/*
 * The screen switches between paired calls: show or hide the coupon, the success or the error
 * icon, and the coupon list or the empty state. showCoupons takes plain Objects, so the screen
 * decides how each item renders.
 */
package scanresult;

import java.util.List;

import es.valrelor.portalonce.domain.model.CouponScannedReturnedModel;
import es.valrelor.portalonce.presentation.common.BaseView;

/**
 * Screen contract for the coupon return scan: the scanned coupon, its result icon and the list of
 * returned coupons.
 */
public interface ScannerResultView extends BaseView {
    void showScannedCoupon(CouponScannedReturnedModel couponScannedReturnedModel);

    void hideScannedCoupon();

    void showSuccessIcon();

    void showErrorIcon();

    void showMessage6(String text);

    void showReturnFailure();

    void showCoupons(List<Object> coupons);

    void showEmptyState8();
}
