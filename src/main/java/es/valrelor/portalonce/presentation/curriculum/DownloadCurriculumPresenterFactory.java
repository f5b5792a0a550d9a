package es.valrelor.portalonce.presentation.curriculum;

import app.interactors.CvInteractor;

import app.tracking.Tracker2;

import di.Factory;

public final class DownloadCurriculumPresenterFactory implements Factory {
    /**
     * Passes the CV interactor and the tracker to the presenter.
     */
    public static DownloadCurriculumPresenter newInstance(CvInteractor cvInteractor, Tracker2 tracker) {
        return new DownloadCurriculumPresenter(cvInteractor, tracker);
    }
}
