/*
 * Each channel switch is set separately from a boolean, and the email and phone arrive as plain
 * strings. showSellerUser takes no data, and saving ends in onRequestSuccess or onRequestError.
 */
package views;

import es.valrelor.portalonce.presentation.common.BaseView;

/**
 * Screen contract for the notification preferences: one switch per channel, the contact data
 * and the result of saving.
 */
public interface NotificationsRequestsView extends BaseView {
    void setEmailSwitch(boolean value);

    void setPhoneSwitch(boolean value);

    void setLetterSwitch(boolean value);

    void setPostSwitch(boolean value);

    void showSellerUser();

    void showEmail(String email);

    void showPhone(String phone);

    void onRequestSuccess();

    void onRequestError();
}
