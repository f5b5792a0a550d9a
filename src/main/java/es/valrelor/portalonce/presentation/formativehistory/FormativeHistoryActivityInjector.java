/*
 * Hands a FormativeHistoryPresenter to an activity by writing its field directly.
 */
package es.valrelor.portalonce.presentation.formativehistory;

public final class FormativeHistoryActivityInjector {

    public static void injectPresenter(FormativeHistoryActivity activity, FormativeHistoryPresenter presenter) {
        activity.formativeHistoryPresenter = presenter;
    }
}
