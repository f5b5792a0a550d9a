/*
 * Creates a DownloadCurriculumPresenter from a CV interactor and a tracker, passing both unchanged
 * to the constructor on every call.
 */
package es.valrelor.portalonce.presentation.curriculum;

import app.interactors.CvInteractor;

import app.tracking.AppTracker;

import injection.InstanceProvider;

public final class DownloadCurriculumPresenterFactory implements InstanceProvider {
    public static DownloadCurriculumPresenter newInstance(CvInteractor cvInteractor, AppTracker tracker) {
        return new DownloadCurriculumPresenter(cvInteractor, tracker);
    }
}
