package com.daltetra.mcmsdk.interfaces;

import com.daltetra.mcmsdk.datamodel.ConfigData;

/**
 * Interface to manage the result of Config file error or success.
 */
public interface IConfigFileFinish {

    // CallBack when call finish.
    public void onFinishConfigFile(ConfigData data);
}
