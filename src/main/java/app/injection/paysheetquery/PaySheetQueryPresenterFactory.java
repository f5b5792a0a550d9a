package app.injection.paysheetquery;

import app.interactors.GetPaySheet;
import app.interactors.GetSelectors;
import app.interactors.LoadPaySheet;

import es.valrelor.portalonce.presentation.querypaysheet.PaySheetQueryPresenter;

import injection.InstanceProvider;

public final class PaySheetQueryPresenterFactory implements InstanceProvider {
  @Override
  public PaySheetQueryPresenter get() {
    return newInstance(null, null, null);
  }

  /**
   * The presenter takes GetPaySheet, GetSelectors and LoadPaySheet in that order. The argument
   * order must match its constructor.
   */
  public static PaySheetQueryPresenter newInstance(GetPaySheet getPaySheet,
      GetSelectors getSelectors, LoadPaySheet loadPaySheet) {
    return new PaySheetQueryPresenter(getPaySheet, getSelectors, loadPaySheet);
  }
}
