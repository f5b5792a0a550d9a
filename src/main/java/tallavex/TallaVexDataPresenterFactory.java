/*
 * Each create call builds a new TallaVexDataPresenter from a QueryByIban, a GetSessionInfo, a
 * QueryByEntityOffice and an AppTracker; the constructor takes them in this same order, and no
 * state is kept between calls.
 */
package tallavex;

import app.interactors.GetSessionInfo;
import app.interactors.QueryByEntityOffice;
import app.interactors.QueryByIban;

import es.valrelor.portalonce.presentation.bank.confirmedit.TallaVexDataPresenter;

import app.tracking.AppTracker;

import injection.InstanceProvider;

public final class TallaVexDataPresenterFactory
implements InstanceProvider {
  public static TallaVexDataPresenter create(QueryByIban queryByIban,
      GetSessionInfo getSessionInfo, QueryByEntityOffice queryByEntityOffice, AppTracker tracker) {
    return new TallaVexDataPresenter(queryByIban, getSessionInfo, queryByEntityOffice, tracker);
  }
}
