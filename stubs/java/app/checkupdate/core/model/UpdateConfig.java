// Stand-in for the vendor update checker's core (app.checkupdate.core), which no registry serves: one check
// of the checker's own version service, for the app id and version code checkupdate.UpdateState holds. Its
// host is the checker's default; the app's API setting (huixue.api.base) points it at the stand-in server.
package app.checkupdate.core.model;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.allalix.network.YxNetworkManager;
import com.iyunxiao.checkupdate.ui.UpdateService;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.checkupdate.core.UpdateInfoBundle;
import app.checkupdate.core.listener.UpdateListener;
import checkupdate.UpdateResultHandler;
import checkupdate.UpdateState;
import okhttp3.HttpUrl;

public class UpdateConfig {
    /** The version service's host. */
    public static final String HOST = "https://update.example/";
    public UpdateListener updateListener;

    /** Fetches the newest version on a background thread, then, on the main thread, hands the answer to
     * updateListener.parseUpdate, or why there is none to notifyFailure; an update it returns is offered. */
    public void check() {
        final String url = HttpUrl.get(YxNetworkManager.apiUrl(HOST)).newBuilder("checkupdate/version")
                .addQueryParameter("appId", UpdateState.packageName)
                .addQueryParameter("versionCode", String.valueOf(UpdateState.versionCode))
                .build().toString();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String body = null, error = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    int code = connection.getResponseCode();
                    if (code / 100 != 2) {
                        error = "HTTP " + code;
                    } else {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        try (InputStream in = connection.getInputStream()) {
                            byte[] buffer = new byte[4096];
                            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                        }
                        body = out.toString("UTF-8");
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                error = String.valueOf(e.getMessage());
            }
            final String json = body, failure = error;
            main.post(() -> {
                if (updateListener == null) return;
                if (json == null) {
                    updateListener.notifyFailure(failure);
                    return;
                }
                UpdateInfoBundle update = updateListener.parseUpdate(json);
                if (update != null && updateListener instanceof UpdateResultHandler) {
                    offer(((UpdateResultHandler) updateListener).context, update.bundle);
                }
            });
        }, "update-check").start();
    }

    /** Shows the update's text on the screen the check was started from; confirming hands the download to
     * UpdateService, and a forced update can't be put off. */
    private static void offer(final Context context, final Bundle update) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        boolean forced = update.getBoolean("force_upgrade");
        AlertDialog.Builder dialog = new AlertDialog.Builder(context)
                .setMessage(update.getString("content"))
                .setCancelable(!forced)
                .setPositiveButton("更新", (d, which) -> context.startService(new Intent(context, UpdateService.class)
                        .putExtra("download_url", update.getString("download_url"))
                        .putExtra("md5", update.getString("md5"))));
        if (!forced) dialog.setNegativeButton("取消", null);
        dialog.show();
    }
}
