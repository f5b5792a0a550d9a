package app.injection.showreport;

import injection.InstanceProvider;

/**
 * get and newInstance both build a new ShowReportPresenter with no arguments.
 */
public final class ShowReportPresenterFactory implements InstanceProvider {
  @Override
  public ShowReportPresenter get() {
    // Nothing is shared between calls.
    return new ShowReportPresenter();
  }

  public static ShowReportPresenter newInstance() {
    return new ShowReportPresenter();
  }
}
