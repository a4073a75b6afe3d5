package com.bokecc.sskt.base;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;
import app.api.LiveApi;
import app.api.ReportApi;
import com.bokecc.sskt.base.bean.CCCityBean;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.bean.CCStream;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.CCUserRoomStatus;
import com.bokecc.sskt.base.bean.RoomContext;
import com.bokecc.sskt.base.bean.UserSettingResult;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.callback.OnDoubleTeacherListener;
import com.bokecc.sskt.base.callback.OnMediaListener;
import com.bokecc.sskt.base.callback.OnUserRoomStatus;
import com.bokecc.sskt.base.doc.LinePoint;
import com.bokecc.sskt.base.exception.ApiException;
import com.bokecc.sskt.base.model.ConstantApp;
import com.bokecc.sskt.base.model.WorkerThread;
import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyResponse;
import com.bokecc.sskt.base.socket.SocketEvent;
import com.bokecc.sskt.base.util.AcquisitionDB;
import com.bokecc.sskt.base.util.CCInteractSDK;
import com.bokecc.sskt.base.util.CollectCrashToFile;
import com.bokecc.sskt.base.util.LogUtil;
import com.bokecc.sskt.base.util.ParseUtil;
import com.bokecc.sskt.base.zego.ZGConfigHelper;
import com.bokecc.sskt.base.zego.ZGPlayHelper;
import com.bokecc.sskt.base.zego.ZGPublishHelper;

import io.agora.rtc.video.VideoEncoderConfiguration;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Session client for one room. engineType picks the media path everywhere: 1 uses workerThread's
 * RTC engine, 2 uses the ZG helpers, and any other value uses CCStream with subscribe/unsubscribe.
 * role holds the codes set by setRole.
 */
public final class CCAtlasClient extends SocketEvent{
    public static final String TAG;

    public CCInteractBean interactBean;
    public String channelId;
    public String channelName;
    public CCCityBean cityBean;
    public CCStream localStream;
    public int bandwidthMode;
    public OnMediaListener mediaListener;
    public OnUserRoomStatus userRoomStatusListener;
    public int role;
    public OnDoubleTeacherListener doubleTeacherListener;
    public int connectCount2;
    public String extraInfo;
    public WorkerThread workerThread;
    public volatile RoomContext mRoomContext;
    public int mVideoBitrate;
    public int recorderStatus = 0;
    public int errorCount = 0;
    public boolean mediaPublishing = false;
    public int resolution = 240;
    public int currentResolutionValue = 480;
    public boolean published = false;
    public boolean breakLeaveFlag = false;
    public String auditRoomId = "";
    public String chatId = "";
    public String agoraToken = "";
    public int frameRate = 60;
    public String domain = "";
    public AcquisitionDB acquisitionDB = null;
    public boolean drawEnabled = false;
    public EasyCallback feedbackCallback = new EasyCallback() {
        @Override
        public void onResponse(EasyCall easyCall, EasyResponse easyResponse) {
            try {
                ParseUtil.getJsonObj(easyResponse.string()).getString("result");
            } catch (Exception ex) {
            }
        }

        @Override
        public void onFailure(EasyCall easyCall, Throwable e) {
            e.toString();
        }
    };
    public int remoteUserCount = 0;
    public int localUid = 0;
    public int engineType = 0;
    public int maxRetries2 = 2;
    public InnerListener innerListener;
    public LiveApi apiClient;
    public ReportApi apiProvider;
    public List<EasyCall> pendingCalls;
    public CopyOnWriteArrayList<CCStream> localStreams;

    /**
     * Wraps the caller's callback so a stream leaves localStreams only after a successful stop; on
     * failure it stays listed.
     */
    public final class StopStreamCallBack implements CCAtlasCallBack<Void>{
        public CCStream stream;
        public CCAtlasCallBack<Void> callback;

        public StopStreamCallBack(CCStream stream, CCAtlasCallBack<Void> callBack) {
            this.stream = stream;
            this.callback = callBack;
        }

        @Override
        public void onSuccess(Void result) {
            localStreams.remove(stream);
            if (callback != null) {
                callback.onSuccess(result);
            }
        }

        @Override
        public void onFailure(int code, String message) {
            if (callback != null) {
                callback.onFailure(code, message);
            }
        }
    }

