// Stand-in for the Huawei Mobile Services push library (com.huawei.hms:push), which is not served
// here. Only the members the SDK calls. Without HMS on the device nothing delivers messages or
// tokens, so the callbacks are only reached when something calls them directly.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
