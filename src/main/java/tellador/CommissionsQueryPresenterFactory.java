package tellador;

import app.interactors.GetCalculation;
import app.interactors.PeriodReportInteractor;
import app.interactors.YearMonthPlaceInteractor;

import es.valrelor.portalonce.presentation.tellador.CommissionsQueryPresenter;

import app.tracking.AppTracker;

import injection.InstanceProvider;

public final class CommissionsQueryPresenterFactory implements InstanceProvider {
   
   /**
    * Builds a new CommissionsQueryPresenter on every call. The calculation, period-report,
    * year-month-place and tracker dependencies pass through unchecked, in the same order as the
    * constructor's parameters.
    */
   public static CommissionsQueryPresenter provideCommissionsQueryPresenter(GetCalculation getCalculation, PeriodReportInteractor periodReportInteractor, YearMonthPlaceInteractor yearMonthPlaceInteractor, AppTracker tracker) {
      return new CommissionsQueryPresenter(getCalculation, periodReportInteractor, yearMonthPlaceInteractor, tracker);
   }
}
