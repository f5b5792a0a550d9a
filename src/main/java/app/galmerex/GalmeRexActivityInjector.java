/*
 * Hands a presenter to a GalmeRexActivity by assigning it straight to the activity's
 * galmeRexPresenter field.
 */
package app.galmerex;

import es.valrelor.portalonce.presentation.galmerex.GalmeRexActivity;
import es.valrelor.portalonce.presentation.galmerex.GalmeRexPresenter;

public final class GalmeRexActivityInjector {
    public static void injectGalmeRexActivity(GalmeRexActivity activity, GalmeRexPresenter presenter) {
        activity.galmeRexPresenter = presenter;
    }
}
