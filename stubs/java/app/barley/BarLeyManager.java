// Stands in for the lianmai (link-mic) manager of the CC classroom SDK (com.bokecc), which can't be had.
// A hand-up goes over the room socket and is answered by the room telling the user's hand changed; a
// lianmai request patches the user's speak status on the room service, which tells the room. The client's
// remote streams are offered to the screen with their users' names and settings, once the room lists them. The other
// requests have no server behind them and are answered as accepted, on the main looper.
package app.barley;

import android.os.Handler;
import android.os.Looper;

import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.bean.CCStream;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.SubscribeRemoteStream;
import com.bokecc.sskt.base.callback.OnBarLeyClientObserver;
import com.bokecc.sskt.base.callback.OnBarLeyListener;
import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyResponse;

import org.json.JSONObject;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class BarLeyManager {
    public final CCAtlasClient atlasClient = CCAtlasClient.getInstance();
    public final Api apiClient = new Api();
    public final List<OnBarLeyListener> listeners = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    final StreamObserver streamObserver = new StreamObserver();
    /** The hand-up waiting for the room's answer. */
    BarLeyCallback<Void> handupCallback;

    public static class Holder {
        public static final BarLeyManager instance = new BarLeyManager();
    }

    public BarLeyManager() {
        atlasClient.setOnBarLeyClientObserver(streamObserver);
        atlasClient.isBarLeyClass(true);
        // the client's lianmai events go to every listener added
        atlasClient.setOnBarLeyListener((OnBarLeyListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{OnBarLeyListener.class}, (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    Runnable relay = () -> {
                        for (OnBarLeyListener listener : new ArrayList<>(listeners)) {
                            try {
                                method.invoke(listener, args);
                            } catch (ReflectiveOperationException e) {
                                throw new IllegalStateException(e);
                            }
                        }
                    };
                    if (method.getName().equals("onHandup") && handupCallback != null
                            && args[0].equals(atlasClient.getInteractBean().getUserId())) {
                        // the own hand-up answered first, then the listeners told, in that order
                        BarLeyCallback<Void> answered = handupCallback;
                        handupCallback = null;
                        handler.post(() -> {
                            answered.onSuccess(null);
                            relay.run();
                        });
                        return null;
                    }
                    relay.run();
                    if (method.getName().equals("onRoomContext")) {
                        streamObserver.offerListed();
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

    /**
     * Offers each remote stream the client finds to the screen's stream listener once the room lists its user
     * (a stream can come before the room's user list), and tells each that ends.
     */
    class StreamObserver implements OnBarLeyClientObserver {
        /** The streams found whose users the room doesn't list yet. */
        final List<CCStream> unlisted = new ArrayList<>();

        @Override
        public synchronized void onStreamAdded(CCStream stream) {
            unlisted.add(stream);
            offerListed();
        }

        @Override
        public synchronized void onStreamRemoved(CCStream stream) {
            unlisted.removeIf(held -> held.getStreamId().equals(stream.getStreamId()));
            if (atlasClient.mClientObserver != null) atlasClient.mClientObserver.onStreamRemoved(subscribable(stream));
        }

        /** Offers the streams whose users the room lists now. */
        synchronized void offerListed() {
            for (CCStream stream : new ArrayList<>(unlisted)) {
                SubscribeRemoteStream subscribable = subscribable(stream);
                if (subscribable.getUserName() == null) continue;
                unlisted.remove(stream);
                if (atlasClient.mClientObserver != null) atlasClient.mClientObserver.onStreamAllowSub(subscribable);
            }
        }

        /** The stream with its user as the room lists it. */
        SubscribeRemoteStream subscribable(CCStream stream) {
            SubscribeRemoteStream subscribable = new SubscribeRemoteStream();
            subscribable.setRemoteStream(stream);
            subscribable.setUserId(stream.userid);
            List<CCUser> users = atlasClient.getUserList();
            for (CCUser user : users == null ? new ArrayList<CCUser>() : users) {
                if (!user.getUserId().equals(stream.userid)) continue;
                subscribable.setUserName(user.getUserName());
                subscribable.setUserRole(user.getUserRole());
                subscribable.setAllowAudio(user.getUserSetting().isAllowAudio());
                subscribable.setAllowVideo(user.getUserSetting().isAllowVideo());
                subscribable.setAllowDraw(user.getUserSetting().isAllowDraw());
            }
            return subscribable;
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

        /** An invited user (status 4) accepts and gets ready to speak (2); any other asks to speak (1). */
        public void requestLianmai(String userId, String roomId, LianmaiRequestCallback handler) {
            int status = 1;
            for (CCUser user : atlasClient.getUserList()) {
                if (user.getUserId().equals(userId) && user.getLianmaiStatus() == 4) status = 2;
            }
            atlasClient.apiClient.updateSpeakStatus(roomId, userId, status, null, new EasyCallback() {
                @Override
                public void onFailure(EasyCall call, Throwable t) {
                    handler.onResult(String.valueOf(t.getMessage()));
                }

                @Override
                public void onResponse(EasyCall call, EasyResponse response) {
                    try {
                        JSONObject answer = new JSONObject(response.string());
                        handler.onResult("OK".equals(answer.optString("result")) ? null : answer.optString("errorMsg"));
                    } catch (Exception e) {
                        handler.onResult(String.valueOf(e.getMessage()));
                    }
                }
            });
        }
    }
}
