/*
 * Writes the given presenter straight into the activity's presenter field; nothing is created,
 * checked or called here.
 */
package app.detailcomplete.inject;

import es.valrelor.portalonce.presentation.queryrequests.listrequests.completedetail.DetailCompleteRequestActivity;
import es.valrelor.portalonce.presentation.queryrequests.listrequests.completedetail.DetailCompleteRequestPresenter;

public final class DetailCompleteRequestInjector {

    public static void injectPresenter(
        DetailCompleteRequestActivity activity,
        DetailCompleteRequestPresenter presenter
    ) {
        // Overwrites any presenter already set.
        activity.presenter = presenter;
    }
}
