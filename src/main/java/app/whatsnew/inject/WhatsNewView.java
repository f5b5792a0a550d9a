/*
 * View contract extending BaseView that receives a title and message to show.
 */
package app.whatsnew.inject;

import es.valrelor.portalonce.presentation.common.BaseView;

public interface WhatsNewView extends BaseView {

    void showMessage(String title, String message);
}
