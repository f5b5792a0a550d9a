/*
 * Declares callbacks for the package list screen: full, filtered and detail lists of
 * PackageListDetail, a package-control summary, and success, warning, message and error text.
 */
package es.valrelor.portalonce.presentation.packagecontrol.showpackageslist;

import es.valrelor.portalonce.domain.model.PackageControlModel;
import es.valrelor.portalonce.domain.model.PackageList;
import es.valrelor.portalonce.domain.model.PackageListDetail;
import es.valrelor.portalonce.presentation.common.BaseView;

import java.util.List;

public interface ShowPackagesListView extends BaseView {

    void showList(List<PackageListDetail> listPackageLists);

    void showFilteredList(List<PackageListDetail> list);

    void showDetails(List<PackageListDetail> ownPackages);

    /**
     * Here ownPackages holds PackageList items, unlike the PackageListDetail list of the same name
     * in showDetails; title and message are both Strings.
     */
    void showPackageControl(PackageControlModel packageControlModel, List<PackageList> ownPackages, String title, String message);

    void showSuccess(String message);

    void showWarning(String message);

    void showMessage4(String message);

    void showError(String message);
}
