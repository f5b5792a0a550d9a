package bank;

import app.interactors.GetSessionInfo;

import es.valrelor.portalonce.presentation.bank.BankDataPresenter;

import app.tracking.Tracker2;

import app.di.Factory;

/**
 * Builds the bank data presenter from session info and tracking.
 */
public final class BankDataPresenterFactory implements Factory {
  public static BankDataPresenter create(GetSessionInfo getSessionInfo, Tracker2 tracker) {
    return new BankDataPresenter(getSessionInfo, tracker);
  }
}
