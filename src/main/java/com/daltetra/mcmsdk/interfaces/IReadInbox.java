package com.daltetra.mcmsdk.interfaces;

/**
 * Interface to manage the result of setting an inbox notification as read.
 */
public interface IReadInbox {

    // CallBack when call finish.
    public void readInboxNotification(boolean isOk);
}
