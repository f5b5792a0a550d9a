package es.valrelor.portalonce.presentation.warningsonce;

import es.valrelor.portalonce.presentation.common.BaseView;

/**
 * Interfaz para la comunicación entre la vista {@link WarningsOnceActivity} y su
 * presentador {@link WarningsOncePresenter}.
 */
public interface WarningsOnceView extends BaseView {

    /**
     * Takes a class, not an instance, so the view decides how to open the target screen.
     */
    void navigateTo(Class<?> screen);
}
