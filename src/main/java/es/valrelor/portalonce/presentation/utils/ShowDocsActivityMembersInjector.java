/*
 * Assigns the given CommonPresenter to the presenter field of a ShowDocsActivity, replacing any
 * earlier value.
 */
package es.valrelor.portalonce.presentation.utils;

import es.valrelor.portalonce.presentation.common.CommonPresenter;

public final class ShowDocsActivityMembersInjector {

	public static void injectPresenter(ShowDocsActivity instance, CommonPresenter presenter) {
		instance.presenter = presenter;
	}
}