    /**
     * Applies a user-setting change. Local capture is switched only when the change targets the
     * local user; the listener is told about every user.
     */
    private void handleUserSetting(UserSettingResult result, boolean allowFlag) {
        if (interactBean != null && interactBean.getUserId() != null && interactBean.getUserId().equals(result.getUserId())) {
            // Consumes the flag: exactly one matching update is skipped, with no local change and
            // no listener call, and later updates apply normally.
            if (this.mediaPublishing) {
                this.mediaPublishing = false;
                return;
            } else {
                if (engineType == 1) {
                    if (workerThread != null) {
                        if (result.getUserSetting().isAllowVideo()) {
                            workerThread.getRtcEngine().muteLocalVideoStream(false);
                        } else {
                            workerThread.getRtcEngine().muteLocalVideoStream(true);
                        }
                    }
                } else if (engineType == 2) {
                    if (result.getUserSetting().isAllowVideo()) {
                        ZGConfigHelper.sharedInstance().enableCameraNotUpdate(true);
                    } else {
                        ZGConfigHelper.sharedInstance().enableCameraNotUpdate(false);
                    }
                } else if (localStream != null) {
                    if (result.getUserSetting().isAllowVideo()) {
                        localStream.enableVideo();
                    } else {
                        localStream.disableVideo();
                    }
                }
            }

        }
        // While published with drawing disabled, the listener always receives video=false,
        // whatever the setting says.
        if (published && !drawEnabled) {
            if (mediaListener != null) {
                mediaListener.onVideo(result.getUserId(), false, allowFlag);
            }
        } else {
            if (mediaListener != null) {
                mediaListener.onVideo(result.getUserId(), result.getUserSetting().isAllowVideo(), allowFlag);
            }
        }
    }

