/*
 * Each create call builds a new RenvoVanPresenter from a LoadSecondaryData and an UpdateIrpf,
 * passed in that order, with no tracker and no state kept between calls.
 */
package renvovan;

import app.interactors.LoadSecondaryData;
import app.interactors.UpdateIrpf;

import es.valrelor.portalonce.presentation.renvovan.RenvoVanPresenter;

import injection.InstanceProvider;

public final class RenvoVanPresenterFactory
implements InstanceProvider {
  public static RenvoVanPresenter create(
      LoadSecondaryData getTaxPercentageInteractor,
      UpdateIrpf setTaxPercentageInteractor) {
    return new RenvoVanPresenter(getTaxPercentageInteractor, setTaxPercentageInteractor);
  }
}
