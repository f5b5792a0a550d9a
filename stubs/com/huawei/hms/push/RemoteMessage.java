// Stand-in for the Huawei Mobile Services push library (com.huawei.hms:push), which is not served
// here. Only the members the SDK calls: a received message and its data payload.
package com.huawei.hms.push;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data == null ? new HashMap<String, String>() : new HashMap<>(data);
    }

    public Map<String, String> getDataOfMap() {
        return data;
    }
}
