/*
 * The channel data arrive as ready strings, one call per channel. setSendEnabled switches the send
 * button on or off separately from them.
 */
package ui;

import es.valrelor.portalonce.presentation.common.BaseView;

/**
 * Password management request contract: the user's SMS and email data, the send button state and
 * the sent confirmation.
 */
public interface RequestPMView extends BaseView {
  void showSmsData(String data);

  void showEmailData(String data);

  void setSendEnabled(boolean enabled);

  void showSentDialog(String data);
}
