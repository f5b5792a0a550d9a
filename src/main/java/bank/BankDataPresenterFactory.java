/*
 * Each create call builds a new BankDataPresenter from a GetSessionInfo and an AppTracker, passed
 * in that order, with no state kept between calls.
 */
package bank;

import app.interactors.GetSessionInfo;

import es.valrelor.portalonce.presentation.bank.BankDataPresenter;

import app.tracking.AppTracker;

import injection.InstanceProvider;

public final class BankDataPresenterFactory implements InstanceProvider {
  public static BankDataPresenter create(GetSessionInfo getSessionInfo, AppTracker tracker) {
    return new BankDataPresenter(getSessionInfo, tracker);
  }
}
