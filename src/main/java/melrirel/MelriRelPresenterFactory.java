package melrirel;

import app.interactors.LoadByCodeAndYear;

import es.valrelor.portalonce.presentation.queryrequests.listrequests.melrirel.MelriRelPresenter;

import app.di.Factory;

/**
 * Builds the advance pay sheet presenter from a single lookup-by-code-and-year interactor.
 */
public final class MelriRelPresenterFactory
implements Factory {
  public static MelriRelPresenter create(LoadByCodeAndYear loadByCodeAndYear) {
    return new MelriRelPresenter(loadByCodeAndYear);
  }
}
