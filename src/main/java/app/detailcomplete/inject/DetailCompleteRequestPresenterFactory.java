/*
 * Builds a new DetailCompleteRequestPresenter around a supplied CodeYearTypeInteractor on each
 * call.
 */
package app.detailcomplete.inject;

import injection.InstanceProvider;
import app.interactors.CodeYearTypeInteractor;

import es.valrelor.portalonce.presentation.queryrequests.listrequests.completedetail.DetailCompleteRequestPresenter;

public final class DetailCompleteRequestPresenterFactory implements InstanceProvider {

    /**
     * Nothing is cached, so two calls with one interactor give two presenters sharing it.
     */
    public static DetailCompleteRequestPresenter create(CodeYearTypeInteractor codeYearType) {
        return new DetailCompleteRequestPresenter(codeYearType);
    }
}
