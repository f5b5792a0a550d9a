/*
 * Hands a MunicipalityPlacesPresenter to an activity by writing it straight into the activity's
 * presenter field.
 */
package es.valrelor.portalonce.presentation.municipalityplaces;

public final class MunicipalityPlacesActivityMembersInjector {
  public static void injectMembers(MunicipalityPlacesActivity instance,
      MunicipalityPlacesPresenter municipalityPlacesPresenter) {
    instance.presenter = municipalityPlacesPresenter;
  }
}
