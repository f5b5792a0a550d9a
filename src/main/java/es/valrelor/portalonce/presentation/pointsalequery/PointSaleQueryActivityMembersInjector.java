/*
 * Injects a PointSaleQueryPresenter by assigning it directly to the activity's presenter field.
 */
package es.valrelor.portalonce.presentation.pointsalequery;

public final class PointSaleQueryActivityMembersInjector {
  public static void injectMembers(PointSaleQueryActivity instance,
      PointSaleQueryPresenter pointSaleQueryPresente) {
    instance.presenter = pointSaleQueryPresente;
  }
}
