package com.bokecc.sskt.base;

import android.content.Context;
import android.util.Log;
import android.view.SurfaceView;
import com.bokecc.sskt.base.bean.CCAuditBean;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.bean.CCStream;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.UserSettingResult;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.callback.CCJoinChannelCallBack;
import com.bokecc.sskt.base.callback.CCLiveEventCallBack;
import com.bokecc.sskt.base.callback.OnBarLeyClientObserver;
import com.bokecc.sskt.base.callback.OnCCJoinCallBack;
import com.bokecc.sskt.base.callback.OnDocSyncMessageListener;
import com.bokecc.sskt.base.callback.OnInterludeMediaListener;
import com.bokecc.sskt.base.callback.OnLeaveChannelCallBack;
import com.bokecc.sskt.base.callback.OnMediaListener;
import com.bokecc.sskt.base.callback.OnSwitchSpeak;
import com.bokecc.sskt.base.callback.OnUserSyncMessageListener;
import com.bokecc.sskt.base.model.ConstantApp;
import com.bokecc.sskt.base.model.WorkerThread;
import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyOptions;
import com.bokecc.sskt.base.net.EasyResponse;
import com.bokecc.sskt.base.socket.SocketEvent;
import com.bokecc.sskt.base.util.CollectCrashToFile;
import com.bokecc.sskt.base.util.ParseUtil;
import com.bokecc.sskt.base.util.SysUtils;
import com.bokecc.sskt.base.zego.ZGConfigHelper;
import com.bokecc.sskt.base.zego.ZGPlayHelper;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;

import app.api.LiveApi;
import app.api.ReportApi;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONObject;

/**
 * 直播的客户端
 */
public final class CCAtlasClient extends SocketEvent {
    public Context context;

    public LiveApi apiClient;

    /**
     * 已发出的网络请求
     */
    public List<EasyCall> pendingCalls;

    /**
     * 正在拉的流
     */
    public CopyOnWriteArrayList<CCStream> localStreams;

    public CopyOnWriteArrayList<CCStream> publishedStreams;

    public boolean audioMuted = false;

    public OnMediaListener mediaListener;

    public OnDocSyncMessageListener docSyncMessageListener;
    public OnUserSyncMessageListener userSyncListener;

    /**
     * 插流监听
     */
    public OnInterludeMediaListener interludeMediaListener;

    public OnAGEListener ageListener;

    /**
     * 是否横屏（默认为true）
     */
    public boolean landscape = true;

    public boolean audioDisabled = false;

    /**
     * 是否是前置摄像头
     */
    public boolean frontCamera = true;

    /**
     * Set to 1 when startLive succeeds; setLiveStatus can overwrite it.
     */
    public int connectCount2;

    /**
     * 直播用户信息
     */
    public CCInteractBean interactBean;

    /**
     * 分辨率参数
     */
    public int currentResolutionValue = 480;

    public boolean published = false;

    public WorkerThread workerThread;

    public String chatId = "";
    public String domain = "";

    public CCAuditBean auditBean;

    public CCJoinChannelCallBack joinChannelCallBack;

    public OnLeaveChannelCallBack leaveChannelCallBack;

    public CopyOnWriteArrayList<CCStream> cachedStreams;

    public boolean drawEnabled = false;

    /**
     * 是否启用预览铺满
     */
    public boolean listening = true;

    /**
     * surfaceViews集合
     */
    public final HashMap<Object, SurfaceView> surfaceViews = new HashMap<>();
    /**
     * Holds the subscribe callback per Zego stream id, filled in playStream.
     */
    public final HashMap<Object, CCAtlasCallBack> callbackMap = new HashMap<>();

    /**
     * 超时（10s）
     */
    public long connectTimeout = 10000L;

    public long requestTimeout = 10000L;

    public long publishTimeout = 10000L;

    public boolean leaving = false;

    /**
     * Makes sure the Zego player callback is installed at most once per client.
     */
    public boolean playerCallbackSet = false;

    /**
     * A null value means no user is waiting for a status update. handleUserUpdate skips all work
     * while it is null.
     */
    public ArrayList<CCUser> kpUsers = null;

