/*
 * Declares the home web screen's callbacks: toggling refresh, loading a URL, showing loading, and
 * onGestionaWarning.
 */
package es.valrelor.portalonce.presentation.portalweb;

import es.valrelor.portalonce.presentation.common.BaseView;

public interface HomeWebView extends BaseView {

    void setRefreshing(boolean refresh);

    void onGestionaWarning();

    void loadUrl(String url);

    void showLoading();
}
