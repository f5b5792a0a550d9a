/*
 * Sets the scanner result activity's resultPresenter field to the given presenter, replacing any
 * earlier value without any checks.
 */
package scanner;

import es.valrelor.portalonce.presentation.scanner.ScannerResultActivity;
import es.valrelor.portalonce.presentation.scanner.ScannerResultPresenter;

public final class ScannerResultActivityInjector {
   public static void injectPresenter(ScannerResultActivity activity, ScannerResultPresenter presenter) {
      activity.resultPresenter = presenter;
   }
}
