/*
 * Puts a SectionsPresenter into a SectionsFragment's presenter field.
 */
package es.valrelor.portalonce.presentation.managment.sections;

public final class SectionsFragmentInjector {

    public static void injectPresenter(SectionsFragment fragment, SectionsPresenter presenter) {
        fragment.presenter = presenter;
    }
}