    /**
     * Used for requests whose outcome is not acted on. It parses "result" only to read the body,
     * and all errors are swallowed.
     */
    public EasyCallback defaultCallback = new EasyCallback() {
        @Override
        public void onResponse(EasyCall call, EasyResponse response) {
            try {
                ParseUtil.getJsonObj(response.string()).getString("result");
            } catch (Exception e) {
            }
        }

        @Override
        public void onFailure(EasyCall call, Throwable t) {
            t.toString();
        }
    };

    public int bandwidthMode;

    public CCStream localStream;

    public CCLiveEventCallBack liveEventCallBack;

    /**
     * Exposed through getErrorCounts; the map is shared, not copied.
     */
    public Map<Integer, Integer> errorCounts = new HashMap<>();

    public String channelId;

    public OnBarLeyClientObserver barLeyClientObserver;

    public OnSwitchSpeak switchSpeakListener;

    /**
     * 1：声网，2：即构，其他：CCStream推拉流
     */
    public int engineType = 0;

    /**
     * Pushes the camera side, preview mode and encoder size, frame rate and bitrate into the
     * ZGConfigHelper singleton, so it only affects the Zego path.
     */
    private void applyVideoConfig(int resolution, int fps, int bitrate) {
        ZGConfigHelper.sharedInstance().setFrontCam(frontCamera);

        // Preview mode 0 is used while listening (preview fill) is on, and 1 when it is off.
        if (listening) {
            ZGConfigHelper.sharedInstance().setPreviewViewMode(0);
        } else {
            ZGConfigHelper.sharedInstance().setPreviewViewMode(1);
        }
        // Index 0 of the Zego width and height tables is the fallback, so any resolution other
        // than 240, 480 or 720 is encoded at the 240 size.
        int videoEncodeWidth = ConstantApp.ZegoReResolutionWidth[0];
        int videoEncodeHeight = ConstantApp.ZegoReResolutionHeight[0];

        if (resolution == 240) {
            videoEncodeWidth = ConstantApp.ZegoReResolutionWidth[0];
            videoEncodeHeight = ConstantApp.ZegoReResolutionHeight[0];

        } else if (resolution == 480) {
            videoEncodeWidth = ConstantApp.ZegoReResolutionWidth[1];
            videoEncodeHeight = ConstantApp.ZegoReResolutionHeight[1];
        } else if (resolution == 720) {
            videoEncodeWidth = ConstantApp.ZegoReResolutionWidth[2];
            videoEncodeHeight = ConstantApp.ZegoReResolutionHeight[2];
        }
        // The tables hold landscape sizes; portrait passes height as width so the encoded frame is
        // rotated to match the screen.
        if (landscape) {
            ZGConfigHelper.sharedInstance().setPublishResolution(videoEncodeWidth, videoEncodeHeight);
        } else {
            ZGConfigHelper.sharedInstance().setPublishResolution(videoEncodeHeight, videoEncodeWidth);
        }
        ZGConfigHelper.sharedInstance().setPublishVideoFps(fps);
        // The bitrate arrives in kbps and the helper takes bps, so 500 becomes 500000.
        ZGConfigHelper.sharedInstance().setVideoBitrate(bitrate * 1000);
    }

