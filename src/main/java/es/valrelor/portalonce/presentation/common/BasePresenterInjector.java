/*
 * Static setters that put three interactors into a BasePresenter by plain assignment. The type
 * parameter on the class is not used by any member.
 */
package es.valrelor.portalonce.presentation.common;

import app.interactors.FetchDefault;
import app.interactors.GetConfiguration;
import app.interactors.SaveDateWarning;

public final class BasePresenterInjector<V extends BaseView> {
    /**
     * Stores the GetConfiguration interactor in getConfigurationInteractor.
     */
    public static <V extends BaseView> void injectRepository(
            BasePresenter<V> instance,
            GetConfiguration configurationInteractor
    ) {
        instance.getConfigurationInteractor = configurationInteractor;
    }

    /**
     * Stores the FetchDefault interactor in the field named logoutInteractor.
     */
    public static <V extends BaseView> void injectInteractor(
            BasePresenter<V> instance,
            FetchDefault logoutInteractor
    ) {
        instance.logoutInteractor = logoutInteractor;
    }

    /**
     * Stores the SaveDateWarning interactor in updateActualWarningInteractor.
     */
    public static <V extends BaseView> void injectScheduler(
            BasePresenter<V> instance,
            SaveDateWarning updateActualWarningInteractor
    ) {
        instance.updateActualWarningInteractor = updateActualWarningInteractor;
    }
}
