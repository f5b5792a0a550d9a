package com.daltetra.mcmsdk.interfaces;

/**
 * Interface to manage the notification clicked action.
 */
public interface IWebNotification {

    /*
     * Callback when the user clicked the notification and the open must be to a url.
     */
    public void onOpenUrl(String url);
}
