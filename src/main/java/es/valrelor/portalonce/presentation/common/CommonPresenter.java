/*
 * Presenter that does no work when a view attaches and only forwards an on/off flag to
 * setGestionaEnabled.
 */
package es.valrelor.portalonce.presentation.common;

public final class CommonPresenter extends BasePresenter<BaseView> {
    public final void updateState(boolean status) {
        setGestionaEnabled(status);
    }

    @Override
    public void onViewAttached() {
    }
}
