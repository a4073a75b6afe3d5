// Stand-in for the vendor update checker (com.iyunxiao.checkupdate), which no registry serves: the service
// the checker downloads an update in. Nothing in the app starts it (only stopService), so it does no work.
package com.iyunxiao.checkupdate.ui;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class UpdateService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
