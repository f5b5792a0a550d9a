/*
 * showPersonalData renders the User on this screen, while navigateToEdit passes a User on to the
 * edit screen.
 */
package views;

import es.valrelor.portalonce.domain.model.User;
import es.valrelor.portalonce.presentation.common.BaseView;

/**
 * Screen contract for the personal data: the user's data, or the edit screen with them.
 */
public interface PersonalDataView extends BaseView {
    void navigateToEdit(User user);

    void showPersonalData(User user);
}
