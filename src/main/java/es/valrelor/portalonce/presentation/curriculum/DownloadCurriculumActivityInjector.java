/*
 * Assigns the presenter of a DownloadCurriculumActivity directly, for use by injection code.
 */
package es.valrelor.portalonce.presentation.curriculum;

public final class DownloadCurriculumActivityInjector {
    public static void injectPresenter(DownloadCurriculumActivity instance, DownloadCurriculumPresenter presenter) {
        instance.presenter = presenter;
    }
}
