package com.daltetra.mcmsdk.interfaces;

/**
 * Interface to manage the result of try to launch alert Version action.
 */
public interface IAlertVersionAction {

    /*
     * Callback when the user had pressed the Continue button in the alert Activity.
     */
    public void onAlertVersionContinue();

    /*
     * Callback when the user had pressed the Update button in the alert Activity.
     */
    public void onAlertVersionUpdate();

    /**
     * Callback reporting whether the version alert was shown; isShow is false when it was not.
     */
    public void onAlertVersionShowed(boolean isShow);

}
