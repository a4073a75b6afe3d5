package com.bokecc.sskt.base;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.bean.CCStream;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.RoomContext;
import com.bokecc.sskt.base.bean.SubscribeRemoteStream;
import com.bokecc.sskt.base.bean.UserSettingResult;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.callback.CCLiveEventCallBack;
import com.bokecc.sskt.base.callback.OnBarLeyListener;
import com.bokecc.sskt.base.callback.OnChatManagerListener;
import com.bokecc.sskt.base.callback.OnOperationDocListener;
import com.bokecc.sskt.base.exception.StreamException;
import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyResponse;
import com.bokecc.sskt.base.socket.SocketEvent;
import com.bokecc.sskt.base.util.CCInteractSDK;
import com.bokecc.sskt.base.util.LogUtil;
import com.bokecc.sskt.base.util.ParseUtil;

import app.api.LiveApi;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import lombok.SneakyThrows;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONException;
import org.json.JSONObject;

public final class CCAtlasClient extends SocketEvent {
    public static final String TAG;
    public CCInteractBean interactBean;
    public OnOperationDocListener operationDocListener;
    public OnBarLeyListener barLeyListener;
    public OnChatManagerListener chatManagerListener;
    public int platform;
    public int liveState;
    public volatile RoomContext mRoomContext;
    public int publishState = 0;
    public boolean publishing = false;
    public boolean allowDraw = false;
    public boolean doubleTeacherSetUp = false;
    public LiveApi liveApi;
    /**
     * The copy-on-write list lets the index loops and removals run while other threads change it.
     */
    public CopyOnWriteArrayList<SubscribeRemoteStream> mSubableRemoteStreams;

    @Deprecated
    public void unMuteLocalStream() {
    }

    @SneakyThrows
    public synchronized void unSubscribeStream(CCStream remoteStream, final CCAtlasCallBack<Void> callback) {
        checkSdkInitialized();
        // With no interactBean the call returns without ever invoking the callback.
        if (interactBean == null) {
            return;
        }

        if (remoteStream == null) {
            throw new StreamException("remoteStream is null");
        }

        removeStream(remoteStream, callback);
    }