    /**
     * Starts the live session on the server with the room id and channelId. The request is kept in
     * pendingCalls so it can be tracked while in flight.
     */
    private void startLive2(int type, CCAtlasCallBack<Void> cb) {
        EasyCall call = apiClient.startLive(interactBean.getRoom().getRoomId(), channelId, 1, new EasyCallback() {
            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                String responseStr = response.string();
                try {
                    // Marks the live status as started; setLiveStatus writes the same field from
                    // other classes.
                    connectCount2 = 1;
                    JSONObject jsonObj = ParseUtil.getJsonObj(responseStr);

                    // The liveId is only overwritten when the response carries a non-null one, so
                    // a reply without it keeps the earlier id.
                    if (getInteractBean2(CCAtlasClient.this) != null && !jsonObj.isNull("liveId")){
                        getInteractBean2(CCAtlasClient.this).setLiveId(jsonObj.optString("liveId"));
                    }
                    if(getInteractBean2(CCAtlasClient.this) != null){
                        getInteractBean2(CCAtlasClient.this).setLiveId(getInteractBean2(CCAtlasClient.this).getLiveId());
                    }

                    setInterrupted(CCAtlasClient.this, true);
                    // The caller is told of success before the live-info report is sent, so the
                    // report's outcome never reaches cb.
                    notifyCallbackSuccess(CCAtlasClient.this, cb, null);

                    // 只有老师和助教上报直播信息
                    if (getInteractBean2(CCAtlasClient.this) != null
                            && (getInteractBean2(CCAtlasClient.this).getUserRole().equals("presenter")
                            || getInteractBean2(CCAtlasClient.this).getUserRole().equals("assistant"))){

                        // Every value in the report is read from the interact bean at this moment,
                        // so the liveId just set above is included.
                        ReportApi reportApi = getRoomEngine(CCAtlasClient.this);
                        String roomId = getInteractBean2(CCAtlasClient.this).getRoom().getRoomId();
                        String userId = getInteractBean2(CCAtlasClient.this).getUserId();
                        String liveId = getInteractBean2(CCAtlasClient.this).getLiveId();
                        String isp = getInteractBean2(CCAtlasClient.this).getIsp();
                        String resolution = getResolution2(CCAtlasClient.this);
                        String bitrate = getInteractBean2(CCAtlasClient.this).getPresenterBitrate() + "";
                        String deviceInfo = SysUtils.getSystemInfo();
                        String uploadURL = getInteractBean2(CCAtlasClient.this).getChatURL();
                        boolean hasReadPhoneStatePermission = false;
                        hasReadPhoneStatePermission = SysUtils.checkAudioPermission(getContext2(CCAtlasClient.this));
                        getInteractBean2(CCAtlasClient.this).getLiveToken();
                        // The report result is only parsed and dropped by defaultCallback.
                        reportApi.reportLiveInfo(roomId,userId, liveId, isp, resolution, bitrate, deviceInfo,
                                uploadURL, true, hasReadPhoneStatePermission , SysUtils.getVerName(getContext2(CCAtlasClient.this)), getInteractBean2(CCAtlasClient.this).getUserRole(), defaultCallback);
                    }
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                            "[" + getTime(System.currentTimeMillis()) + "]: startLive: " + response.string());
                } catch (Exception e) {
                    // Any exception while handling the response, including parsing, reaches the
                    // caller as code 260 on the UI thread. Other throwables are only printed, and
                    // the caller gets no callback.
                    reportFailure(CCAtlasClient.this, 260, e.getMessage(), cb);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }

            @Override
            public void onFailure(EasyCall call, Throwable t) {
                // Network failures use the same code 260 as parse failures, so callers cannot tell
                // them apart by code.
                reportFailure(CCAtlasClient.this, 260, t.getMessage(), cb);
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                        "[" + getTime(System.currentTimeMillis()) + "]: startLive: " + t);
            }
        });
        pendingCalls.add(call);
    }

    /**
     * Always delivers on the UI thread; a null callback is allowed and the failure is then
     * dropped.
     */
    private <T> void notifyFailure(final int code, final String msg, final CCAtlasCallBack<T> callback) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (callback != null) {
                    callback.onFailure(code, msg);
                }
            }
        });

    }


    /**
     * How a stream is subscribed depends on engineType: 1 uses the Agora engine keyed by the
     * stream's user info, 2 uses Zego keyed by stream id, anything else goes through
     * handleStreamCallback.
     */
    private void playStream(final CCStream stream, CCAtlasCallBack<CCStream> callback) {
        switch (engineType) {
            case 1:
                // Remote audio and video are unmuted before the renderer is bound, so the stream
                // plays once the view is attached.
                workerThread.getRtcEngine().muteRemoteVideoStream(stream.getUserInfo(), false);
                workerThread.getRtcEngine().muteRemoteAudioStream(stream.getUserInfo(), false);
                final SurfaceView surfaceV = RtcEngine.CreateRendererView(context);
                surfaceViews.put(stream.getUserInfo(), surfaceV);
                // With preview fill on, every remote view uses FIT. Otherwise camera streams are
                // cropped (HIDDEN) and screen-share streams stay FIT so no shared content is cut
                // off.
                if(listening){
                    getWorkerThread().getRtcEngine().setupRemoteVideo(new VideoCanvas(surfaceV, VideoCanvas.RENDER_MODE_FIT, stream.getUserInfo()));
                }else {
                    if (!stream.isScreenStream()) {
                        getWorkerThread().getRtcEngine().setupRemoteVideo(new VideoCanvas(surfaceV, VideoCanvas.RENDER_MODE_HIDDEN, stream.getUserInfo()));
                    }else {
                        getWorkerThread().getRtcEngine().setupRemoteVideo(new VideoCanvas(surfaceV, VideoCanvas.RENDER_MODE_FIT, stream.getUserInfo()));
                    }
                }
                stream.setSurfaceView(surfaceV);
                postSuccess(callback, stream);
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                        "[" + getTime(System.currentTimeMillis()) + "]: 声网subscribe:  " + "订阅流id：" + stream.getUserInfo());
                break;
            case 2:
                final SurfaceView mSurfaceView = CreateZegoView(context);

                // surfaceViews and callbackMap use the stream id as key here, while the Agora
                // branch uses the user info. Lookups must use the key of the active engine.
                surfaceViews.put(stream.getStreamId(),mSurfaceView);
                stream.setSurfaceView(mSurfaceView);
                localStreams.add(stream);
                callbackMap.put(stream.getStreamId(),callback);
                // The Zego player callback is registered only once per client. Later subscriptions
                // reuse it, so its handlers find streams through localStreams and stream ids, not
                // through this call's arguments.
                if (!playerCallbackSet) {
                    playerCallbackSet = true;
                    ZGPlayHelper.sharedInstance().setPlayerCallback(new IZegoLivePlayerCallback() {

                        @Override
                        public void onInviteJoinLiveRequest(int i, String s, String s1, String s2) {

                        }

                        @Override
                        public void onRecvEndJoinLiveCommand(String s, String s1, String s2) {

                        }

                        @Override
                        public void onPlayStateUpdate(int stateCode, String streamID) {
                            //拉流失败
                            if(stateCode != 0){
                                reportFailure(CCAtlasClient.this, 257,"拉流失败", callback);
                                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                                        "[" + getTime(System.currentTimeMillis()) + "]: setPlayerCallback拉流失败:  " + stateCode + "订阅流id：" + streamID);
                            }else {
                                for (CCStream remote : localStreams) {
                                    if (remote.getStreamId().equals(streamID)) {
                                        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                                                "[" + getTime(System.currentTimeMillis()) + "]: setPlayerCallback拉流成功:  " + stateCode + "订阅流id：" + streamID +
                                                        "-remote.getSurfaceView()：" + remote.getSurfaceView() + "updatePlayView宽：  " + remote.getSurfaceView().getWidth() + "高：" + remote.getSurfaceView().getHeight());

                                    }
                                }
                            }

                        }

                        @Override
                        public void onPlayQualityUpdate(String streamID, ZegoPlayStreamQuality quality) {


                        }

                        @Override
                        public void onVideoSizeChangedTo(String streamID, int i1, int i2) {
                            // A width of 0 is ignored; the view mode is only set once a real frame
                            // size is known.
                            if (i1 != 0) {
                                if (isPreviewFill(CCAtlasClient.this)) {
                                    ZGConfigHelper.sharedInstance().setPlayViewMode(0, streamID);
                                } else {
                                    try {
                                        // Outside preview fill, the second "-" separated part of
                                        // the stream id picks the mode: "x-1" fills (mode 0),
                                        // "x-0" fits (mode 1). An id without "-" throws on
                                        // split[1]; the catch only prints it and the mode stays
                                        // unchanged.
                                        String[] split = streamID.split("-");
                                        if (split.length > 0 && split[1].contains("1")) {
                                            ZGConfigHelper.sharedInstance().setPlayViewMode(0, streamID);
                                        } else {
                                            ZGConfigHelper.sharedInstance().setPlayViewMode(1, streamID);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                for (CCStream remote : localStreams) {
                                    if (remote.getStreamId().equals(streamID)) {
                                        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: onVideoSizeChangedTo拉流成功:  " + i1 + "订阅流id：" + streamID +
                                                "-CallBack_id：" + callback + "updatePlayView宽：  " + remote.getSurfaceView().getWidth() + "高：" + remote.getSurfaceView().getHeight());
                                    }
                                }
                            }

                        }
                    });
                }
                boolean startPlaySuccess = ZGPlayHelper.sharedInstance().startPlaying(stream.getStreamId(), mSurfaceView);
                // Success is posted only when startPlaying accepts the request. A later pull
                // failure comes through onPlayStateUpdate instead.
                if (startPlaySuccess) {
                    postSuccess(callback,stream);
                }
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                        "[" + getTime(System.currentTimeMillis()) + "]: startPlaying:  " + startPlaySuccess+"surfaceV:"+mSurfaceView);

                break;
            default:
                BuilderArgs args = new BuilderArgs(callback);
                handleStreamCallback(stream, args);
                break;
        }
    }

    /**
     * Reacts only to a user that is in kpUsers. A positive custom value is sent with
     * updateCustomStatus, and lianmai status 1, 2 or 4 is sent for the local user.
     */
    private void handleUserUpdate(CCUser user) {
        if (kpUsers != null) {
            for (CCUser ccUser : kpUsers) {
                if (ccUser.getUserId().equals(user.getUserId())) {
                    if (ccUser.getCustom() > 0) {
                        updateCustomStatus(ccUser.getCustom(), new CCAtlasCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                                String newToken = (String) data;
                                Log.i(getTAG(), "dbg---->onSuccess: ");
                            }

                            @Override
                            public void onFailure(int code, String msg) {

                            }
                        });
                    }

                    // Status 3 is left as is; only 1, 2 and 4 are sent to the server.
                    if (ccUser.getLianmaiStatus() == 3) {
                    } else if (ccUser.getLianmaiStatus() == 1 || ccUser.getLianmaiStatus() == 2 || ccUser.getLianmaiStatus() == 4){
                        String roomId = interactBean.getRoom().getRoomId();
                        String userId = interactBean.getUserId();
                        int lianmaiStatus = ccUser.getLianmaiStatus();
                        apiClient.updateLianmaiStatus(roomId, userId, lianmaiStatus, null, new EasyCallback() {
                            @Override
                            public void onResponse(EasyCall call, EasyResponse response) {
                                // kpUsers is cleared only after the server accepts a status
                                // update. A failed request keeps the list, so a later update tries
                                // again.
                                kpUsers = null;
                            }

                            @Override
                            public void onFailure(EasyCall call, Throwable t) {

                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Applies the audio permission to the local engine only when the setting belongs to this user;
     * the listener is told for any user.
     */
    private void applyUserAudioSetting(UserSettingResult user, boolean isSupport) {
        if (interactBean != null && interactBean.getUserId() != null && interactBean.getUserId().equals(user.getUserId())) {
            // audioDisabled works as a one-shot skip: the first matching setting after it is set
            // only clears the flag and returns. Neither the engine nor the listener is called for
            // it.
            if (audioDisabled) {
                audioDisabled = false;
                return;
            }
            // Uses the same engine switch as playStream, so engineType must match the engine that
            // is publishing.
            switch (engineType) {
                case 1:
                    if (workerThread != null) {
                        int muteLocalAudioStream;
                        if (user.getUserSetting().isAllowAudio()) {
                            muteLocalAudioStream = workerThread.getRtcEngine().muteLocalAudioStream(false);
                        } else {
                            muteLocalAudioStream = workerThread.getRtcEngine().muteLocalAudioStream(true);
                        }
                        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                                "[" + getTime(System.currentTimeMillis()) + "]: onAudio: "
                                        + user.getUserSetting().isAllowAudio() + "  调用muteLocal接口状态：" + muteLocalAudioStream);
                    }
                    break;
                case 2:
                    if (user.getUserSetting().isAllowAudio()) {
                        ZGConfigHelper.sharedInstance().enableMicNotUpdate(true);
                    } else {
                        ZGConfigHelper.sharedInstance().enableMicNotUpdate(false);
                    }
                    break;
                default:
                    // Without a local stream in the default branch, no local audio changes, but
                    // the listener below is still notified.
                    if (localStream != null) {
                        if (user.getUserSetting().isAllowAudio()) {
                            localStream.enableAudio();
                        } else {
                            localStream.disableAudio();
                        }
                    }
                    break;
            }

        }

        // While published and with drawing disabled, the listener always gets audio off, whatever
        // the setting allows.
        if (published && !drawEnabled) {
            if (mediaListener != null) {
                mediaListener.onAudio(user.getUserId(), false, isSupport);
            }
        } else {
            if (mediaListener != null) {
                mediaListener.onAudio(user.getUserId(), user.getUserSetting().isAllowAudio(), isSupport);
            }

        }
    }

    private EasyOptions buildOkHttpOptions(String url, Map<String, Object> fields) {
        return new EasyOptions.OKHttpOptionsBuilder().path(url).params(fields).build();
    }

    public interface OnAGEListener {

        void onJoinChannelListener(int uid);

        void onRemoteVideoListener(int uid);

        void onUserOfflineListener(int uid);
    }


    /**
     * Each static helper below only forwards to the field or method in its body, so read the body
     * for its behaviour, not the helper's name.
     */
    public static boolean isLeaving(CCAtlasClient ccAtlasClient){
        return ccAtlasClient.leaving;
    }

    public static int getStatus(CCAtlasClient ccAtlasClient){
        return ccAtlasClient.bandwidthMode;
    }


    public static CopyOnWriteArrayList getRemoteStreams(CCAtlasClient ccAtlasClient){
        return ccAtlasClient.publishedStreams;
    }

    public static int getVideoResolution(CCAtlasClient ccAtlasClient){
        return ccAtlasClient.currentResolutionValue;
    }

    /**
     * Empties the client's stream state through clearStream.
     */
    public static void resetClient(CCAtlasClient ccAtlasClient){
        ccAtlasClient.clearStream();
    }

    public static boolean isReady(CCAtlasClient ccAtlasClient){
        return ccAtlasClient.audioMuted;
    }

    public static boolean isPreviewFill(CCAtlasClient ccAtlasClient){
        return ccAtlasClient.listening;
    }

    public static Map getErrorCounts(CCAtlasClient ccAtlasClient){
        return ccAtlasClient.errorCounts;
    }

    public static CopyOnWriteArrayList getPlayStreams(CCAtlasClient ccAtlasClient){
        return ccAtlasClient.localStreams;
    }

    public static CopyOnWriteArrayList getOtherStreams(CCAtlasClient ccAtlasClient){
        return ccAtlasClient.cachedStreams;
    }
    public static OnDocSyncMessageListener getDocSyncListener(CCAtlasClient ccAtlasClient){
        return ccAtlasClient.docSyncMessageListener;
    }

    public static OnUserSyncMessageListener getUserSyncListener(CCAtlasClient ccAtlasClient){
        return ccAtlasClient.userSyncListener;
    }

    public static CCJoinChannelCallBack getJoinChannelCallBack(CCAtlasClient ccAtlasClient){
        return ccAtlasClient.joinChannelCallBack;
    }

    public static OnLeaveChannelCallBack getLeaveChannelCallBack(CCAtlasClient ccAtlasClient){
        return ccAtlasClient.leaveChannelCallBack;
    }

    /**
     * Writes the same field startLive2 sets to 1 and returns the new value.
     */
    public static int setLiveStatus(CCAtlasClient ccAtlasClient,int status){
        ccAtlasClient.connectCount2 = status;
        return ccAtlasClient.connectCount2;
    }

    public static OnAGEListener getAgeListener(CCAtlasClient ccAtlasClient){
        return ccAtlasClient.ageListener;
    }

    public static OnInterludeMediaListener getInterludeListener(CCAtlasClient ccAtlasClient){
        return ccAtlasClient.interludeMediaListener;
    }

    public static OnSwitchSpeak getSwitchSpeakListener(CCAtlasClient ccAtlasClient){
        return ccAtlasClient.switchSpeakListener;
    }

    public static LiveApi getLiveApi(CCAtlasClient ccAtlasClient){
        return ccAtlasClient.apiClient;
    }

    public static String getDomain2(CCAtlasClient ccAtlasClient){
        return ccAtlasClient.domain;
    }

    public static CCLiveEventCallBack getLiveEventCallBack(CCAtlasClient ccAtlasClient){
        return ccAtlasClient.liveEventCallBack;
    }

    public static String getFormattedTime(CCAtlasClient ccAtlasClient,long time){
        return ccAtlasClient.getTime(time);
    }

    /**
     * Stores and returns the value given; null or empty is stored as given.
     */
    public static String setChatId(CCAtlasClient ccAtlasClient,String chatId){
        ccAtlasClient.chatId = chatId;
        return ccAtlasClient.chatId;
    }

    public static CCInteractBean setInteractBean(CCAtlasClient ccAtlasClient,CCInteractBean interactBean){
        ccAtlasClient.interactBean = interactBean;
        return ccAtlasClient.interactBean;
    }
    public static CCAuditBean setAuditBean(CCAtlasClient ccAtlasClient,CCAuditBean auditBean){
        ccAtlasClient.auditBean = auditBean;
        return ccAtlasClient.auditBean;
    }

    public static OnBarLeyClientObserver getBarLeyObserver(CCAtlasClient ccAtlasClient){
        return ccAtlasClient.barLeyClientObserver;
    }

    public static void registerUser(CCAtlasClient ccAtlasClient, String roomid, String userid, String username, String userrole, CCAtlasCallBack callback){
        ccAtlasClient.updateDocument(roomid,userid,username,userrole,callback);
    }

    public static void runOnUi(CCAtlasClient ccAtlasClient, Runnable action){
        ccAtlasClient.runOnUiThread(action);
    }
    public static void handleResponse(CCAtlasClient ccAtlasClient, EasyResponse response){
        ccAtlasClient.parseCityResponse(response);
    }

    public static void fetchData(CCAtlasClient ccAtlasClient, String userId, CCAtlasCallBack callback){
        ccAtlasClient.fetchLegacyToken(userId,callback);
    }
    /**
     * Lets other classes report a failure on the UI thread like notifyFailure.
     */
    public static void reportFailure(CCAtlasClient ccAtlasClient,final int code, final String msg, final CCAtlasCallBack cb){
        ccAtlasClient.notifyFailure(code,msg,cb);
    }
    public static void reportError(CCAtlasClient ccAtlasClient,String topic, int index, String size, CCAtlasCallBack callback){
        ccAtlasClient.requestToken(topic,index,size,callback);
    }
    public static void stopLive3(CCAtlasClient ccAtlasClient,CCAtlasCallBack callback){
        ccAtlasClient.joinAgoraChannel(callback);
    }
    public static void subscribeStream(CCAtlasClient ccAtlasClient,CCStream ccStream ,CCAtlasCallBack callback){
        ccAtlasClient.unsubscribe(ccStream,callback);
    }

    public static void uploadBytes(CCAtlasClient ccAtlasClient,String sign, long appId, byte[] userId,CCAtlasCallBack callback){
        ccAtlasClient.initZegoSdk(sign,appId,userId,callback);
    }

    public static void joinChannel2(CCAtlasClient ccAtlasClient,String resolution, String customMessage, int bandwidthMode, final OnCCJoinCallBack callback){
        ccAtlasClient.loginZegoRoom(resolution,customMessage,bandwidthMode,callback);
    }

    public static void startLiveWithCallback(CCAtlasClient ccAtlasClient,int i, CCAtlasCallBack callback){
        ccAtlasClient.startLive2(i,callback);
    }

    public static void notifyCallbackSuccess(CCAtlasClient ccAtlasClient, CCAtlasCallBack callback, Object result){
        ccAtlasClient.postSuccess(callback,result);
    }
}
