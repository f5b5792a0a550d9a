/*
 * Defines the scanner result screen's callbacks: listing returned items, showing a coupon or an
 * invalid-coupon notice, showing progress and messages, and pausing or resuming the scanner.
 */
package scanner;

import es.valrelor.portalonce.domain.model.CouponScannedReturnedModel;
import es.valrelor.portalonce.presentation.common.BaseView;

import java.util.List;

public interface ScannerResultView extends BaseView {

   void showReturnedItems(List<Object> items);

   void showCouponResult(CouponScannedReturnedModel coupon);

   void showProgress6();

   void hideProgress9();

   void showMessage7(String message);

   void showInvalidCoupon();

   void resumeScanning();

   /**
    * Pairs with resumeScanning.
    */
   void pauseScanning();
}
