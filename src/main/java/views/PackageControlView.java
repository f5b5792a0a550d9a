/*
 * The single call passes the control result together with the type and termination strings that
 * travel with it to the package list.
 */
package views;

import es.valrelor.portalonce.domain.model.PackageControlModel;
import es.valrelor.portalonce.presentation.common.BaseView;

/**
 * Screen contract for package control; the presenter opens the package list of the result.
 */
public interface PackageControlView extends BaseView {
    void openPackageList(PackageControlModel packageControlModel, String type, String termination);
}
