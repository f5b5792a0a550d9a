/*
 * Injects the shared CommonPresenter, rather than a screen-specific presenter, into the presenter
 * field of a DistributedPrizeActivity.
 */
package es.valrelor.portalonce.presentation.distributedprize;

import es.valrelor.portalonce.presentation.common.CommonPresenter;

public final class DistributedPrizeActivityInjector {
    public static void injectPresenter(DistributedPrizeActivity instance, CommonPresenter presenter) {
        instance.presenter = presenter;
    }
}
