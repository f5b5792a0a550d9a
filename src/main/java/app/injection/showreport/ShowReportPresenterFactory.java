package app.injection.showreport;

import v5.Provider;

/**
 * Creates a new presenter on every call, with no shared instance.
 */
public final class ShowReportPresenterFactory implements Provider {
  @Override
  public ShowReportPresenter get() {
    return new ShowReportPresenter();
  }

  public static ShowReportPresenter newInstance() {
    return new ShowReportPresenter();
  }
}
