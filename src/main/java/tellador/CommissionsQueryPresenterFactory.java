package tellador;

import app.interactors.GetCalculation;
import app.interactors.PeriodReportInteractor;
import app.interactors.YearMonthPlaceInteractor;

import es.valrelor.portalonce.presentation.tellador.CommissionsQueryPresenter;

import app.tracking.Tracker2;

import v5.a_2;

/**
 * Builds a new presenter on every call and caches nothing. The arguments go to the constructor in
 * the order received.
 */
public final class CommissionsQueryPresenterFactory implements a_2 {
   
   public static CommissionsQueryPresenter provideCommissionsQueryPresenter(GetCalculation getCalculation, PeriodReportInteractor periodReportInteractor, YearMonthPlaceInteractor yearMonthPlaceInteractor, Tracker2 tracker) {
      return new CommissionsQueryPresenter(getCalculation, periodReportInteractor, yearMonthPlaceInteractor, tracker);
   }
}
