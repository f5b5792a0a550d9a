/*
 * Builds a CancelParticularMatterPresenter from its two interactors. The static newInstance passes
 * them straight to the constructor in the same order and adds no caching or checks.
 */
package es.valrelor.portalonce.presentation.cancelparticularmatter;

import app.interactors.LoadAllRecords;
import app.interactors.QueryByParticularMatter;

import injection.InstanceProvider;

public final class CancelParticularMatterPresenterFactory implements InstanceProvider {
    public static CancelParticularMatterPresenter newInstance(LoadAllRecords loadAllRecords, QueryByParticularMatter queryByParticularMatter) {
        return new CancelParticularMatterPresenter(loadAllRecords, queryByParticularMatter);
    }
}
