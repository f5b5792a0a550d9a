/*
 * Gives a variable-commissions screen its presenter by writing the activity's field directly. Any
 * earlier value is overwritten, and a null presenter is stored unchanged.
 */
package app.presentation.commissions;

import es.valrelor.portalonce.presentation.tellador.showcommissions.showvariablecommissions.ShowVariableCommissionsActivity;

public final class ShowVariableCommissionsActivityInjector {
   public static void injectPresenter(ShowVariableCommissionsActivity activity, CommissionsPresenter presenter) {
      activity.showVariableCommissionsPresenter = presenter;
   }
}
