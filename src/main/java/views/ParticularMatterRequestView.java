/*
 * Each date check has its own call, two for the start date and two for the end date, alongside
 * showTypeEmpty. close takes no data.
 */
package views;

import java.util.List;

import app.domain.selector.CodeItem;
import es.valrelor.portalonce.presentation.common.BaseView;

/**
 * Screen contract for the particular matter request: the types, the field errors and closing.
 */
public interface ParticularMatterRequestView extends BaseView {
    void showTypes(List<CodeItem> types);

    void showTypeEmpty();

    void showDateFromEmpty();

    void showDateFromToday();

    void showDateToEmpty();

    void showDateToInvalid();

    void close();
}
