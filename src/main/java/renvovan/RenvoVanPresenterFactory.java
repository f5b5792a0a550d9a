package renvovan;

import app.interactors.GetTaxPercentageInteractor;
import app.interactors.SetTaxPercentageInteractor;

import es.valrelor.portalonce.presentation.renvovan.RenvoVanPresenter;

import app.di.Factory;

/**
 * Builds the tax percentage presenter with separate read and write interactors and no tracker.
 */
public final class RenvoVanPresenterFactory
implements Factory {
  public static RenvoVanPresenter create(
      GetTaxPercentageInteractor getTaxPercentageInteractor,
      SetTaxPercentageInteractor setTaxPercentageInteractor) {
    return new RenvoVanPresenter(getTaxPercentageInteractor, setTaxPercentageInteractor);
  }
}
