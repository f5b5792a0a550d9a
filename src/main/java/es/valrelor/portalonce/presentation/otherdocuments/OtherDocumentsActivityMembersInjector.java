/*
 * Injects an OtherDocumentsPresenter by assigning it directly to the activity's presenter field,
 * replacing any earlier value.
 */
package es.valrelor.portalonce.presentation.otherdocuments;

public final class OtherDocumentsActivityMembersInjector {
  public static void injectMembers(OtherDocumentsActivity instance,
      OtherDocumentsPresenter otherDocumentsPresenter) {
    instance.presenter = otherDocumentsPresenter;
  }
}
