package com.bokecc.sskt.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaCodecList;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import com.bokecc.sskt.base.bean.CCDispatchBean;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.bean.CCSharePBaseUtil;
import com.bokecc.sskt.base.bean.CCStream;
import com.bokecc.sskt.base.bean.CCSubScriptionBean;
import com.bokecc.sskt.base.bean.RoomDomain;
import com.bokecc.sskt.base.bean.SubscribeRemoteStream;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.exception.ApiException;
import com.bokecc.sskt.base.model.AGEventHandler;
import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyResponse;
import com.bokecc.sskt.base.socket.SocketEvent;
import com.bokecc.sskt.base.util.CCInteractSDK;
import com.bokecc.sskt.base.util.CollectCrashToFile;
import com.bokecc.sskt.base.util.ParseUtil;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import app.api.LiveApi;
import app.api.ReportApi;

import io.agora.rtc.IRtcEngineEventHandler;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CCAtlasClient extends SocketEvent {

    public CCAtlasClient(Context context) {
        try {
            this.context = context;
            this.sharedPreferences = context.getSharedPreferences("cc_video_client", Context.MODE_PRIVATE);
            this.apiService = new StreamManager();
            CCSharePBaseUtil.getInstance().setCCSharePBaseUtil(context);
            this.mMainHandler = new Handler(Looper.getMainLooper());
            this.apiClient = LiveApi.Holder.instance;

            this.apiProvider = ReportApi.Holder.instance;
            this.pendingCalls = new ArrayList<>();
            this.gagList = new ArrayList<>();

            this.callbackHandler = new CallbackHandler(Looper.getMainLooper());

            MediaCodecList.getCodecCount();

            // The stream lists are copy-on-write, so iterating one while a callback adds to it
            // never throws ConcurrentModificationException.
            localStreams = new CopyOnWriteArrayList<>();
            mAllRemoteStreams = new CopyOnWriteArrayList<>();
            publishedStreams = new CopyOnWriteArrayList<>();
            mNotifyRemoteStreams = new CopyOnWriteArrayList<>();
            mSubableRemoteStreams = new CopyOnWriteArrayList<>();
            cachedStreams = new CopyOnWriteArrayList<>();
        } catch (Exception e) {
            // initialization errors are ignored
        }
    }

    /**
     * toString reports only the count. For example three stored numbers give "Number [num=3]".
     */
    public static class NumberList {
        public List<Long> numbers = new ArrayList<>();

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Number [num=").append(numbers.size()).append("]");
            return sb.toString();
        }
    }

    public static final String TAG = CCAtlasClient.class.getSimpleName();
    /**
     * Each thread starts its counter at 0. The three holders below have no initial value, so get()
     * returns null on a thread until that thread sets it.
     */
    public static ThreadLocal<Integer> threadCounter = new ThreadLocal<Integer>() {
        @Override
        public Integer initialValue() {
            return 0;
        }
    };
    public static ThreadLocal<NumberList> threadLongHolder = new ThreadLocal<NumberList>() {
    };

    public static ThreadLocal<JSONArray> threadJsonArray = new ThreadLocal<JSONArray>() {
    };

    public static ThreadLocal<List<Integer>> threadIntList = new ThreadLocal<List<Integer>>() {
    };
    public String domain = "";

    /**
     * The instance is created on the first getInstance call through class initialization. The SDK
     * context must be available by then, because the constructor's catch swallows any failure and
     * leaves fields unset.
     */
    public static class InstanceHolder {
        public static CCAtlasClient instance = new CCAtlasClient(CCInteractSDK.getInstance().getContext());
    }

    public static CCAtlasClient getInstance() {
        return InstanceHolder.instance;
    }

    public Context context;
    public SharedPreferences sharedPreferences;
    public StreamManager apiService;
    public CCInteractBean interactBean;
    public int bandwidthMode;
    public CopyOnWriteArrayList<CCSubScriptionBean> subscriptions = new CopyOnWriteArrayList<>();
    // 超时校验
    public long connectTimeout = 10 * 1000;
    public long publishTimeout = 10 * 1000;
    public long requestTimeout = 10 * 1000;
    public Handler mMainHandler;
    public LiveApi apiClient;
    public ReportApi apiProvider;
    public List<EasyCall> pendingCalls;
    public ArrayList<String> gagList;
    public CallbackHandler callbackHandler;

    public final class CallbackHandler extends Handler {
        public CallbackHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
        }
    }

    public CopyOnWriteArrayList<CCStream> localStreams;

    public CopyOnWriteArrayList<CCStream> mAllRemoteStreams;
    public CopyOnWriteArrayList<CCStream> publishedStreams;
    public CopyOnWriteArrayList<SubscribeRemoteStream> mNotifyRemoteStreams;
    public CopyOnWriteArrayList<SubscribeRemoteStream> mSubableRemoteStreams;
    public CopyOnWriteArrayList<CCStream> cachedStreams;

    private void dispatchDomain(String roomId, final CCAtlasCallBack<RoomDomain> callBack) {
        EasyCall call = LiveApi.Holder.instance.getDispatchByUser(roomId, new EasyCallback() {
            @Override
            public void onFailure(EasyCall call, Throwable t) {
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                        "[" + getFormattedTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: dispatchDomain: " + t);
                // Transport failure and parse failure both report code 260, so callers cannot tell
                // them apart by code.
                reportFailure(CCAtlasClient.this, 260, t.getMessage(), callBack);
            }

            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                try {
                    RoomDomain roomDomain = ParseUtil.parseRoomDomain(response.string());
                    // Success is delivered before the log line, so a failure while logging goes to
                    // the catch and can report 260 after success was already sent.
                    notifyCallbackSuccess(CCAtlasClient.this, callBack, roomDomain);
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                            "[" + getFormattedTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: dispatchDomain: " + response.string());
                } catch (Exception e) {
                    reportFailure(CCAtlasClient.this, 260, e.getMessage(), callBack);
                }
            }
        });
        // Every started request is kept in pendingCalls.
        pendingCalls.add(call);
    }

    public AGEventHandler agoraHandler = new AGEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, final int uid, int elapsed) {
            // The join callback fires for every role. Only role code 0 also stores the uid and
            // notifies the join-channel listener.
            if (getJoinChannelCallBack(CCAtlasClient.this) != null)
                getJoinChannelCallBack(CCAtlasClient.this).onSuccess(channel, uid);
            if (getRoleCode(CCAtlasClient.this) == 0) {
                setRetryCount(CCAtlasClient.this, uid);
                if (getJoinChannelListener(CCAtlasClient.this) != null)
                    getJoinChannelListener(CCAtlasClient.this).onJoinChannelListener(uid);
            }
            Log.e("SwitchPlatform", "agora:onJoinChannelSuccess");
            CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                    "[" + getFormattedTime(CCAtlasClient.this, System.currentTimeMillis()) + "]" + ": onJoinChannelSuccess: " + channel + "uid: " + uid);
        }

        @Override
        public void OnLeaveChannel() {
            if (getLeaveChannelCallBack(CCAtlasClient.this) != null)
                getLeaveChannelCallBack(CCAtlasClient.this).onSuccess();

            CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                    "[" + getFormattedTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: OnLeaveChannel: ");
        }

        @Override
        public void onError(int errCode) {
            // Codes 17 and 102 fail the join callback and 18 fails the leave callback. Every code
            // is logged either way.
            if (errCode == 17 || errCode == 102) {
                if (getJoinChannelCallBack(CCAtlasClient.this) != null)
                    getJoinChannelCallBack(CCAtlasClient.this).onFailure(errCode, null);
            }
            if (errCode == 18) {
                if (getLeaveChannelCallBack(CCAtlasClient.this) != null)
                    getLeaveChannelCallBack(CCAtlasClient.this).onFailure(errCode);
            }
            CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                    "[" + getFormattedTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: onError:  " + errCode);
        }

        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height,
                                              int elapsed) {

        }

        @Override
        public void onFirstRemoteVideoFrame(int uid, int width, int height,
                                            int elapsed) {

        }

        @Override
        public void onUserOffline(final int uid, int reason) {
            Log.i(getLogTag(), "dbg---->onUserOffline: " + uid);
            Log.e("SwitchPlatform", "agora:onUserOffline");
            // A fresh stream is built from the uid instead of being looked up in the stream lists.
            // The observer gets a new instance carrying the same user id.
            CCStream stream = new CCStream();
            stream.setUserid(String.valueOf(uid));
            stream.setRemoteIsLocal(false);
            stream.setHasVideo(true);
            stream.setHasAudio(true);
            stream.setHasImprove(false);
            stream.setUserInfo(uid);

            // uids shorter than ten digits belong to screen-share streams
            if (String.valueOf(uid).length() < 10) {
                // Voice state is set to the uid when a screen share joins and reset to 0 when it
                // goes offline.
                setVoiceState(CCAtlasClient.this, 0);
                stream.setScreenStream(true);
            } else {
                // Only camera uids live in errorCounts. onUserJoined puts uid to uid and this line
                // removes it again.
                getErrorCounts(CCAtlasClient.this).remove(Integer.valueOf(uid));
                stream.setScreenStream(false);
            }

            if (isReady(CCAtlasClient.this) && getBarLeyObserver(CCAtlasClient.this) != null) {
                getBarLeyObserver(CCAtlasClient.this).onStreamRemoved(stream);
            }

            // The server is asked to drop the stream only when the offline uid equals the bean's
            // aid. The null callback means the result is not observed.
            if (getInteractBeanOf(CCAtlasClient.this).getAid() == uid) {
                getLiveApi(CCAtlasClient.this).removeAtlasStream(
                        getInteractBeanOf(CCAtlasClient.this).getRoom().getRoomId(),
                        getInteractBeanOf(CCAtlasClient.this).getUserId(), String.valueOf(uid),
                        getVideoBitrate(CCAtlasClient.this), getBandwidthMode(CCAtlasClient.this),
                        System.currentTimeMillis(), null);
            }
            CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                    "[" + getFormattedTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: onUserOffline: " + uid);
        }

        @Override
        public void onUserJoined(final int uid, int elapsed) {
            Log.i(getLogTag(), "dbg---->onUserJoined: " + uid);
            Log.e("SwitchPlatform", "agora:onUserJoined");
            CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                    "[" + getFormattedTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: onUserJoined: " + String.valueOf(uid));

            CCStream stream = new CCStream();
            stream.setUserid(String.valueOf(uid));

            // uids shorter than ten digits belong to screen-share streams
            if (String.valueOf(uid).length() < 10) {
                setVoiceState(CCAtlasClient.this, uid);
                stream.setHasVideo(true);
                stream.setHasAudio(false);
                stream.setScreenStream(true);
                stream.setHasImprove(false);

                mAllRemoteStreams.add(stream);
                getOtherStreams(CCAtlasClient.this).add(stream);

                stream.setUserInfo(uid);

                // The stream is stored in both lists before this check, so streams that arrive
                // before the client is ready are kept without notifying the observer.
                if (!isReady(CCAtlasClient.this)) {
                    return;
                }
                if (getBarLeyObserver(CCAtlasClient.this) != null) {
                    getBarLeyObserver(CCAtlasClient.this).onStreamAdded(stream);
                }
            } else {
                getErrorCounts(CCAtlasClient.this).put(uid, uid);
                stream.setRemoteIsLocal(false);
                stream.setHasVideo(true);
                stream.setHasAudio(true);
                stream.setScreenStream(false);
                stream.setHasImprove(false);

                stream.setUserInfo(uid);

                mAllRemoteStreams.add(stream);
                getOtherStreams(CCAtlasClient.this).add(stream);

                // As in the screen-share branch, the stream is already stored when this returns
                // early.
                if (!isReady(CCAtlasClient.this)) {
                    return;
                }
                if (getBarLeyObserver(CCAtlasClient.this) != null) {
                    getBarLeyObserver(CCAtlasClient.this).onStreamAdded(stream);
                }
            }
        }

        @Override
        public void onLastmileQuality(int quality) {

        }

        @Override
        public void onLastmileProbeResult(IRtcEngineEventHandler.LastmileProbeResult result) {

        }

        @Override
        public void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats) {

        }

        @Override
        public void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats) {
        }

        @Override
        public void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats) {
        }

        @Override
        public void onFirstRemoteAudioFrame(int uid, int elapsed) {

        }
    };

    public int mVideoBitrate;

    public static AGEventHandler getAgoraEventHandler(CCAtlasClient atlasClient) {
        return atlasClient.agoraHandler;
    }

    public static void stopWorker(CCAtlasClient atlasClient) {
        atlasClient.stopWorkerThread();
    }

    public static int getVideoBitrate(CCAtlasClient atlasClient) {
        return atlasClient.mVideoBitrate;
    }

    public int localUid = 0;
    public Map<Integer, Integer> errorCounts = new HashMap<>();
    public int remoteUserCount = 0;
    public volatile boolean connected = false;
    public int retryCount = 0;
    public int maxRetries = 2;

    public IZegoRoomCallback zegoRoomCallback = new IZegoRoomCallback() {
        @Override
        public void onDisconnect(int errorCode, String roomId) {
            if (getServerListener(CCAtlasClient.this) != null) {
                // A Zego disconnect is passed on as onDisconnect(2), whatever the errorCode or
                // room.
                getServerListener(CCAtlasClient.this).onDisconnect(2);
            }
        }

        @Override
        public void onKickOut(int reason, String roomId, String customReason) {
        }

        @Override
        public void onReconnect(int errorCode, String roomId) {
        }

        @Override
        public void onRecvCustomCommand(String userId, String userName, String content, String roomId) {
        }

        @Override
        public void onStreamExtraInfoUpdated(ZegoStreamInfo[] streamInfos, String roomId) {
        }

        @Override
        public void onStreamUpdated(int type, ZegoStreamInfo[] streamInfos, String roomId) {
            Log.e("SwitchPlatform", "loginZegoRoom-onStreamUpdated\uff1a" + type);
            for (ZegoStreamInfo info : streamInfos) {
                // the second part of the stream id tells the stream kind: "1" screen share, "10" improve stream
                String[] parts = info.streamID.split("-");
                // Type 2001 adds the streams in streamInfos and type 2002 removes them. Other
                // types are ignored. The id must contain at least one '-', otherwise parts[1]
                // throws. For example "u-1" is a screen share, "u-10" is an improve stream, and
                // "u-2" is a camera stream.
                if (type == 2001) {
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                            "[" + getFormattedTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: onStreamUpdated: " + info.streamID);
                    CCStream stream = new CCStream();
                    stream.setUserid(info.userID);
                    if (parts[1].equals("1")) {
                        stream.setHasVideo(true);
                        stream.setHasAudio(false);
                        stream.setScreenStream(true);
                        stream.setHasImprove(false);
                        stream.setStreamId(info.streamID);
                        mAllRemoteStreams.add(stream);
                        getOtherStreams(CCAtlasClient.this).add(stream);
                        if (!isReady(CCAtlasClient.this) || getBarLeyObserver(CCAtlasClient.this) == null) {
                            continue;
                        }
                    } else if (!parts[1].equals("10")) {
                        stream.setRemoteIsLocal(false);
                        stream.setHasVideo(true);
                        stream.setHasAudio(true);
                        stream.setScreenStream(false);
                        stream.setHasImprove(false);
                        stream.setStreamId(info.streamID);
                        mAllRemoteStreams.add(stream);
                        getOtherStreams(CCAtlasClient.this).add(stream);
                        if (isReady(CCAtlasClient.this)) {
                            if (getBarLeyObserver(CCAtlasClient.this) != null) {
                                getBarLeyObserver(CCAtlasClient.this).onStreamAdded(stream);
                            }
                            return;
                        }
                        continue;
                    } else {
                        stream.setHasVideo(true);
                        stream.setHasAudio(false);
                        stream.setScreenStream(false);
                        stream.setHasImprove(true);
                        stream.setStreamId(info.streamID);
                        mAllRemoteStreams.add(stream);
                        getOtherStreams(CCAtlasClient.this).add(stream);
                        if (!isReady(CCAtlasClient.this) || getBarLeyObserver(CCAtlasClient.this) == null) {
                            continue;
                        }
                    }
                    // Only the screen-share and improve branches reach this line, and only when
                    // the client is ready and an observer is set.
                    getBarLeyObserver(CCAtlasClient.this).onStreamAdded(stream);
                } else if (type == 2002) {
                    CCStream stream = new CCStream();
                    stream.setUserid(info.userID);
                    stream.setRemoteIsLocal(false);
                    stream.setHasVideo(true);
                    stream.setHasAudio(true);
                    stream.setHasImprove(false);
                    stream.setScreenStream(false);
                    stream.setStreamId(info.streamID);
                    if (parts[1].equals("1")) {
                        stream.setScreenStream(true);
                    } else if (parts[1].equals("10")) {
                        stream.setHasImprove(true);
                    }
                    // Each removed stream is recorded before the readiness check, so removals are
                    // kept even while no observer is told.
                    getRemovedStreams(CCAtlasClient.this).add(stream);
                    if (isReady(CCAtlasClient.this) && getBarLeyObserver(CCAtlasClient.this) != null) {
                        getBarLeyObserver(CCAtlasClient.this).onStreamRemoved(stream);
                    }
                    // Only the stream whose id equals the interact bean's Zego stream id is
                    // removed on the server. The catch also absorbs a null stream id or room from
                    // the bean.
                    try {
                        if (getInteractBeanOf(CCAtlasClient.this) != null
                                && getInteractBeanOf(CCAtlasClient.this).getZegoStreamId().equals(info.streamID)) {
                            getLiveApi(CCAtlasClient.this).removeAtlasStream(
                                    getInteractBeanOf(CCAtlasClient.this).getRoom().getRoomId(),
                                    getInteractBeanOf(CCAtlasClient.this).getUserId(), info.streamID,
                                    getVideoBitrate(CCAtlasClient.this), getBandwidthMode(CCAtlasClient.this),
                                    System.currentTimeMillis(), null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                            "[" + getFormattedTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: onUserOffline: " + info.streamID);
                }
            }
        }

        @Override
        public void onTempBroken(int errorCode, String roomId) {
        }
    };

    /**
     * The three timeouts are copied onto the LiveApi singleton first. Changing them later only
     * takes effect on the next call here.
     */
    public void changeServerDomain(String serverDomain, String areaCode, final String roomId, final CCAtlasCallBack<Void> callBack) {
        LiveApi api = LiveApi.Holder.instance;
        api.connectTimeout = connectTimeout;
        api.publishTimeout = publishTimeout;
        api.requestTimeout = requestTimeout;
        // When a server url is already set, it is kept and success is posted at once without
        // contacting the server.
        if (LiveApi.serverUrl != null) {
            LiveApi current = LiveApi.Holder.instance;
            //维持原来的服务器地址
            current.setServerUrl(current.getServerUrl());
            this.postSuccess(callBack, null);
        } else {
            LiveApi.Holder.instance.setServerUrl("https://api.example/");
            // Every outcome ends in a success callback, including transport failure and parse
            // errors. Only the chosen server url differs.
            apiClient.detect(roomId, new EasyCallback() {
                @Override
                public void onResponse(EasyCall call, EasyResponse response) {
                    try {
                        RoomDomain roomDomain = ParseUtil.parseRoomDomain(response.string());
                        JSONObject jsonObject = ParseUtil.getJsonObj(response.string());
                        // abroad stays 0 when the key is absent or null, so the default url is
                        // kept.
                        int abroad = 0;
                        if (!jsonObject.isNull("abroad")) {
                            abroad = ParseUtil.getJsonObj(response.string()).getInt("abroad");
                        }
                        if (areaCode != null) {
                            if (roomDomain.getDispatchBean().size() != 0) {
                                for (int i = 0; i < roomDomain.getDispatchBean().size(); i++) {
                                    CCDispatchBean bean = (CCDispatchBean) roomDomain.getDispatchBean().get(i);
                                    String code = bean.getAreaCode();
                                    String domain = "https://" + bean.getDomain() + "/";
                                    int status = bean.getAbroad();
                                    if (status == 1) {//国际
                                        if (code.equals(areaCode)) {
                                            LiveApi.Holder.instance.setServerUrl(domain);
                                            break;
                                        }
                                    } else if (status == 0) {//国内
                                        if (code.equals(areaCode)) {
                                            LiveApi.Holder.instance.setServerUrl("https://api.example/");
                                            break;
                                        }
                                    }
                                }
                            }
                        } else if (abroad == 1) {
                            LiveApi.Holder.instance.setServerUrl("https://api-abroad.example/");
                        }
                        notifyCallbackSuccess(CCAtlasClient.this, callBack, null);
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (ApiException e) {
                        e.printStackTrace();
                    }
                    notifyCallbackSuccess(CCAtlasClient.this, callBack, null);
                }

                @Override
                public void onFailure(EasyCall call, Throwable t) {
                    notifyCallbackSuccess(CCAtlasClient.this, callBack, null);
                }
            });
        }
    }

    public void setServiceDomain() {
        LiveApi.Holder.instance.initClient();
    }

    /**
     * The method is synchronized on the client, so two unsubscribes cannot interleave their edits
     * of subscriptions.
     */
    private synchronized void unsubscribeStream(CCStream stream, final CCAtlasCallBack<Void> callBack) {
        if (subscriptions.size() > 0) {
            for (int i = 0; i < subscriptions.size(); i++) {
                if (subscriptions.get(i).getStream().getStreamId().equals(stream.getStreamId())) {
                    subscriptions.remove(i);
                    Log.i(TAG, "dbg---->unsubcribe: ");
                }
            }
            // The server request is sent only when at least one subscription existed. The success
            // callback below runs either way.
            LiveApi api = this.apiClient;
            String roomId = interactBean.getRoom().getRoomId();
            String userId = interactBean.getUserId();
            String streamId = stream.getStreamId();
            long now = System.currentTimeMillis();
            EasyCall call = api.httpClient.createCall("api/atlas/stream/unsubscribe",
                    api.buildOptions("api/atlas/stream/unsubscribe",
                            api.removeAtlasStreamParams(roomId, userId, streamId, mVideoBitrate, bandwidthMode, now)));
            // With a null callback the response is not handled. The call is still kept in
            // pendingCalls like the other requests.
            call.enqueue(null);
            pendingCalls.add(call);
        }
        postSuccess(callBack, null);
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                "[" + getTime(System.currentTimeMillis()) + "]: unsubscribe: OK");
    }
}
