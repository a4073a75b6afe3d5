/*
 * Shared, lazily created entry point that hands out new UpdateConfig objects and stops an update
 * by cancelling every download task before stopping UpdateService.
 */
package checkupdate;

import android.content.Context;
import android.content.Intent;

import com.iyunxiao.checkupdate.ui.UpdateService;

import app.checkupdate.core.model.UpdateConfig;

import app.download.engine.api.task.manager.DownloadCenter;

public class UpdateManager {
    /**
     * 停止更新服务
     *
     * @param context context
     */
    public void stopUpdateService(Context context) {
        // Downloads are cancelled first, so no task keeps running after the service is stopped.
        // The stop goes through the application context.
        DownloadCenter.getInstance().taskManager.cancelAll();
        Intent intent = new Intent(context, UpdateService.class);
        Context appContext = context.getApplicationContext();
        appContext.stopService(intent);
    }

    public static UpdateManager instance;

    public static UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    public UpdateConfig createConfig() {
        return new UpdateConfig();
    }

}
