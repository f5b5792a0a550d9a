/*
 * Adds two presenter callbacks to BaseView: one sets the switch, and the other passes the send
 * outcome as a boolean.
 */
package app.paysheetpaper;

import es.valrelor.portalonce.presentation.common.BaseView;

/**
 * Screen contract for the paper paysheet choice: the switch state and the result of sending it.
 */
public interface PaySheetPaperView extends BaseView {
    void setSwitchChecked(boolean bool);

    void showSendResult(boolean sendPaySheetPaper);
}
