package scanner;

import app.interactors.QueryByBarcode;

import es.valrelor.portalonce.presentation.scanner.ScannerResultPresenter;

import app.tracking.AppTracker;

import injection.InstanceProvider;

public final class ScannerResultPresenterFactory implements InstanceProvider {
   
   /**
    * Builds a new ScannerResultPresenter on every call. The tracker comes first and the barcode
    * query second, matching the constructor's order, and neither is checked.
    */
   public static ScannerResultPresenter provideScannerResultPresenter(AppTracker tracker, QueryByBarcode queryByBarcode) {
      return new ScannerResultPresenter(tracker, queryByBarcode);
   }
}
