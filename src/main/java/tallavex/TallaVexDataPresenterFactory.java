package tallavex;

import app.interactors.GetSessionInfo;
import app.interactors.QueryByEntityOffice;
import app.interactors.QueryByIban;

import es.valrelor.portalonce.presentation.bank.confirmedit.TallaVexDataPresenter;

import app.tracking.Tracker2;

import app.di.Factory;

/**
 * Builds the confirm-edit presenter; argument order must match its constructor: IBAN query,
 * session, entity-office query, tracker.
 */
public final class TallaVexDataPresenterFactory
implements Factory {
  public static TallaVexDataPresenter create(QueryByIban queryByIban,
      GetSessionInfo getSessionInfo, QueryByEntityOffice queryByEntityOffice, Tracker2 tracker) {
    return new TallaVexDataPresenter(queryByIban, getSessionInfo, queryByEntityOffice, tracker);
  }
}
