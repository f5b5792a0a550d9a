package es.valrelor.portalonce.presentation.menu;

/**
 * Menu fragment injector
 */
public final class MenuFragmentInjector {

    /**
     * Injects menu presenter.
     *
     * @param fragment The menu fragment.
     * @param presenter The menu presenter.
     */
    public static void injectPresenter(MenuFragment fragment, MenuPresenter presenter) {
        // Sets the field directly, so it must stay visible to this package.
        fragment.presenter = presenter;
    }
}
