/*
 * View contract for the cancel screen, on top of BaseView: show a list of items, report a cancel
 * success or an error message, and switch loading on or off.
 */
package es.valrelor.portalonce.presentation.cancelparticularmatter;

import es.valrelor.portalonce.domain.model.CancelParticularMatterItemModel;
import es.valrelor.portalonce.presentation.common.BaseView;

import java.util.List;

public interface CancelParticularMatterView extends BaseView {
    void showItems(List<CancelParticularMatterItemModel> items);

    void showCancelSuccess();

    void showError(String message);

    void setLoading(boolean loading);
}
