/*
 * Injects a DownloadFormPMPresenter by assigning it directly to the activity's presenter field.
 */
package es.valrelor.portalonce.presentation.passwordmanagement.downloadform;

public final class DownloadFormPMActivityMembersInjector {
  public static void injectMembers(DownloadFormPMActivity instance,
      DownloadFormPMPresenter downloadFormPMPresenter) {
    instance.presenter = downloadFormPMPresenter;
  }
}
