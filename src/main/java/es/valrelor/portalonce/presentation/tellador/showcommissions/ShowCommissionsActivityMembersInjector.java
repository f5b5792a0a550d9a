/*
 * Injects a ShowCommissionsPresenter into the activity's showCommissionsPresenter field by direct
 * assignment.
 */
package es.valrelor.portalonce.presentation.tellador.showcommissions;

public final class ShowCommissionsActivityMembersInjector {
  public static void injectMembers(ShowCommissionsActivity instance,
      ShowCommissionsPresenter showCommissionsPresenter) {
    instance.showCommissionsPresenter = showCommissionsPresenter;
  }
}
