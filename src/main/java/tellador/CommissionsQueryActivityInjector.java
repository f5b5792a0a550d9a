/*
 * Gives the commissions query screen its presenter by assigning the activity's
 * commissionsQueryPresenter field. Any earlier value is replaced, and a null presenter is stored
 * as given.
 */
package tellador;

import es.valrelor.portalonce.presentation.tellador.CommissionsQueryActivity;
import es.valrelor.portalonce.presentation.tellador.CommissionsQueryPresenter;

public final class CommissionsQueryActivityInjector {
   public static void injectPresenter(CommissionsQueryActivity activity, CommissionsQueryPresenter presenter) {
      activity.commissionsQueryPresenter = presenter;
   }
}
