// Stand-in for the vendor update checker (com.iyunxiao.checkupdate), which no registry serves: the service
// the checker downloads an update in (UpdateConfig starts it with the update's download_url and md5). It
// stays idle: nothing is downloaded or installed.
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