    /**
     * The call is kept in pendingCalls. Success is posted once the body parses; parse or network
     * errors report code 260.
     */
    private void stopLive2(CCAtlasCallBack<Void> callback) {
        EasyCall call = apiClient.switchStopLive(interactBean.getRoom().getRoomId(), channelId, new
                EasyCallback() {
                    @Override
                    public void onResponse(EasyCall easyCall, EasyResponse easyResponse) {
                        try {
                            ParseUtil.getJsonObj(easyResponse.string());
                            postSuccess(callback, null);
                            CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: stopLive: " + easyResponse.string());
                        } catch (Exception e) {
                            reportFailure(260, e.getMessage(), callback);
                        }

                    }

                    @Override
                    public void onFailure(EasyCall easyCall, Throwable e) {
                        reportFailure(260, e.getMessage(), callback);
                        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: stopLive: " +
                                e.getMessage());
                    }
                });
        pendingCalls.add(call);
    }

    @Deprecated
    private void queryInteract(String token, CCAtlasCallBack<CCInteractBean> callback) {

    }

    private void sendDraw(String viewername, String viewerid, String name, int page, String docid, int width, int height, String color,
            double thickness, ArrayList<LinePoint> draw, String drawid, String timeStr) throws JSONException {

        JSONObject obj = new JSONObject();
        obj.put("action", "draw");
        // Seconds elapsed since timeStr, which must be decimal epoch milliseconds; null or
        // non-numeric text throws NumberFormatException. Integer division truncates: 1,001,999 ms
        // now minus "1000000" gives 1.
        long time = (System.currentTimeMillis() - Long.valueOf(timeStr)) / 1000;
        obj.put("time", time);
        JSONObject json = new JSONObject();
        JSONObject detail = new JSONObject();
        JSONArray array = new JSONArray();
        detail.put("alpha", 1);
        detail.put("color", color);
        detail.put("viewername", viewername);
        detail.put("viewerid", viewerid);
        detail.put("drawid", drawid);
        detail.put("docid", docid);
        // draw must not be null; an empty list sends an empty point array.
        for (LinePoint point : draw) {
            JSONObject object = new JSONObject();
            object.put("x", point.x);
            object.put("y", point.y);
            array.put(object);
        }
        detail.put("draw", array);
        detail.put("height", height);
        detail.put("name", name);
        detail.put("page", page);
        // org.json rejects NaN or infinite doubles; the error is caught so the draw event is still
        // emitted, only without thickness.
        try {
            detail.put("thickness", thickness);
        } catch (JSONException e) {
           e.printStackTrace();
        }
        detail.put("type", 10);
        detail.put("width", width);
        json.put("fileName", name);
        json.put("page", page);
        json.put("data", detail);
        obj.put("value", json);
        emit("draw", obj.toString());
    }

    /**
     * Any HTTP response counts as success; the body is not read.
     */
    private void updateDocument(String roomid, String userid, String docId, String name, CCAtlasCallBack<Void> callBack) {
        apiClient.reportSpeakResult(roomid, userid, docId, name, new EasyCallback() {
            @Override
            public void onFailure(EasyCall call, Throwable t) {
                if (callBack != null) {
                    callBack.onFailure(260, t.getMessage());
                }
            }

            @Override
            public void onResponse(EasyCall call, EasyResponse r) {
                if (callBack != null) {
                    callBack.onSuccess(null);
                }
            }
        });
    }

    // Reports only the first given user that is no longer online.
    private void notifyExitUsers(ArrayList<CCUser> users) {
        // Exit is decided by contains, so it follows CCUser equality.
        if (mRoomContext != null && mRoomContext.getOnLineUsers() != null && users != null && users.size() > 0) {
            for (CCUser user : users) {
                if (!this.mRoomContext.getOnLineUsers().contains(user)) {
                    if (this.userRoomStatusListener != null) {
                        CCUserRoomStatus obj = new CCUserRoomStatus();
                        obj.setUserId(user.getUserId());
                        obj.setUserName(user.getUserName());
                        this.userRoomStatusListener.OnExitRoomUser(obj);
                    }
                    break;
                }
            }
        }
    }

    /**
     * allow_video carries no role, unlike the chat and draw changes.
     */
    private void setAllowVideo2(boolean allow, String userId) throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("changed", "allow_video");
        updateUserSetting(obj, allow, userId);
    }

    private void setAllowDraw2(boolean allow, String userId, String role) throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("changed", "allow_draw");
        obj.put("role", role);
        updateUserSetting(obj, allow, userId);
    }

    /**
     * Any exception, including a missing interactBean or room, is swallowed. The level is sent as
     * a string.
     */
    private void reportStreamStatus(int playStreamLevel) {
        try {
            apiProvider.reportStatus(interactBean.getRoom().getRoomId(), interactBean.getUserId(), interactBean.getLiveId(),
                    "" + playStreamLevel, interactBean.getUserRole(), feedbackCallback);
        } catch (Exception e) {
           e.toString();
        }
    }

    /**
     * Engines 1 and 2 stop playback at once and report success synchronously. The other path waits
     * for unsubscribe and removes the stream in StopStreamCallBack.
     */
    private void removeStream(CCStream stream, CCAtlasCallBack<Void> callback) {

        if (engineType == 1) {
            workerThread.getRtcEngine().muteRemoteAudioStream(stream.getUserInfo(), true);
            workerThread.getRtcEngine().muteRemoteVideoStream(stream.getUserInfo(), true);
        } else if (engineType == 2) {
            // A null stream id skips stopPlaying, but the stream is still dropped from
            // localStreams and success is reported.
            if (stream.getStreamId() != null)
                ZGPlayHelper.sharedInstance().stopPlaying(stream.getStreamId());
        }else {
            unsubscribe(stream, new StopStreamCallBack(stream, callback));
            // Returning here keeps removal and success for StopStreamCallBack, so neither happens
            // twice.
            return;
        }
        localStreams.remove(stream);
        postSuccess(callback, null);

    }

    /**
     * With breakLeaveFlag set, the server break call runs first and the socket is closed on any
     * HTTP response; parse errors are only printed, and success is still posted. On a network
     * failure the flag stays set, so the next leave tries the break again.
     */
    private void leaveRoom(CCAtlasCallBack<Void> callback) {
        if (breakLeaveFlag) {
            EasyCall call = apiClient.breakAtlasStream(interactBean.getUserId(), interactBean.getRoom()
                    .getRoomId(), new EasyCallback() {

                @Override
                public void onFailure(EasyCall call, Throwable t) {
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: " +
                            "leave->leaveBreak: " + t.getMessage());
                    reportFailure(260, t.getMessage(), callback);
                }

                @Override
                public void onResponse(EasyCall call, EasyResponse r) {
                    String result = r.string();
                    disconnectSocket();
                    try {
                        ParseUtil.getJsonObj(result);
                    } catch (JSONException e) {
                       e.printStackTrace();
                    } catch (ApiException e) {
                       e.printStackTrace();
                    }
                    postSuccess(callback, null);
                    // Cleared only after a response, not on failure.
                    breakLeaveFlag = false;
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: " +
                            "leave->leaveBreak: " + r.string());
                }
            });
            pendingCalls.add(call);
        } else {
            // The audio recorder is destroyed only on the plain leave path.
            if (acquisitionDB != null) {
                acquisitionDB.destoryAudioRecord();
            }
            disconnectSocket();
            postSuccess(callback, null);
            CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: leave: ");
        }
    }

    @Deprecated
    private void fetchLegacyToken(String channelId, CCAtlasCallBack<String> callback) {

    }

    private void setAllowChat2(boolean allow, String userId, String role) throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("changed", "allow_chat");
        obj.put("role", role);
        updateUserSetting(obj, allow, userId);
    }

    /**
     * Maps 240/480/720 to VIDEO_DIMENSIONS indexes 0, 1 and 2 and records the value. Any other
     * resolution falls back to index 0 and leaves currentResolutionValue unchanged.
     */
    private void applyResolution(int reconnect) {
        PreferenceManager.getDefaultSharedPreferences(CCInteractSDK.getInstance().getContext())
                .getInt("pref_profile_index", 4);
        VideoEncoderConfiguration.VideoDimensions videoDimensions;
        if (resolution == 240) {
            videoDimensions = ConstantApp.VIDEO_DIMENSIONS[0];
            currentResolutionValue = 240;
        } else if (resolution == 480) {
            videoDimensions = ConstantApp.VIDEO_DIMENSIONS[1];
            currentResolutionValue = 480;
        } else if (resolution == 720) {
            videoDimensions = ConstantApp.VIDEO_DIMENSIONS[2];
            currentResolutionValue = 720;
        }else{
            videoDimensions = ConstantApp.VIDEO_DIMENSIONS[0];
        }
        getWorkerThread().configEngine(reconnect, videoDimensions);
    }

    private synchronized void onPublishDone(CCAtlasCallBack<Void> callback) {
    }

    /**
     * With a null callback the request still goes out, but its result is ignored. The call is not
     * added to pendingCalls.
     */
    private void sendRoomRequest(String value, CCAtlasCallBack<Void> callback) {
        apiClient.roomRequest(value, interactBean.getRoom().getRoomId(), new EasyCallback() {
            @Override
            public void onFailure(EasyCall call, Throwable t) {
                if (callback != null) {
                    reportFailure(260, t.getMessage(), callback);
                }
            }

            @Override
            public void onResponse(EasyCall call, EasyResponse r) {
                if (callback != null) {
                    postSuccess(callback, null);
                }
            }
        });
    }

    /**
     * 240 gives 250, 480 gives 500, 720 gives 800. Any other value gives 250 and leaves
     * currentResolutionValue untouched. This also updates currentResolutionValue as a side effect.
     */
    private int resolveBitrate(int videoResolution) {
        int bitrate ;
        switch (videoResolution) {
            case 240:
                bitrate = 250;
                currentResolutionValue = 240;
                break;
            case 480:
                bitrate = 500;
                currentResolutionValue = 480;
                break;
            case 720:
                bitrate = 800;
                currentResolutionValue = 720;
                break;
            default:
                bitrate = 250;
                break;
        }
        return bitrate;

    }

    /**
     * Synchronized so unpublishes on one client run one at a time. On engines 1 and 2 the stream
     * removal is sent with no callback, so success is posted without waiting for the server.
     */
    private synchronized void unpublish2(CCAtlasCallBack<Void> callback) {

        if (engineType == 1) {
            // Roles other than presenter (0) and assistant (4) reconfigure the engine and stay in
            // the channel; those two roles leave it.
            if (role != 0 && role != 4) {
                applyResolution(2);
            } else {
                workerThread.leaveChannel(workerThread.getEngineConfig().mChannel);
            }
            published = false;
            apiClient.removeAtlasStream(interactBean.getRoom().getRoomId(),interactBean.getUserId(),
                    String.valueOf(interactBean.getAid()), mVideoBitrate, bandwidthMode, System
                    .currentTimeMillis(), null);
            postSuccess(callback, null);
        }else if (engineType == 2) {
            if (role != 0 && role != 4) {
                ZGPublishHelper.sharedInstance().stopPreviewView();
            }
            ZGPublishHelper.sharedInstance().stopPublishing();
            published = false;
            // The ZG path identifies the stream by its ZG stream id; engine 1 uses the aid as
            // text.
            apiClient.removeAtlasStream(interactBean.getRoom().getRoomId(), interactBean.getUserId(), interactBean.getZegoStreamId(), mVideoBitrate, bandwidthMode, System.currentTimeMillis(), null);
            Log.i(TAG,"dev------>unZego-unAtlasPublish: OK");
            postSuccess(callback, null);
        } else {
            if (role == 0 || role == 4) {
                errorCount = 3;
            }
            published = false;

            if (acquisitionDB != null) {
                acquisitionDB.setGetVoiceRun(false);
            }
            postSuccess(callback, null);
            CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: unpublish: OK");
        }
    }

    /**
     * Only roles other than 0 and 4 join here; for those two nothing happens and callback is never
     * called. On a token success the channel is joined, but callback is not notified.
     */
    private void joinAgoraChannel(final CCAtlasCallBack<String> callback) {
        try {
            if (role != 0 && role != 4) {
                applyResolution(2);
                fetchToken(new CCAtlasCallBack() {
                    @Override
                    public void onSuccess(final Object obj) {
                        getWorkerThread().joinChannel(interactBean.getRoom().getRoomId(), String.valueOf
                                (interactBean.getAid()), (String) obj);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",  "[" + getTime(System.currentTimeMillis()) + "]: " +
                                "getAgoToken: " + msg);
                        reportFailure(260, msg, callback);
                    }
                });
            }
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    /**
     * Hands the "token" field of the response to callback. JSON or API errors are only printed,
     * and neither callback method runs then.
     */
    private void fetchToken(final CCAtlasCallBack<String> callback) {
        apiClient.getAgoToken(interactBean.getRoom().getRoomId(), channelId, String.valueOf
                (interactBean.getAid()), new EasyCallback() {
            @Override
            public void onResponse(EasyCall easyCall, EasyResponse easyResponse) {
                try {
                    Log.i(TAG, "dev---->onResponse: "+easyResponse.string());
                    JSONObject object = ParseUtil.getJsonObj(easyResponse.string());
                    if (callback != null) {
                        callback.onSuccess(object.getString("token"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (ApiException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(EasyCall easyCall, Throwable e) {
                if (callback != null) {
                    callback.onFailure(260, e.getMessage());
                }
            }
        });
    }

    /**
     * Builds a new SimpleDateFormat per call, so concurrent callers never share one; the format is
     * not thread-safe.
     */
    private String getTime(long currentTimeMillis) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        return format.format(new Date(currentTimeMillis));
    }

    /**
     * Unknown role strings leave the current role unchanged; a null string throws
     * NullPointerException in the switch.
     */
    private void setRole(String role) {
        switch (role) {
            case "talker":
                this.role = 1;
                break;
            case "presenter":
                this.role = 0;
                break;
            case "inspector":
                this.role = 3;
                break;
            case "assistant":
                this.role = 4;
                break;
            case "auditor":
                this.role = 2;
                break;
            default:
                break;
        }
    }

    public static boolean isScreenOriatationPortrait(Context context) {
        // 1 is Configuration.ORIENTATION_PORTRAIT.
        return context.getResources().getConfiguration().orientation == 1;
    }

    private void initSocket(String url) {
        LogUtil.e(TAG, url);
        // A null url returns before resetSocket, so any existing socket setup is left as it is.
        if (url == null) {
            return;
        }
        resetSocket();
        init(url);
    }

    @Deprecated
    private void clearStream() {
        localStream = null;
    }

    private void resetSocket() {
    }

    private String getChatUrl() {
        // Returns null without a session; callers such as initSocket then skip socket setup.
        if (interactBean == null) {
            return null;
        }
        String chatUrl = interactBean.getChatURL() + "/" + interactBean.getRoom().getRoomId() + "?sessionid=" + interactBean.getUserSessionId()
                + "&platform=2&terminal=1";

        return chatUrl;
    }

    private String buildChatUrlWithSession(){
        // Same format as getChatUrl, but auditRoomId stands as the session id. interactBean must
        // be non-null here.
        String chatUrl = interactBean.getChatURL()+"/"+interactBean.getRoom().getRoomId()+"?sessionid="+auditRoomId+"&platform=2&terminal=1";

        return chatUrl;
    }
}
