/*
 * Assigns the given RequestsQueryPresenter directly to the activity's presenter field, overwriting
 * whatever presenter that field held before.
 */
package queryrequests;

import es.valrelor.portalonce.presentation.queryrequests.RequestsQueryActivity;
import es.valrelor.portalonce.presentation.queryrequests.RequestsQueryPresenter;

public final class RequestsQueryActivityInjector {
  public static void injectPresenter(RequestsQueryActivity instance,
      RequestsQueryPresenter presenter) {
    instance.presenter = presenter;
  }
}
