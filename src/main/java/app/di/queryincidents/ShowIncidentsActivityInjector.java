/*
 * Sets an already built ShowIncidentsPresenter on a ShowIncidentsActivity by writing the
 * activity's field directly.
 */
package app.di.queryincidents;

import es.valrelor.portalonce.presentation.queryincidents.showincidents.ShowIncidentsActivity;
import es.valrelor.portalonce.presentation.queryincidents.showincidents.ShowIncidentsPresenter;

public final class ShowIncidentsActivityInjector {
  public static void injectPresenter(ShowIncidentsActivity instance,
      ShowIncidentsPresenter presenter) {
    // There is no null check here, so a null presenter is stored as given.
    instance.showIncidentsPresenter = presenter;
  }
}
