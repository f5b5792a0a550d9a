package scanner;

import app.interactors.QueryByBarcode;

import es.valrelor.portalonce.presentation.scanner.ScannerResultPresenter;

import app.tracking.Tracker2;

import v5.a_2;

/**
 * Each call builds a new presenter. Note that the tracker comes first here, unlike in the other
 * factories.
 */
public final class ScannerResultPresenterFactory implements a_2 {
   
   public static ScannerResultPresenter provideScannerResultPresenter(Tracker2 tracker, QueryByBarcode queryByBarcode) {
      return new ScannerResultPresenter(tracker, queryByBarcode);
   }
}
