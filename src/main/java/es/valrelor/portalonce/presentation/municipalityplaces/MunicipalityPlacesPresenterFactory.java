/*
 * Builds a new MunicipalityPlacesPresenter on every call to create, passing the status and center
 * interactors through in the order received.
 */
package es.valrelor.portalonce.presentation.municipalityplaces;

import app.interactors.GetStatus;
import app.interactors.LoadCenter;

import injection.InstanceProvider;

public final class MunicipalityPlacesPresenterFactory implements InstanceProvider {
  public static MunicipalityPlacesPresenter create(GetStatus getStatus, LoadCenter loadCenter) {
    return new MunicipalityPlacesPresenter(getStatus, loadCenter);
    }
}
