/*
 * Turns the JSON text of an update check into an UpdateInfoBundle and reports the outcome through
 * Rx emitters carried by the listeners: true when an update is available, false when there is none
 * or parsing fails. Listeners are cast to UpdateEmitterHolder, NoUpdateEmitter and FailureEmitter,
 * so any other non-null implementation throws ClassCastException. Every reporting path calls
 * onNext once, then onComplete.
 */
package checkupdate;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.iyunxiao.checkupdate.appvm.AppVersionInfo;

import app.user.security.main.update.rx.callback.UpdateEmitterHolder;
import app.user.security.main.update.rx.callback.FailureEmitter;
import app.user.security.main.update.rx.callback.NoUpdateEmitter;

import app.checkupdate.core.UpdateInfoBundle;

import app.checkupdate.core.listener.ErrorListener;
import app.checkupdate.core.listener.NoUpdateListener;
import app.checkupdate.core.listener.SuccessListener;
import app.checkupdate.core.listener.UpdateListener;

import io.reactivex.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateResultHandler implements UpdateListener {
    /**
     * Any listener may be null, which silences that outcome. showToast and context are read only
     * on the no-update path.
     */
    public final SuccessListener callback;
    public final boolean showToast;
    public final Context context;
    public final NoUpdateListener noUpdateListener;
    public final ErrorListener errorListener;

    public UpdateResultHandler(SuccessListener callback, boolean showToast, Context context,
                        NoUpdateListener noUpdateListener, ErrorListener errorListener) {
        this.callback = callback;
        this.showToast = showToast;
        this.context = context;
        this.noUpdateListener = noUpdateListener;
        this.errorListener = errorListener;
    }


    @Override
    public void notifyFailure(String errorMsg) {
        // Emits false and then completes on the failure emitter. A null listener or a null emitter
        // makes the call a no-op.
        if (errorListener != null) {
            FailureEmitter failureEmitter = (FailureEmitter) errorListener;
            Emitter nextEmitter = failureEmitter.emitter;
            if (nextEmitter != null) {
                nextEmitter.onNext(false);
            }
            Emitter completeEmitter = failureEmitter.emitter;
            if (completeEmitter != null) {
                completeEmitter.onComplete();
            }
        }
    }


    /**
     * Returns the filled bundle only when an update is needed. The no-update path and a
     * JSONException both fall through to the null at the end, so callers must check for null.
     */
    @Nullable
    @Override
    public UpdateInfoBundle parseUpdate(String json) {
        try {
            JSONObject jo = new JSONObject(json);
            // optJSONObject gives null when "data" is missing or is not an object, and that null
            // goes straight into AppVersionInfo.
            JSONObject data = jo.optJSONObject("data");
            AppVersionInfo appInfo = new AppVersionInfo(data);
            UpdateInfoBundle bundle = new UpdateInfoBundle();
            if (appInfo.isNeedUpdate()) {
                String copy = appInfo.getCopy();
                bundle.bundle.putString("content", copy);
                String downloadUrl = appInfo.getUrl();
                bundle.bundle.putString("download_url", downloadUrl);
                boolean isForceUpdate = appInfo.isForceUpgrade();
                bundle.bundle.putBoolean("force_upgrade", isForceUpdate);
                // The version must be a plain integer string such as "302", which gives 302. A
                // value like "3.0.2" makes parseInt throw NumberFormatException, which the
                // JSONException catch does not handle, so it leaves the method and no emitter
                // fires.
                int version = Integer.parseInt(appInfo.getVersion());
                bundle.bundle.putInt("version", version);
                String md5 = appInfo.getMd5();
                bundle.bundle.putString("md5", md5);
                // The success emitter gets true and completes before the bundle is returned, so
                // subscribers learn of the update before this method's caller gets its data.
                if (callback != null) {
                    UpdateEmitterHolder holder = (UpdateEmitterHolder) callback;
                    Emitter nextEmitter = holder.emitter;
                    if (nextEmitter != null) {
                        nextEmitter.onNext(true);
                    }
                    Emitter completeEmitter = holder.emitter;
                    if (completeEmitter != null) {
                        completeEmitter.onComplete();
                    }
                }
                return bundle;

            } else {
                // Toast.makeText needs a thread with a Looper, so when showToast is set this path
                // must run on such a thread.
                if (showToast) {
                    Toast.makeText(context, "已经是最新版本了", Toast.LENGTH_SHORT)
                            .show();
                }
                if (noUpdateListener != null) {
                    NoUpdateEmitter noUpdateEmitter = (NoUpdateEmitter) noUpdateListener;
                    Emitter nextEmitter = noUpdateEmitter.emitter;
                    if (nextEmitter != null) {
                        nextEmitter.onNext(false);
                    }
                    Emitter completeEmitter = noUpdateEmitter.emitter;
                    if (completeEmitter != null) {
                        completeEmitter.onComplete();
                    }
                }
            }
        } catch (JSONException e) {
            // Reached when the text is not a valid JSON object. After the failure emitter reports
            // false, the method returns null like the no-update path.
            e.printStackTrace();
            if (errorListener != null) {
                FailureEmitter failureEmitter = (FailureEmitter) errorListener;
                Emitter nextEmitter = failureEmitter.emitter;
                if (nextEmitter != null) {
                    nextEmitter.onNext(false);
                }
                Emitter completeEmitter = failureEmitter.emitter;
                if (completeEmitter != null) {
                    completeEmitter.onComplete();
                }
            }
        }
        return null;
    }
}
