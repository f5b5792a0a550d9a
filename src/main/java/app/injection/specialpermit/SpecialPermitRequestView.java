/*
 * Adds calls to show and hide a loading indicator to BaseView.
 */
package app.injection.specialpermit;

import es.valrelor.portalonce.presentation.common.BaseView;

public interface SpecialPermitRequestView extends BaseView{
    void showLoading();
    void hideLoading();
}
