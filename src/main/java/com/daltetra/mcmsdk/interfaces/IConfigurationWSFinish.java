package com.daltetra.mcmsdk.interfaces;

/**
 * Interface to manage the result of Configuration WS error or success.
 */
public interface IConfigurationWSFinish {

    // CallBack when call finish.
    public void onFinishConfigurationWS(boolean isSuccess);
}
