// Stand-in for the vendor update checker's core (app.checkupdate.core), which no registry serves: one check
// of a version source. No host is built in: url comes from the app's settings.
package app.checkupdate.core.model;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.checkupdate.core.listener.UpdateListener;

public class UpdateConfig {
    /** The version source, fetched with GET. */
    public String url;
    public UpdateListener updateListener;

    /** Fetches url on a background thread, then, on the main thread, hands the answer to
     * updateListener.parseUpdate, or why there is none to notifyFailure. */
    public void check() {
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
                if (json != null) updateListener.parseUpdate(json);
                else updateListener.notifyFailure(failure);
            });
        }, "update-check").start();
    }
}
