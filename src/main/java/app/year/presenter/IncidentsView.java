/*
 * Declares the two outcomes a presenter can push to the year picker screen.
 */
package app.year.presenter;

import es.valrelor.portalonce.presentation.common.BaseView;

/**
 * Screen contract for the incidents year picker: the chosen year, or the empty-year error.
 */
public interface IncidentsView extends BaseView {
    void selectYear(String year);

    void showEmptyYear();
}
