/*
 * Creates a new CommonPresenter on each call, with no arguments and no shared instance.
 */
package es.valrelor.portalonce.presentation.common;

import injection.InstanceProvider;

public final class CommonPresenterFactory implements InstanceProvider {
    public static CommonPresenter newInstance() {
        return new CommonPresenter();
    }
}
