/*
 * Builds a new HomePresenter on every call. The settings, profile, user-info and tracker
 * dependencies are passed straight through in the same order, without any checks, so nulls reach
 * the presenter unchanged.
 */
package home;

import app.interactors.SettingsInteractor;
import app.interactors.ProfileInteractor;
import app.interactors.GetUserInfo;

import es.valrelor.portalonce.presentation.home.HomePresenter;

import app.tracking.AppTracker;

import injection.InstanceProvider;

public final class HomePresenterFactory implements InstanceProvider {
   
   public static HomePresenter provideHomePresenter(SettingsInteractor settingsInteractor, ProfileInteractor profileInteractor, GetUserInfo getUserInfo, AppTracker tracker) {
      return new HomePresenter(settingsInteractor, profileInteractor, getUserInfo, tracker);
   }
}
