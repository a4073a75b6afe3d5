// Stand-in for the Agora RTM (real-time messaging) SDK's client (io.agora.rtm.RtmClient): the service can't
// be had here. Clients of this process log in under a user id and join channels (RtmChannel); what one
// member sends, the others receive. Every answer comes asynchronously on the main looper, through the
// same callbacks the service uses. Tokens are not checked (there is no server to check them).
package io.agora.rtm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class RtmClient {
    /** Connection states and reasons reported to RtmClientListener.onConnectionStateChanged. */
    static final int STATE_DISCONNECTED = 1, STATE_CONNECTING = 2, STATE_CONNECTED = 3, STATE_ABORTED = 5;
    static final int REASON_LOGIN = 1, REASON_LOGIN_SUCCESS = 2, REASON_LOGOUT = 6, REASON_REMOTE_LOGIN = 8;
    /** Error codes of this stand-in, passed in ErrorInfo. */
    static final int ERR_INVALID_ARGUMENT = 1, ERR_ALREADY_LOGGED_IN = 2, ERR_NOT_LOGGED_IN = 3,
            ERR_ALREADY_JOINED = 4, ERR_NOT_JOINED = 5;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Who is online, by user id (main looper only); a second login under one id pushes the first out. */
    private static final Map<String, RtmClient> online = new HashMap<>();

    private final RtmClientListener listener;
    final List<RtmChannel> channels = new CopyOnWriteArrayList<>();
    /** The user id logged in under, null while offline (main looper only). */
    String userId;
    private RtmCallManager callManager;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) {
        return new RtmClient(listener);
    }

    public void login(String token, final String userId, final ResultCallback<Void> callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (userId == null || userId.isEmpty()) {
                    fail(callback, ERR_INVALID_ARGUMENT, "invalid user id");
                } else if (RtmClient.this.userId != null) {
                    fail(callback, ERR_ALREADY_LOGGED_IN, "already logged in");
                } else {
                    listener.onConnectionStateChanged(STATE_CONNECTING, REASON_LOGIN);
                    RtmClient previous = online.put(userId, RtmClient.this);
                    if (previous != null) {
                        previous.goOffline(STATE_ABORTED, REASON_REMOTE_LOGIN);
                    }
                    RtmClient.this.userId = userId;
                    listener.onConnectionStateChanged(STATE_CONNECTED, REASON_LOGIN_SUCCESS);
                    succeed(callback);
                }
            }
        });
    }

    public void logout(final ResultCallback<Void> callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (userId == null) {
                    fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
                } else {
                    online.remove(userId);
                    goOffline(STATE_DISCONNECTED, REASON_LOGOUT);
                    succeed(callback);
                }
            }
        });
    }

    /** Leaves every channel of this client and tells its listener why it is offline. */
    private void goOffline(int state, int reason) {
        for (RtmChannel channel : channels) {
            channel.leaveNow();
        }
        userId = null;
        listener.onConnectionStateChanged(state, reason);
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener listener) {
        RtmChannel channel = new RtmChannel(this, channelId, listener);
        channels.add(channel);
        return channel;
    }

    public RtmMessage createMessage() {
        return new RtmMessage();
    }

    public synchronized RtmCallManager getRtmCallManager() {
        if (callManager == null) {
            callManager = new RtmCallManager();
        }
        return callManager;
    }

    static void post(Runnable task) {
        mainHandler.post(task);
    }

    static void succeed(ResultCallback<Void> callback) {
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    static void fail(ResultCallback<?> callback, int code, String description) {
        if (callback != null) {
            callback.onFailure(new ErrorInfo(code, description));
        }
    }
}
