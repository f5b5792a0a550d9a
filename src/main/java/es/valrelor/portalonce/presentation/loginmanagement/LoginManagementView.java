/*
 * Screen contract for login management: it lists sections with the configuration, shows secure-key
 * texts and user/password data, and switches among loading, empty, message and no-connection
 * states.
 */
package es.valrelor.portalonce.presentation.loginmanagement;

import es.valrelor.portalonce.domain.model.ConfigurationModel;
import es.valrelor.portalonce.domain.model.SecureKeyHtmlTextsModel;
import es.valrelor.portalonce.domain.model.UserPassDataManagementModel;
import es.valrelor.portalonce.presentation.common.BaseView;
import es.valrelor.portalonce.presentation.managment.sections.model.SectionItemManagement;

import java.util.List;

public interface LoginManagementView extends BaseView {
    void showLoading();

    /**
     * showTokenSection is a separate flag, so whether the token section appears is decided by the
     * caller rather than read from config here.
     */
    void showSections(List<? extends SectionItemManagement> sectionItems, ConfigurationModel config,
                      boolean showTokenSection);

    void showSecureKeyTexts(SecureKeyHtmlTextsModel texts);

    /**
     * Receives the secure-key texts again alongside the user/password data, plus the userDni
     * string.
     */
    void showUserPassData(UserPassDataManagementModel userPassData, SecureKeyHtmlTextsModel texts, String userDni);

    void showEmptyState();

    void hideLoading();

    void showMessage(String title, String message);

    void dismissDialog();

    void showProgress();

    void refresh();

    void showNoConnection();

    void startLoading();
}
