/*
 * Each create call builds a new MelriRelPresenter from a single LoadByCodeAndYear; unlike most
 * factories here, it takes no tracker.
 */
package melrirel;

import app.interactors.LoadByCodeAndYear;

import es.valrelor.portalonce.presentation.queryrequests.listrequests.melrirel.MelriRelPresenter;

import injection.InstanceProvider;

public final class MelriRelPresenterFactory
implements InstanceProvider {
  public static MelriRelPresenter create(LoadByCodeAndYear loadByCodeAndYear) {
    return new MelriRelPresenter(loadByCodeAndYear);
  }
}
