/*
 * Declares the package screen's callbacks: one package, a package detail, three PackageListDetail
 * lists (pending, active, all), and message and error text.
 */
package es.valrelor.portalonce.presentation.packagecontrol.showpackages;

import es.valrelor.portalonce.domain.model.PackageList;
import es.valrelor.portalonce.domain.model.PackageListDetail;
import es.valrelor.portalonce.presentation.common.BaseView;

import java.util.List;

public interface ShowPackagesView extends BaseView {

    /**
     * All three parameters are Strings, so the compiler cannot catch them being passed out of
     * order.
     */
    void showPackageDetail(String registerDate, String name, String message);

    void showPackage(PackageList showPackageModel);

    void showPending(List<PackageListDetail> listPending);

    void showActive(List<PackageListDetail> listActive);

    void showPackages(List<PackageListDetail> listPackages);

    void showMessage3(String message);

    void showError(String message);
}
