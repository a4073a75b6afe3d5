// Stands in for the lianmai (link-mic) manager of the CC classroom SDK (com.bokecc), which can't be had.
// No lianmai server stands behind it: each request is answered as accepted, on the main looper; a hand-up
// goes over the room socket and is answered by the room telling the user's hand changed.
package app.barley;

import android.os.Handler;
import android.os.Looper;

import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.callback.OnBarLeyListener;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class BarLeyManager {
    public final CCAtlasClient atlasClient = CCAtlasClient.getInstance();
    public final Api apiClient = new Api();
    public final List<OnBarLeyListener> listeners = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The hand-up waiting for the room's answer. */
    BarLeyCallback<Void> handupCallback;

    public static class Holder {
        public static final BarLeyManager instance = new BarLeyManager();
    }

    public BarLeyManager() {
        // the client's lianmai events go to every listener added
        atlasClient.setOnBarLeyListener((OnBarLeyListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{OnBarLeyListener.class}, (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    if (method.getName().equals("onHandup") && handupCallback != null
                            && args[0].equals(atlasClient.getInteractBean().getUserId())) {
                        answer(handupCallback);
                        handupCallback = null;
                    }
                    for (OnBarLeyListener listener : new ArrayList<>(listeners)) {
                        method.invoke(listener, args);
                    }
                    return null;
                }));
    }

    public void addListener(OnBarLeyListener listener) {
        listeners.add(listener);
    }

    public void startLianmai(BarLeyCallback<Void> callback) {
        answer(callback);
    }

    public void request(BarLeyCallback<Void> callback) {
        answer(callback);
    }

    public void certainUpMai(String userId, BarLeyCallback<Void> callback) {
        answer(callback);
    }

    public void kickDownMai(String userId, BarLeyCallback<Void> callback) {
        answer(callback);
    }

    public void cancelInvite(BarLeyCallback<Void> callback) {
        answer(callback);
    }

    /** Puts the own hand up or down: told to the room, answered when the room tells it back. */
    public void handup(boolean up, BarLeyCallback<Void> callback) {
        try {
            handupCallback = callback;
            atlasClient.handup(up, atlasClient.getInteractBean().getUserId());
        } catch (Exception e) {
            handupCallback = null;
            callback.onFailure(String.valueOf(e.getMessage()));
        }
    }

    public void kickOut(String userId) {
        try {
            atlasClient.kickOut(userId);
        } catch (Exception e) {
            // the client could not build the message; nothing was sent
        }
    }

    void answer(BarLeyCallback<Void> callback) {
        handler.post(() -> callback.onSuccess(null));
    }

    /** The lianmai requests that go to the server. */
    public class Api {
        public void invite(String roomId, String userId, String targetId, LianmaiRequestCallback handler) {
            BarLeyManager.this.handler.post(() -> handler.onResult(null));
        }

        public void requestLianmai(String userId, String roomId, LianmaiRequestCallback handler) {
            BarLeyManager.this.handler.post(() -> handler.onResult(null));
        }
    }
}
