package com.bokecc.sskt.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.bean.CCRtmpBean;
import com.bokecc.sskt.base.bean.CCSharePBaseUtil;
import com.bokecc.sskt.base.bean.CCStream;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.PicToken;
import com.bokecc.sskt.base.bean.Room;
import com.bokecc.sskt.base.bean.RoomContext;
import com.bokecc.sskt.base.bean.SubscribeRemoteStream;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.callback.OnDocViewListener;
import com.bokecc.sskt.base.doc.RoomDocs;
import com.bokecc.sskt.base.exception.ApiException;
import com.bokecc.sskt.base.exception.InitializeException;
import com.bokecc.sskt.base.model.WorkerThread;
import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyResponse;
import com.bokecc.sskt.base.socket.SocketEvent;
import com.bokecc.sskt.base.util.CCStartBean;
import com.bokecc.sskt.base.util.CollectCrashToFile;
import com.bokecc.sskt.base.util.ConnectionStatsWrapper;
import com.bokecc.sskt.base.util.LogUtil;
import com.bokecc.sskt.base.util.ObjectHelper;
import com.bokecc.sskt.base.util.ParseUtil;
import com.bokecc.sskt.base.zego.ZGConfigHelper;

import sdk.rtc.net.api.ApiClient;
import sdk.rtc.net.api.DispatchLiveCallback;
import sdk.rtc.net.api.PlayRtmpCallback;
import io.agora.rtc.RtcEngine;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public final class CCAtlasClient extends SocketEvent {
    public static final String TAG;

    public CCInteractBean interactBean;
    public String channelId;
    public CCStream localStream;
    public OnDocViewListener docViewListener;
    public int role;
    public String channelName;
    public WorkerThread workerThread;
    /**
     * volatile because the room context is read from network callbacks as well as caller threads.
     */
    public volatile RoomContext mRoomContext;
    public int recorderStatus = 0;
    public boolean publishing = false;
    public boolean audioDisabled = false;
    public boolean mediaPublishing = false;
    public boolean joinAsPublisher = false;

    public final HashMap<Object, SurfaceView> surfaceViews = new HashMap<>();
    public int speakStatus = 0;
    public int localUid = 0;
    public int engineType = 0;
    public Context context;
    public SharedPreferences sharedPreferences;
    public ApiClient apiClient;
    /**
     * Holds the network calls issued by the request methods.
     */
    public List<EasyCall> pendingCalls;
    public ArrayList<String> gagList;
    public CopyOnWriteArrayList<SubscribeRemoteStream> mSubableRemoteStreams;

    @Override
    public void drawlistenerlistener(String emit) {
        // Draw data is dropped when no listener is set.
        if (docViewListener != null)
            docViewListener.onDrawData(emit);
    }

    /**
     * 开启音频
     */
    public void enableAudio(boolean update) {

        // engineType selects the media backend: 1 drives the RtcEngine from workerThread, 2 drives
        // ZGConfigHelper, and any other value acts on localStream.
        if (engineType == 1) {
            if (workerThread != null) {
                workerThread.getRtcEngine().muteLocalAudioStream(false);
            }

        } else if (engineType == 2) {
            ZGConfigHelper.sharedInstance().enableMic(true);
        } else{
            if (localStream != null) {
                localStream.enableAudio();
            }
        }
        // Set after the engine step whichever branch ran, even when workerThread or localStream
        // was null and nothing was unmuted.
        audioDisabled = true;
        // With update, the allowed-media state is changed too (0 for audio, 1 for video in these
        // methods) and the change is sent for this user's own id. This needs interactBean to be
        // set.
        if (update) {
            setMediaAllowed(true, 0);
            try {
                sendAllowAudio(true, interactBean.getUserId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 开启视频
     */
    public void enableVideo(boolean update) {


        if (engineType == 1) {
            if (workerThread != null) {
                workerThread.getRtcEngine().muteLocalVideoStream(false);
            }
        } else if (engineType == 2) {
            ZGConfigHelper.sharedInstance().enableCamera(true);
        } else{
            if (localStream != null) {
                localStream.enableVideo();
            }
        }
        mediaPublishing = true;
        if (update) {
            setMediaAllowed(true, 1);
            try {
                setAllowVideo2(true, interactBean.getUserId());
            } catch (JSONException e) {
            }
        }
    }

    /**
     * 开启音频
     */
    public void enableAudioNotUpdate(boolean update) {
        if (engineType == 1) {
            if (workerThread != null) {
                workerThread.getRtcEngine().muteLocalAudioStream(false);
            }
        } else if (engineType == 2) {
            // Unlike enableAudio, the engine-2 path uses the NotUpdate mic call, and a
            // JSONException from the send is dropped silently.
            ZGConfigHelper.sharedInstance().enableMicNotUpdate(true);
        } else{
            if (localStream != null) {
                localStream.enableAudio();
            }
        }
        audioDisabled = true;

        if (update) {
            setMediaAllowed(true, 0);
            try {
                sendAllowAudio(true, interactBean.getUserId());
            } catch (JSONException e) {
            }
        }
    }

    /**
     * 开启视频
     */
    public void enableVideoNotUpdate(boolean update) {
        if (engineType == 1) {
            if (workerThread != null) {
                workerThread.getRtcEngine().muteLocalVideoStream(false);
            }
        } else if (engineType == 2) {
            // Unlike enableVideo, the engine-2 path uses the NotUpdate camera call, and a
            // JSONException from the send is dropped silently.
            ZGConfigHelper.sharedInstance().enableCameraNotUpdate(true);
        } else{
            if (localStream != null) {
                localStream.enableVideo();
            }
        }
        mediaPublishing = true;
        if (update) {
            setMediaAllowed(true, 1);
            try {
                setAllowVideo2(true, interactBean.getUserId());
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Turns on local capture rather than unmuting the published stream. Engine types other than 1
     * and 2 are left untouched.
     */
    public void enableLocalVideo() {
        if (engineType == 1) {
            if (workerThread != null) {
                workerThread.getRtcEngine().enableLocalVideo(true);
            }
        }
        if (engineType == 2) {
            ZGConfigHelper.sharedInstance().enableCamera(true);
        }
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, true);
    }

    public boolean getBoolean(String key, boolean defValue) {
        // An empty key throws as well as a null one. The one-argument form defaults to true.
        if (TextUtils.isEmpty(key)) {
            throw new NullPointerException();
        }
        return sharedPreferences.getBoolean(key, defValue);
    }

    public void getAuditRtmp(String userId, String roomId, CCAtlasCallBack<CCRtmpBean> callResult) {
        ObjectHelper.requireNonNull(userId, "userid == null");
        ObjectHelper.requireNonNull(roomId, "roomid == null");

        // playRtmp is issued only after changeServerDomain reports success.
        changeServerDomain(null, null, userId, new CCAtlasCallBack<Void>() {
            @Override
            public void onSuccess(Void bean) {
                apiClient.playRtmp(userId, roomId, new PlayRtmpCallback(this));
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    public void getCallbackInfo(String userId, String recordId, String liveId, CCAtlasCallBack<String> callResult) {
        ObjectHelper.requireNonNull(userId, "userid == null");
        ObjectHelper.requireNonNull(recordId, "roomid == null");
        ObjectHelper.requireNonNull(liveId, "liveid == null");
        EasyCall call = apiClient.getCallbackInfo(userId, recordId, liveId, new EasyCallback() {
            @Override
            public void onFailure(EasyCall call, Throwable t) {
                // Both outcomes are appended to CCApi.log with a formatted timestamp before the
                // caller is notified.
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getFormattedTime(System.currentTimeMillis()) + "]: getCallbackInfo: " + t.getMessage());
                reportFailure(260, t.getMessage(), callResult);
            }

            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getFormattedTime(System.currentTimeMillis()) + "]: getCallbackInfo: " + response.string());
                notifyCallbackSuccess(callResult, response.string());
            }
        });
        // Each issued call is kept in pendingCalls alongside the others.
        pendingCalls.add(call);
    }

    public void getLocalPlayInfo(String userId, String recordId, CCAtlasCallBack<String> callResult) {
        ObjectHelper.requireNonNull(userId, "userid == null");
        ObjectHelper.requireNonNull(recordId, "recordid == null");

        EasyCall call = apiClient.searchRecord(userId, recordId, new EasyCallback() {
            @Override
            public void onFailure(EasyCall call, Throwable t) {
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getFormattedTime(System.currentTimeMillis()) + "]: getLocalPlayInfo: " + t.getMessage());
                reportFailure(260, t.getMessage(), callResult);
            }

            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                notifyCallbackSuccess(callResult, response.string());
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getFormattedTime(System.currentTimeMillis()) + "]: getLocalPlayInfo: " + response.string());
            }
        });
        pendingCalls.add(call);
    }

    public void getCallbackPlayUrl(String userId, String recordId, int group, CCAtlasCallBack<String> callResult) {
        ObjectHelper.requireNonNull(userId, "userid == null");
        ObjectHelper.requireNonNull(recordId, "recordid == null");

        EasyCall call = apiClient.playMobileSdk(userId, recordId, group, new EasyCallback() {
            @Override
            public void onFailure(EasyCall call, Throwable t) {
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getFormattedTime(System.currentTimeMillis()) + "]: getCallbackPlayUrl: " + t.getMessage());
                reportFailure(260, t.getMessage(), callResult);
            }

            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                notifyCallbackSuccess(callResult, response.string());
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getFormattedTime(System.currentTimeMillis()) + "]: getCallbackPlayUrl: " + response.string());
            }
        });
        pendingCalls.add(call);
    }

    public void getRewardHistory(CCAtlasCallBack<RoomDocs> callback) {
        // Returns without any callback when the room id is null.
        if (interactBean.getRoom().getRoomId() == null)
            return;
        // The live id needed by dispatchLive comes from the live-status request, so the two
        // requests run one after the other.
        getLiveStatus(new CCAtlasCallBack<CCStartBean>() {
            @Override
            public void onSuccess(CCStartBean startBean) {
                apiClient.dispatchLive(getUserId(), startBean.getLiveId(), new DispatchLiveCallback(this));

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * 禁言或解除禁言指定用户
     *
     * @param flag
     * @param userId
     */
    public boolean gagOne(boolean flag, @NonNull String userId) {
        // Only roles 0 and 4 may gag or ungag users; for any other role nothing is sent and false
        // is returned.
        if (role != 0 && role != 4) {
            return false;
        }
        try {
            // The target is sent as "talker" when it appears in the online user list, otherwise as
            // "audience". The loop keeps scanning after a match, but the result is the same.
            String userType = "audience";
            if (mRoomContext != null && mRoomContext.getOnLineUsers() != null) {
                for (CCUser user : mRoomContext.getOnLineUsers()) {
                    if (user.getUserId().equals(userId)) {
                        userType = "talker";
                    }
                }
                // The chat permission is the inverse of flag, so gagging (flag true) sends allow =
                // false.
                sendAllowChat(!flag, userId, userType);
                // gagList changes only after sendAllowChat returned without a JSONException.
                // ArrayList.add keeps duplicates, so gagging the same user twice adds the id
                // twice, and one ungag removes only the first occurrence.
                if (flag) {
                    gagList.add(userId);
                } else {
                    gagList.remove(userId);
                }
                return true;
            } else {
                // No room context or no online user list means nothing is sent and gagList is left
                // unchanged.
                return false;
            }
        } catch (JSONException e) {
            LogUtil.e(TAG,e.getMessage());
            return false;
        }
    }


    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        // An empty key throws as well as a null one. The one-argument form defaults to "".
        if (TextUtils.isEmpty(key)) {
            throw new NullPointerException();
        }
        return sharedPreferences.getString(key, defValue);
    }

    public int getLocalUid() {
        return localUid;
    }

    @Deprecated
    public String getCameraStreamId() {
        return "";
    }

    @Deprecated
    public String getLocalStreamId() {
        return "";
    }

    public void getRegion(@NonNull CCStream stream, CCAtlasCallBack<String> callBack) {
        ObjectHelper.requireNonNull(stream, "stream == null");
        // Only stream type 0 produces a callback, a 258 failure. Other stream types get no
        // callback here.
        if (stream.getStreamType() == 0) {
            if (callBack != null) {
                callBack.onFailure(258, "stream type is wrong");
                return;
            }
        }
    }

    @Deprecated
    public void getConnectionSubStats(@NonNull CCStream stream, CCAtlasCallBack<ConnectionStatsWrapper> connStats) {

    }

    @Deprecated
    public void getConnectionPubStats(CCAtlasCallBack<ConnectionStatsWrapper> connStats) {

    }


    /**
     * 获取房间用户数
     */
    public void getUserCount() {
        checkSdkInitialized();
        requestRoomUserCount();
    }

    public void getLiveStatus(CCAtlasCallBack<CCStartBean> callResult) {
        // Returns without any callback when no interactBean is set.
        if (interactBean == null) return;
        EasyCall call = apiClient.getLiveStat(interactBean.getRoom().getRoomId(), new EasyCallback() {
            @Override
            public void onFailure(EasyCall call, Throwable t) {
                // Transport failures use code 260, while parse failures below use 257.
                reportFailure(260, t.getMessage(), callResult);
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getFormattedTime(System.currentTimeMillis()) + "]: getLiveStatus: " + t.getMessage());
            }

            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                try {
                    JSONObject jsonObject = ParseUtil.getJsonObj(response.string());
                    CCStartBean bean = new CCStartBean();
                    // "started" is required, and its absence fails the whole parse with code 257.
                    // "liveid" is optional and becomes an empty string when absent.
                    bean.setStart(jsonObject.getBoolean("started"));
                    bean.setLiveId(jsonObject.optString("liveid"));
                    notifyCallbackSuccess(callResult, bean);
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getFormattedTime(System.currentTimeMillis()) + "]: getLiveStatus: " + response.string());
                } catch (Exception e) {
                    reportFailure(257, e.getMessage(), callResult);
                }
            }
        });
        pendingCalls.add(call);

    }


    /**
     * 获取房间消息
     */
    public synchronized void getRoomMsg(String roomId, CCAtlasCallBack<String> callResult) {
        // synchronized covers only issuing the request, not the response callback. This call is
        // not tracked in pendingCalls.
        apiClient.getRoomDesc(roomId, new EasyCallback() {
            @Override
            public void onFailure(EasyCall call, Throwable t) {
                reportFailure(260, t.getMessage(), callResult);
            }

            @Override
            public void onResponse(EasyCall call, EasyResponse response) {

                try {
                    String roomMsg = ParseUtil.parseRoomMsg(response.string());
                    notifyCallbackSuccess(callResult, roomMsg);
                } catch (JSONException e) {
                    e.printStackTrace();
                    reportFailure(260, e.getMessage(), callResult);
                } catch (ApiException e) {
                    e.printStackTrace();
                    reportFailure(260, e.getMessage(), callResult);

                }
            }
        });
    }

    /**
     * 获取本地支持的分辨率种类
     */
    public int[] getResolution() {
        try {
            int resolution = interactBean.getMax_resolution();
            // The maximum resolution decides which steps are offered. For example, 240 gives {240}
            // and 480 gives {240, 480}. Any other value, including 720 or an unreadable bean,
            // gives all three.
            if (resolution == 240) {
                return new int[]{240};
            } else if (resolution == 480) {
                return new int[]{240, 480};
            } else if (resolution == 720) {
                return new int[]{240, 480, 720};
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return new int[]{240, 480, 720};
    }

    /**
     * 获取默认分辨率
     */
    public int getDefaultResolution() {
        int resolution = interactBean.getDefault_resolution();
        // Known steps pass through unchanged. Values above 720 are clamped to 720, and anything
        // else falls back to 240. For example, 1080 gives 720, while 360 or 0 gives 240.
        if (resolution == 240 || resolution == 480 || resolution == 720) {
            return resolution;
        } else if (resolution > 720) {
            return 720;
        }
        return 240;
    }

    /**
     * 获得录制状态
     *
     * @return recordStatus
     */
    public int getRecorderStatus() {
        return recorderStatus;
    }

    /**
     * 获得SDK版本号
     */
    public String getSDKVersion() {
        return "5.1.10";
    }

    // 获取上传图片地址
    public void getUpLoadImageUrl(String uploadLoadImageds, long filSzie, CCAtlasCallBack<String> callbackResult) {
        apiClient.addDoc(channelId, uploadLoadImageds, filSzie, interactBean.getRoom().getRoomId(), new EasyCallback() {
            @Override
            public void onFailure(EasyCall call, Throwable t) {
                reportFailure(260, t.getMessage(), callbackResult);
            }

            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                try {
                    String uploadImageUrl = ParseUtil.getUploadImageUrl(response.string());
                    notifyCallbackSuccess(callbackResult, uploadImageUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (ApiException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public String getDomainUrl() {
        return CCSharePBaseUtil.getInstance().getString("severUrl");
    }

    // 获取云回放地址
    public void getPlayerVideoUrl(String videoId, CCAtlasCallBack<String> callResult) {
        apiClient.getVideoPlayUrlByAccount(channelId, videoId, new EasyCallback() {
            @Override
            public void onFailure(EasyCall call, Throwable t) {
                Log.i(TAG, "onFailure: " + t.getMessage());
            }

            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                String rsp = response.string();
                try {
                    JSONObject jsonObject = ParseUtil.getJsonObj(rsp);
                    JSONObject videoInfo = jsonObject.getJSONObject("data");
                    String playUrl = null;
                    // A missing or JSON-null app_playurl is delivered to onSuccess as a null url.
                    if (!videoInfo.isNull("app_playurl")) {
                        playUrl = videoInfo.getString("app_playurl");
                    }
                    notifyCallbackSuccess(callResult, playUrl);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                } catch (ApiException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 获取图片token
    public void getPicUploadToken(CCAtlasCallBack<PicToken> callback) {
        apiClient.getOssTokenChatImg(interactBean.getUserId(), interactBean.getRoom().getRoomId(), new EasyCallback() {
            @Override
            public void onFailure(EasyCall call, Throwable t) {
                reportFailure(260, t.getMessage(), callback);
            }

            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                try {
                    PicToken picToken = ParseUtil.parsePicToken(response.string());
                    notifyCallbackSuccess(callback, picToken);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 更新Rtmp推流布局
    public Boolean getUpdateRtmpLayoutFlag() {
        return joinAsPublisher;
    }

    public void getToken(CCAtlasCallBack<String> callResult) {
        EasyCall call = apiClient.getAtlasToken(interactBean.getRoom().getRoomId(), channelId, new EasyCallback() {
            @Override
            public void onFailure(EasyCall call, Throwable t) {
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getFormattedTime(System.currentTimeMillis()) + "]: getToken: " + t.getMessage());
                reportFailure(260, t.getMessage(), callResult);
            }

            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                String json = response.string();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String result = jsonObject.getString("result");
                    // Only a result of exactly "OK" leads on to fetchData with the returned token.
                    // Any other result is reported as 260.
                    if (result.equals("OK")) {
                        String token = jsonObject.getString("token");
                        fetchData(token, callResult);
                    } else {
                        reportFailure(260, "重新获取token失败", callResult);
                    }
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getFormattedTime(System.currentTimeMillis()) + "]: getToken: " + response.string());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        pendingCalls.add(call);
    }

    /**
     * 获取userList
     */
    @Nullable
    public ArrayList<CCUser> getUserList() {
        checkSdkInitialized();
        if (mRoomContext != null) {
            return mRoomContext.getOnLineUsers();
        }
        return null;
    }

    /**
     * 获取房间用户列表
     */
    public ArrayList<CCUser> getRoomUserList() {
        // Same as getUserList but without the initialization check.
        if (mRoomContext != null) {
            return mRoomContext.getOnLineUsers();
        }
        return null;
    }

    /**
     * 是否双区切换
     */
    public boolean getIsDoubleSwitch() {
        return publishing;
    }

    /**
     * @return 直播时间
     */
    public String getLiveTime() {
        if (interactBean == null) {
            // Without an interactBean the current time in milliseconds is returned as a string,
            // through a throwaway bean.
            CCInteractBean bean = new CCInteractBean();
            bean.setLiveTime(System.currentTimeMillis() + "");
            return bean.getLiveTime();
        }
        return interactBean.getLiveTime();
    }

    /**
     * 获取用户id
     */
    public String getUserId() {
        return channelId;
    }

    /**
     * 获取推流端用户id
     */
    public String getUserIdInPusher() {
        checkSdkInitialized();
        // Falls back to channelId when no interactBean is set.
        if (interactBean == null) return channelId;
        return interactBean.getUserId();
    }

    /**
     * 获取房间id
     */
    public String getRoomId() {
        checkSdkInitialized();
        // Falls back to channelName when no interactBean is set.
        if (interactBean != null) {
            return interactBean.getRoom().getRoomId();
        }
        return channelName;
    }

    /**
     * 获取CCInteractBean
     */
    public CCInteractBean getInteractBean() {
        checkSdkInitialized();
        // Returns a new empty bean on each call without storing it, so changes made to it are not
        // kept.
        if (interactBean == null)
            return new CCInteractBean();
        return interactBean;
    }

    public CopyOnWriteArrayList<SubscribeRemoteStream> getSubscribeRemoteStreams() {
        checkSdkInitialized();
        return mSubableRemoteStreams;
    }

    /**
     * 获取SurfaceView
     */
    public SurfaceView getSurfaceView() {
        SurfaceView surfaceView = null;
        // Engine type 0 gets no renderer view, and null is returned.
        if (engineType == 2) {
            surfaceView = CreateZegoView(context);
        } else if (engineType != 0) {
            surfaceView = RtcEngine.CreateRendererView(context);
        }
        return surfaceView;

    }

    public int getMediaMode() {
        checkSdkInitialized();
        // Defaults to media mode 1 when no interactBean is set.
        if (interactBean == null)
            return 1;
        else
            return interactBean.getMediaMode();
    }

    /**
     * 获取视图列表
     */
    public HashMap<Object, SurfaceView> getSurfaceViewList() {
        // Returns the client's own map, not a copy, so changes made by callers affect the client.
        return surfaceViews;
    }

    public int getHuoDePlatform() {
        return engineType;

    }

    public int getRole() {
        return role;
    }

    /**
     * 获取房间信息
     */
    public Room getRoom() {
        checkSdkInitialized();
        if (interactBean == null) {
            try {
                throw new InitializeException("please call CCInteractSession.joinRoom()");
            } catch (InitializeException e) {
                e.printStackTrace();
            }
        }
        return interactBean.getRoom();
    }

    public int getSpeakStatus() {
        return speakStatus;
    }


}
