/*
 * View callbacks that display a user, either as first loaded or after an update.
 */
package app.personal;

import es.valrelor.portalonce.domain.model.User;
import es.valrelor.portalonce.presentation.common.BaseView;

public interface PersonalDataView extends BaseView {
    void showUpdatedUser(User user);

    void showUser(User user);
}