    public void undo(String sessionId, int type, String id, String data) {
        try {
            // The user id is passed in the roomToken position.
            String roomToken = interactBean.getUserId();
            sendUndoMessage(roomToken, sessionId, type, id, data, interactBean.getLiveTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void unmix(CCAtlasCallBack<Void> callback) {
    }

    public void unpublish(final CCAtlasCallBack<Void> callback) {
        checkSdkInitialized();
        if (interactBean == null) {
            return;
        }
        CCAtlasCallBack<Void> stopCallback;
        // For platforms 0 and 4, publishState becomes 2 before the live stop starts. Other
        // platforms leave it unchanged and only stop locally.
        if (platform == 0) {
            publishState = 2;
            // Nothing is live yet, so only the local publishing is stopped
            if (liveState == 0) {
                // With a null callback, nothing is stopped on this path. Only publishState
                // changes.
                if (callback != null) {
                    Log.i(TAG, "dev---->unpublish: ");
                    unpublishLocal(callback);
                }
                return;
            }
            stopCallback = new CCAtlasCallBack<Void>() {
                @Override
                public void onSuccess(Void result) {
                    // Every step after stopLive depends on a non-null callback. Without one, the
                    // session is never stopped.
                    if (callback != null) {
                        // Video is marked on before the session stop after a successful live stop.
                        setVideoOn(CCAtlasClient.this, true);
                        Log.i(CCAtlasClient.getTag(), "dev--->stop-->onSuccess: ");
                        stopSessionFor(CCAtlasClient.this, callback);
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    if (callback != null) {
                        Log.i(CCAtlasClient.getTag(), "dev---->stop--->onFailure: ");
                        // On a failed stop the channel is left directly, if a worker thread
                        // exists. Video is marked off and unpublishing still completes, with a
                        // null third argument.
                        if (getWorkerThread2(CCAtlasClient.this) != null) {
                            getWorkerThread2(CCAtlasClient.this)
                                    .leaveChannel(getWorkerThread2(CCAtlasClient.this).getEngineConfig().mChannel);
                        }
                        setVideoOn(CCAtlasClient.this, false);
                        finishUnpublish(CCAtlasClient.this, callback, null);
                    }
                }
            };
        } else {
            if (platform != 4) {
                if (callback != null) {
                    unpublishLocal(callback);
                }
                return;
            }
            publishState = 2;
            // Platform 4 stops the live only while the room is live; otherwise it just unpublishes
            // locally.
            if (!isRoomLive()) {
                if (callback != null) {
                    unpublishLocal(callback);
                }
                return;
            }
            stopCallback = new CCAtlasCallBack<Void>() {
                @Override
                public void onSuccess(Void result) {
                    if (callback != null) {
                        stopSessionFor(CCAtlasClient.this, callback);
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    if (callback != null) {
                        finishUnpublish(CCAtlasClient.this, callback, null);
                    }
                }
            };
        }
        stopLive(stopCallback);
    }

    public void updateCustomStatus(int status, final CCAtlasCallBack<String> callback) {
        // Without liveApi or interactBean the callback is never invoked.
        if (liveApi != null && interactBean != null) {
            liveApi.updateCustomStatus(interactBean.getRoom().getRoomId(), interactBean.getUserId(),
                    status <= 0 ? 0 : status, new EasyCallback() {
                        @Override
                        public void onFailure(EasyCall call, Throwable t) {
                            if (callback != null) {
                                // Transport failures report code 260.
                                callback.onFailure(260, t.getMessage());
                            }
                        }

                        @Override
                        public void onResponse(EasyCall call, EasyResponse response) {
                            // Any response counts as success, whatever its status.
                            if (callback != null) {
                                callback.onSuccess(null);
                            }
                        }
                    });
        }
    }

    public void updateExternalOutput(@NonNull String serverUrl, CCAtlasCallBack<Void> callback) {
        // A non-empty URL starting with "rtmp" (which also matches "rtmps") returns without
        // calling the callback. Anything else fails with 261.
        if (!TextUtils.isEmpty(serverUrl) && serverUrl.startsWith("rtmp")) {
            return;
        }
        if (callback != null) {
            callback.onFailure(261, "serverUrl is wrong");
        }
    }

    @Override
    public void usersettinglistener(String msg) {
        try {
            final UserSettingResult userSettingResult = ParseUtil.parseUserSetting(msg);

            if (barLeyListener != null) {
                barLeyListener.switchSetting(userSettingResult);
            }

            if (mRoomContext != null && mRoomContext.getOnLineUsers() != null) {
                for (CCUser ccUser : mRoomContext.getOnLineUsers()) {
                    if (ccUser.getUserId().equals(userSettingResult.getUserId())) {
                        // The flags are read before setUserSetting replaces the setting, so a
                        // reset can restore them.
                        boolean allowChat = ccUser.getUserSetting().isAllowChat();
                        boolean allowDraw = ccUser.getUserSetting().isAllowDraw();
                        ccUser.setUserSetting(userSettingResult.getUserSetting());
                        // A reset keeps the previous chat and draw permissions
                        if (userSettingResult.getChanged().equals("reset")) {
                            ccUser.getUserSetting().setAllowChat(allowChat);
                            ccUser.getUserSetting().setAllowDraw(allowDraw);
                        }
                        // Only the first online user with a matching id is updated.
                        break;
                    }
                }
            }

            if (interactBean != null && interactBean.getUserId().equals(userSettingResult.getUserId())) {
                boolean allowChat = interactBean.getUserSetting().isAllowChat();
                boolean allowDraw = interactBean.getUserSetting().isAllowDraw();
                interactBean.setUserSetting(userSettingResult.getUserSetting());
                // The same reset rule is applied to the local user's own setting.
                if (userSettingResult.getChanged().equals("reset")) {
                    interactBean.getUserSetting().setAllowChat(allowChat);
                    interactBean.getUserSetting().setAllowDraw(allowDraw);
                }
            }

            switch (userSettingResult.getChanged()) {
                case "hand_up":
                    if (barLeyListener != null) {
                        barLeyListener.onHandup(userSettingResult.getUserId(), userSettingResult.getUserSetting().isHandUp());
                    }
                    break;
                case "allow_draw":
                    // This block's allowDraw and allowChat locals are out of scope here, so this
                    // assignment sets the field.
                    allowDraw = userSettingResult.getUserSetting().isAllowDraw();
                    // Doc listeners are not notified while publishing is true. The field above is
                    // still updated.
                    if (operationDocListener != null && !publishing) {
                        operationDocListener.onAuth(userSettingResult.getUserId(), userSettingResult.getUserSetting().isAllowDraw());
                    }
                    break;
                case "allow_assistant":
                    doubleTeacherSetUp = userSettingResult.getUserSetting().isSetupTeacher();
                    if (operationDocListener != null && !publishing) {
                        operationDocListener.onSetTeacherStatus(userSettingResult.getUserId(), userSettingResult.getUserSetting().isSetupTeacher());
                    }
                    break;
                case "allow_video":
                    handleUserSetting(userSettingResult, false);
                    break;
                case "allow_audio":
                    applyUserAudioSetting(userSettingResult, false);
                    break;
                case "allow_chat":
                    if (chatManagerListener != null) {
                        chatManagerListener.onGagOne(userSettingResult.getUserId(), userSettingResult.getUserSetting().isAllowChat());
                    }
                    break;
                // A reset applies audio before video and passes true to both handlers.
                case "reset":
                    applyUserAudioSetting(userSettingResult, true);
                    handleUserSetting(userSettingResult, true);
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards live events to the registered live event callback.
     */
    public class LiveEventForwarder implements CCLiveEventCallBack {

        @Override
        public void onLiveEvent(int event, HashMap<String, String> map) {
            // The callback is fetched again for the call, so a null check here does not cover a
            // change in between.
            if (getLiveEventCallBack(CCAtlasClient.this) != null) {
                getLiveEventCallBack(CCAtlasClient.this).onLiveEvent(event, map);
            }
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface HDSRenderMode {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface HuoDePlatform {}

    public interface OnAGEListener {
        void onJoinChannelListener(int uid);

        void onRemoteVideoListener(int uid);

        void onUserOfflineListener(int uid);
    }

    public static class NumberList {
        public List<Long> numbers = new ArrayList<>();

        @Override
        public String toString() {
            // Only the count is printed, for example three entries give "Number [num=3]".
            return new StringBuilder("Number [num=").append(numbers.size()).append("]").toString();
        }
    }

    /**
     * Handles the sync messages pushed over MQTT.
     */
    public final class SyncMessageCallback implements MqttCallbackExtended {

        @Override
        public void messageArrived(String topic, MqttMessage message) {
            try {
                JSONObject object = new JSONObject(new String(message.getPayload()));
                if (object.getString("type").equals("list_sync")) {
                    long timestamp = object.getJSONObject("data").getLong("timestamp");
                    if (getUserSyncListener(CCAtlasClient.this) != null) {
                        getUserSyncListener(CCAtlasClient.this).OnUserSyncMessageReceived(timestamp);
                    }
                } else if (object.getString("type").equals("doc_sync")) {
                    JSONObject jsonObject = object.getJSONObject("data");
                    if (getDocSyncListener(CCAtlasClient.this) != null) {
                        getDocSyncListener(CCAtlasClient.this).OnDocSyncMessageReceived(jsonObject.toString());
                    }
                } else if (object.getString("action").equals("avMedia")) {
                    JSONObject jsonObject = object.getJSONObject("data");
                    JSONObject interlude = new JSONObject();
                    interlude.put("timeId", jsonObject.getString("id"));
                    interlude.put("type", jsonObject.getString("type"));
                    interlude.put("handler", jsonObject.getString("handler"));
                    // org.json drops a key that is put with a null value, so when msg is absent or
                    // is the literal text "null", the listener gets an interlude with no msg
                    // entry.
                    if (!jsonObject.has("msg") || jsonObject.getString("msg").equals("null")) {
                        interlude.put("msg", null);
                    } else {
                        interlude.put("msg", jsonObject.getJSONObject("msg"));
                    }
                    if (getInterludeListener(CCAtlasClient.this) != null) {
                        getInterludeListener(CCAtlasClient.this).onInterlude(interlude);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The payload is parsed again in its own try block, so a parse failure in the block
            // above does not stop this check.
            try {
                JSONObject object = new JSONObject(new String(message.getPayload()));
                if (object.getString("type").equals("publish_sync")) {
                    JSONObject jsonObject = object.getJSONObject("data");
                    jsonObject.getInt("status");
                    jsonObject.getString("streamid");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void connectComplete(boolean reconnect, String serverUri) {
        }

        @Override
        public void connectionLost(Throwable cause) {
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
        }
    }

    /**
     * Removes the stream from the played streams once it is unsubscribed.
     */
    public final class UnsubscribeCallBack implements CCAtlasCallBack<Void> {
        public CCStream stream;
        public CCAtlasCallBack<Void> callBack;

        @Override
        public void onSuccess(Void result) {
            // The played stream is removed before the caller's success callback runs.
            getPlayStreams(CCAtlasClient.this).remove(stream);
            if (callBack != null) {
                callBack.onSuccess(result);
            }
        }

        public UnsubscribeCallBack(CCStream stream, CCAtlasCallBack<Void> callBack) {
            this.stream = stream;
            this.callBack = callBack;
        }

        @Override
        public void onFailure(int code, String message) {
            if (callBack != null) {
                callBack.onFailure(code, message);
            }
        }
    }

    /**
     * Checks a subscribed remote stream against the room state before it is played.
     */
    public final class SubscribeCallBack implements CCAtlasCallBack<CCStream> {
        public CCAtlasCallBack<CCStream> callBack;

        @Override
        public void onSuccess(CCStream stream) {
            LogUtil.i(CCAtlasClient.getTag(),
                    new StringBuilder("subscribe remotestream success -  | ").append(stream.getStreamId()).toString());
            // A type 1 stream skips every room check. It reports success with a null result only
            // when it is still in mSubableRemoteStreams; otherwise no callback fires at all.
            if (stream.getStreamType() == 1) {
                for (int i = 0; i < mSubableRemoteStreams.size(); i++) {
                    if (stream.getStreamId().equals(mSubableRemoteStreams.get(i).getRemoteStream().getStreamId())) {
                        if (callBack != null) {
                            callBack.onSuccess(null);
                        }
                        return;
                    }
                }
                return;
            }
            // The user and lianmai checks run only when a room context exists. Without one, the
            // stream goes straight to the duplicate check below.
            if (mRoomContext != null) {
                CCUser streamUser = null;
                for (CCUser user : mRoomContext.getOnLineUsers()) {
                    if (stream.getStreamId().equals(user.getStreamId())) {
                        streamUser = user;
                        break;
                    }
                }
                if (streamUser == null) {
                    if (callBack != null) {
                        callBack.onFailure(257, "\u6ca1\u6709\u627e\u5230\u8be5\u7528\u6237");
                    }
                    dropStream(CCAtlasClient.this, stream, null);
                    return;
                }
                // Only a user with lianmai status 3 may have a stream played. Every rejection here
                // reports 257 and drops the stream.
                if (streamUser.getLianmaiStatus() != 3) {
                    if (callBack != null) {
                        callBack.onFailure(257, "\u8be5\u7528\u6237\u6ca1\u6709\u8fde\u9ea6");
                    }
                    dropStream(CCAtlasClient.this, stream, null);
                    return;
                }
            }
            // A stream id already in the remote stream list is refused, so the same stream is not
            // added twice.
            for (Object item : getRemoteStreams(CCAtlasClient.this)) {
                if (((CCStream) item).getStreamId().equals(stream.getStreamId())) {
                    if (callBack != null) {
                        callBack.onFailure(257, "\u8be5\u7528\u6237\u6d41\u5df2\u7ecf\u88ab\u79fb\u9664");
                    }
                    dropStream(CCAtlasClient.this, stream, null);
                    return;
                }
            }
            for (int i = 0; i < mSubableRemoteStreams.size(); i++) {
                if (stream.getStreamId().equals(mSubableRemoteStreams.get(i).getRemoteStream().getStreamId())) {
                    if (callBack != null) {
                        // The success result is the stored remote stream, not the one just
                        // subscribed. It is taken out of the subscribable list in the same step.
                        callBack.onSuccess(mSubableRemoteStreams.remove(i).getRemoteStream());
                    }
                    break;
                }
            }
            // The stream is added to the played streams even when it is not in the subscribable
            // list. In that case the caller gets no callback.
            getPlayStreams(CCAtlasClient.this).add(stream);
        }

        public SubscribeCallBack(CCAtlasCallBack<CCStream> callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onFailure(int code, String message) {
        }
    }

    public final class MainHandler extends Handler {
        public MainHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
        }
    }

    /**
     * Holds the lazily created singleton.
     */
    public static class InstanceHolder {
        /**
         * JVM class initialization runs once and is thread-safe. The client is built on first
         * access with the context CCInteractSDK holds at that moment.
         */
        public static CCAtlasClient instance = new CCAtlasClient(CCInteractSDK.getInstance().getContext());
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface BitrateLevel {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface DisconnectSrc {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface Role {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface LianmaiStatus {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface Template {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface RotateStatus {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface LianmaiMode {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface MediaMode {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface PlatForm {}
}
