/*
 * Assigns the given BankDataPresenter directly to the activity's presenter field, replacing any
 * presenter held before.
 */
package bank;

import es.valrelor.portalonce.presentation.bank.BankDataActivity;
import es.valrelor.portalonce.presentation.bank.BankDataPresenter;

public final class BankDataActivityInjector {
  public static void injectPresenter(BankDataActivity instance, BankDataPresenter presenter) {
    instance.presenter = presenter;
  }
}
