/*
 * Declares the portal web screen's callbacks for refreshing, loading, empty and error states;
 * showError takes no message.
 */
package es.valrelor.portalonce.presentation.portalweb;

import es.valrelor.portalonce.presentation.common.BaseView;

public interface PortalWebView extends BaseView {

    void setRefreshing(boolean refresh);

    void showEmpty();

    void showError();

    void showLoading();

    void hideLoading();
}
