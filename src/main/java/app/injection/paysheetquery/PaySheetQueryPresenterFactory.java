/*
 * Creates a PaySheetQueryPresenter from three interactors, GetPaySheet, GetSelectors and
 * LoadPaySheet, each resolved from its provider when get is called. newInstance is the single
 * construction path, so a direct call and injection build the presenter identically.
 */
package app.injection.paysheetquery;

import app.interactors.GetPaySheet;
import app.interactors.GetSelectors;
import app.interactors.LoadPaySheet;

import es.valrelor.portalonce.presentation.querypaysheet.PaySheetQueryPresenter;

import injection.InstanceProvider;

public final class PaySheetQueryPresenterFactory implements InstanceProvider {
  private final InstanceProvider<GetPaySheet> getPaySheetProvider;
  private final InstanceProvider<GetSelectors> getSelectorsProvider;
  private final InstanceProvider<LoadPaySheet> loadPaySheetProvider;

  public PaySheetQueryPresenterFactory(InstanceProvider<GetPaySheet> getPaySheetProvider, InstanceProvider<GetSelectors> getSelectorsProvider,
      InstanceProvider<LoadPaySheet> loadPaySheetProvider) {
    this.getPaySheetProvider = getPaySheetProvider;
    this.getSelectorsProvider = getSelectorsProvider;
    this.loadPaySheetProvider = loadPaySheetProvider;
  }

  /**
   * Every call resolves the providers and constructs a new presenter; no instance is reused.
   */
  @Override
  public PaySheetQueryPresenter get() {
    return newInstance(getPaySheetProvider.get(), getSelectorsProvider.get(), loadPaySheetProvider.get());
  }

  public static PaySheetQueryPresenter newInstance(GetPaySheet getPaySheet,
      GetSelectors getSelectors, LoadPaySheet loadPaySheet) {
    // Arguments go to the constructor in the same order as the providers are stored.
    return new PaySheetQueryPresenter(getPaySheet, getSelectors, loadPaySheet);
  }
}
