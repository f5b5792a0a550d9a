/*
 * Screen contract for formative history: callers either fill the screen with one model, show an
 * empty state, or report an error with a title and a message.
 */
package es.valrelor.portalonce.presentation.formativehistory;

import es.valrelor.portalonce.domain.model.FormativeHistoryModel;
import es.valrelor.portalonce.presentation.common.BaseView;

public interface FormativeHistoryView extends BaseView {

    void showEmptyState2();

    void fillFormativeHistoryData(FormativeHistoryModel historyModel);

    void showError(String title, String message);
}
