/*
 * Screen contract for management sections: a loading state, an empty state, warnings given as a
 * model or as an alert, and navigation by an int id.
 */
package es.valrelor.portalonce.presentation.managment.sections;

import es.valrelor.portalonce.domain.model.WarningsOnceModel;
import es.valrelor.portalonce.presentation.common.BaseView;

public interface SectionsView extends BaseView {
    void showLoading();

    void setWarning(WarningsOnceModel warnings);

    void hideLoading();

    void showEmptyState();

    void navigateTo(int id);

    void showProgress();
    void showAlertWarnings();
}
