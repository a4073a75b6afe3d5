package com.bokecc.sskt.base;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.SurfaceView;
import com.bokecc.sskt.base.bean.CCAuditBean;
import com.bokecc.sskt.base.bean.CCCallBackLogin;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.bean.CCStream;
import com.bokecc.sskt.base.bean.CCSubScriptionBean;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.RoomContext;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.callback.OnLockListener;
import com.bokecc.sskt.base.callback.OnNotifyStreamListener;
import com.bokecc.sskt.base.callback.OnServerListener;
import com.bokecc.sskt.base.model.WorkerThread;
import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyResponse;
import com.bokecc.sskt.base.renderer.CCSurfaceRenderer;
import com.bokecc.sskt.base.socket.SocketEvent;
import com.bokecc.sskt.base.util.CCInteractSDK;
import com.bokecc.sskt.base.util.CollectCrashToFile;
import com.bokecc.sskt.base.util.ObjectHelper;
import com.bokecc.sskt.base.util.ParseUtil;
import com.bokecc.sskt.base.zego.ZGBaseHelper;
import com.bokecc.sskt.base.zego.ZGConfigHelper;
import com.bokecc.sskt.base.zego.ZGPlayHelper;
import com.bokecc.sskt.base.zego.ZGPublishHelper;

import app.api.AuditJoinCallback;
import app.api.AuthRoomCallback;
import app.api.LiveApi;
import app.api.TeacherSwitchJoinCallback;
import io.agora.rtc.video.VideoCanvas;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import org.json.JSONException;
import org.json.JSONObject;

public final class CCAtlasClient extends SocketEvent {

    public static final String TAG;


    /****** 业务层成员 ******/
    public volatile RoomContext                     mRoomContext;
    public OnNotifyStreamListener                   mClientObserver;
    public OnLockListener                           lockListener;
    /**
     * CopyOnWriteArrayList, so leave can iterate these streams while other threads change the
     * list; iteration sees a snapshot.
     */
    public CopyOnWriteArrayList<CCStream>           mAllRemoteStreams;            // 所有 remote 流
    public List<EasyCall>                           pendingCalls;

    public CCInteractBean interactBean;
    public OnServerListener mServerListener;
    public LiveApi apiClient;
    public int engineType = 0;
    public boolean audioMuted = false;
    public boolean published = false;
    public AtomicBoolean connecting = new AtomicBoolean(false);
    public String auditRoomId = "";

    public int connectCount2;
    public String sessionId;
    public String channelId;
    public String userToken;
    public boolean joinAsPublisher = false;
    public int role; //用户角色
    public String pushUrl = "";

    public CopyOnWriteArrayList<CCSubScriptionBean> subscriptions = new CopyOnWriteArrayList<>();
    /**
     * Plain HashMap without locking. leave clears it.
     */
    public final HashMap<Object, SurfaceView> surfaceViews = new HashMap<>();
    public final HashMap<Object, CCAtlasCallBack> callbackMap = new HashMap<>();
    public boolean firstFrameReady = false;
    public ArrayList<String> gagList;
    public boolean playerCallbackSet = false;


    public synchronized WorkerThread getWorkerThread() {
        return workerThread;
    }

    public WorkerThread workerThread;


    public String getmSessionId() {
        return sessionId;
    }

    public String getVideoZoom() {
        checkSdkInitialized();
        String userId;
        // Returns the room id when interactBean is not set. Returns null when the zoomed stream id
        // is empty or matches no online user.
        if(interactBean == null){
            return channelId;
        }
        String stream = interactBean.getVideZoom();
        // The volatile field is read once into a local, so the null check and the loop use the
        // same RoomContext.
        RoomContext context = mRoomContext;


        if(context != null && context.getOnLineUsers() != null && !Objects.equals(stream, "")){
            for (CCUser userInfo : context.getOnLineUsers()) {
                if(userInfo.getStreamId().equals(stream)){
                    userId = userInfo.getUserId();
                    return userId;
                }
            }
        }
        return null;
    }

    /**
     * 举手
     * @param value true 举手，false 放手
     * @param userId 用户 userid
     */
    public void handup(boolean value,String userId) throws JSONException {
        JSONObject data = new JSONObject();
        data.put("changed","hand_up");
        updateUserSetting(data,value,userId);
    }


    /**
     * 初始化 SurfaceContext，已废弃，不做任何操作
     *
     * @param renderer 渲染器
     */
    @Deprecated
    public void initSurfaceContext(CCSurfaceRenderer renderer) {
    }

    //--------------------- UI 相关 begin --------------------------------------------------------

    /**
     * 初始化 VideoView：本地流设置预览视图，远端流设置播放视图
     *
     * @param stream 需要显示的流，使用其渲染 ID 和 SurfaceView
     * @param viewMode 0 为完整显示，其他值为裁剪填充
     */
    public void initWithStream(CCStream stream,int viewMode) {
        // engineType 1 is Agora and 2 is ZEGO. Any other value leaves the view untouched. A
        // subRenderId of 0 marks the local stream and any other id a remote one. viewMode 0 maps
        // to RENDER_MODE_FIT and anything else to RENDER_MODE_HIDDEN.
        if(engineType == 1) {
            if (Integer.valueOf(stream.getSubRenderId()) == 0) {
                if (viewMode == 0) {
                    getWorkerThread().getRtcEngine().setupLocalVideo(new VideoCanvas(
                            stream.getSurfaceView(), VideoCanvas.RENDER_MODE_FIT, Integer.valueOf(stream.getSubRenderId())));
                } else {
                    getWorkerThread().getRtcEngine().setupLocalVideo(new VideoCanvas(
                            stream.getSurfaceView(), VideoCanvas.RENDER_MODE_HIDDEN, Integer.valueOf(stream.getSubRenderId())));
                }
            } else {
                if (viewMode == 0) {
                    getWorkerThread().getRtcEngine().setupRemoteVideo(new VideoCanvas(
                            stream.getSurfaceView(), VideoCanvas.RENDER_MODE_FIT, Integer.valueOf(stream.getSubRenderId())));
                } else {
                    getWorkerThread().getRtcEngine().setupRemoteVideo(new VideoCanvas(
                            stream.getSurfaceView(), VideoCanvas.RENDER_MODE_HIDDEN, Integer.valueOf(stream.getSubRenderId())));
                }
            }
        }else if(engineType == 2){
            // For ZEGO the view mode is always applied through setPreviewViewMode, whether the
            // stream is local or remote.
            if (viewMode == 0) {
                ZGBaseHelper.sharedInstance().getZegoLiveRoom().setPreviewViewMode(0);

            } else {
                ZGBaseHelper.sharedInstance().getZegoLiveRoom().setPreviewViewMode(1);
            }
            // For ZEGO the render id is compared as a string. "0" starts the local preview, and
            // any other id is used as the play stream id.
            if(String.valueOf(stream.getSubRenderId()).equals("0")) {
                ZGPublishHelper.sharedInstance().startPreview(stream.getSurfaceView());
            }else{
                ZGPlayHelper.sharedInstance().updatePlayView(String.valueOf(stream.getSubRenderId()),stream.getSurfaceView());
            }
        }
    }

    //--------------------- UI 相关 end --------------------------------------------------------

    public synchronized void initWorkerThread() {
        // The worker thread is created once. waitForReady blocks until the engine is usable, so
        // getRtcEngine callers get a live engine.
        if (workerThread == null) {
            workerThread = new WorkerThread(CCInteractSDK.getInstance().getContext(), this.interactBean.getAgoAppId());
            workerThread.start();
            workerThread.waitForReady();
        }
        // This runs on every call, including when the thread already exists.
        workerThread.eventHandler().addEventHandler(agoraHandler);
    }


    public boolean isAuditorGag(String studentId){
        // gagList must be assigned before this is called.
        return gagList.contains(studentId);
    }



    /**
     * 设置课堂状态
     */
    public void isBarLeyClass(boolean value){
        audioMuted = value;
    }

    /**
     * 房间是否正在直播
     */
    public boolean isRoomLive(){
        // Only a value of exactly 1 counts as live.
        return connectCount2 == 1;
    }

    /**
     * @param sessionId                用于服务器认证
     * @param roomId                   用户账号
     * @param userId                   切换服务域名时使用
     * @param joinAsPublisher          加入时是否推流
     * @param callback       回调
     */
    public void join(String sessionId, String roomId, String userId, Boolean joinAsPublisher, final CCAtlasCallBack<CCInteractBean> callback) {
        Log.e("SwitchPlatform", "join");
        ObjectHelper.requireNonNull(sessionId, "sessionId == null");
        ObjectHelper.requireNonNull(roomId, "userAcount == null");
        // Room id, session, user and publish flag are stored before the domain change, because
        // later rejoins reuse these fields. A null joinAsPublisher throws when it is unboxed.
        this.channelId = roomId;
        this.sessionId = sessionId;
        this.userToken = userId;
        this.joinAsPublisher = joinAsPublisher;
        changeServerDomain(null,userId, channelId, new CCAtlasClientApiCallback(this, roomId, sessionId, userId, callback));
    }

    /**
     * 审核进入房间
     */
    public void joinAudit(String userId, String password, String sign, final CCAtlasCallBack<CCAuditBean> callback) {
        // The password is kept as auditRoomId and the user id as channelId.
        this.auditRoomId = password;
        this.channelId = userId;
        ObjectHelper.requireNonNull(userId, "userid == null");
        changeServerDomain(null,null, userId, new CCAtlasCallBack() {
            @Override
            public void onSuccess(Object data) {
                EasyCall call;
                // Each started request is added to pendingCalls.
                call = apiClient.loginRoom(userId, "", password, sign, new AuditJoinCallback(this));
                pendingCalls.add(call);
            }

            @Override
            public void onFailure(int code, String desc) {

            }
        });
    }

    /**
     * 第三方回放房间
     * @param userid            学生ID
     * @param schooldid         学校id
     * @param roomid            房间号ID
     * @param callback            认证信息
     */
    public void joinCallBackRoom(String userid, String schooldid, String roomid, String callback, final CCAtlasCallBack<CCCallBackLogin> back) {

        ObjectHelper.requireNonNull(userid, "userid == null");

        EasyCall call = apiClient.loginRoomAsViewer(userid, schooldid, roomid, callback, new EasyCallback() {
            @Override
            public void onFailure(EasyCall call,Throwable t) {
                reportFailure(260, t.getMessage(), back);
            }

            @Override
            public void onResponse(EasyCall call,EasyResponse response) {
                try {
                    CCCallBackLogin jsonObject = ParseUtil.parseCallbackLogin(response.string());
                    notifyCallbackSuccess(back,jsonObject);
                } catch (JSONException e) {
                    // A parse failure is reported with code 260 only when back is set.
                    if(back != null){
                        reportFailure(260, e.getMessage(), back);
                    }
                }
            }
        });
        pendingCalls.add(call);
    }

    /**
     * 老师踢人
     * @param userId 被踢的用户id
     */
    public void kickOut(String userId) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);
        emit("kick_out", jsonObject.toString());
    }

    public void leave(final CCAtlasCallBack<Void> back) {
        try {
            published = false;
            // These flags change before any teardown, so they stay changed even if an exception
            // later aborts leave.
            connecting.set(true);
            if (engineType == 1){
                // If the worker thread or its handler is missing, leaveRoom is never called and
                // back gets no callback. surfaceViews is still cleared below.
                if (workerThread != null && workerThread.eventHandler() != null) {
                    leaveRoom(new CCAtlasCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            // The Agora channel is left and agoraHandler removed only after the
                            // server-side leave succeeds.
                            workerThread.leaveChannel(workerThread.getEngineConfig().mChannel);
                            workerThread.eventHandler().removeEventHandler(agoraHandler);
                            clear();
                            notifyCallbackSuccess(back, null);
                        }

                        @Override
                        public void onFailure(int code, String desc) {
                            reportFailure(260, "离开房间失败", back);
                        }
                    });
                }
                surfaceViews.clear();
                return;
            }
            if(engineType == 2){
                if(published) {
                    ZGPublishHelper.sharedInstance().stopPreviewView();
                    ZGPublishHelper.sharedInstance().stopPublishing();
                }
                // ZEGO teardown order: stop every remote player, log out of the room, drop the
                // room callbacks, then uninitialise and release the SDK. leaveRoom runs only after
                // that.
                for (CCStream stream : mAllRemoteStreams) {
                    ZGPlayHelper.sharedInstance().stopPlaying(stream.getStreamId());
                }
                ZGBaseHelper.sharedInstance().loginOutRoom();
                ZGBaseHelper.sharedInstance().releaseZegoRoomCallback();
                ZGBaseHelper.sharedInstance().unInitZegoSDK();
                ZGBaseHelper.sharedInstance().release();
                // Reset so the player callback is set up again on the next join.
                playerCallbackSet = false;
                leaveRoom(new CCAtlasCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        notifyCallbackSuccess(back, null);
                    }

                    @Override
                    public void onFailure(int code, String desc) {
                        reportFailure(260, "离开房间失败", back);
                    }
                });
                surfaceViews.clear();
                callbackMap.clear();
                return;
            }
        } catch (Exception e) {
            Log.i(TAG, "leave: " + e.toString());
        }
    }

    @Override
    public void locklistener(String string) {
        try {
            JSONObject jsonObject = ParseUtil.parseLockData(string);
            String userId = jsonObject.getString("id");
            boolean lock = jsonObject.getBoolean("lock");
            // The external listener is told before the local lock state is updated. interactBean
            // and mRoomContext must be non-null here.
            if (lockListener != null) {
                lockListener.onLock(userId,lock);
            }
            // The lock flag is copied to the own user if it matches and to every matching online
            // user.
            if(interactBean.getUserId().equals(userId)){
                interactBean.setLock(lock);
            }
            for (CCUser userInfo : mRoomContext.getOnLineUsers()) {
                if(userInfo.getUserId().equals(userId)){
                    userInfo.setLock(lock);
                }
            }
        } catch (JSONException e) {
        }
    }

    /**
     * 退出登录
     */
    public void logOut(final CCAtlasCallBack back) {
        apiClient.logout(sessionId, new EasyCallback() {
            @Override
            public void onFailure(EasyCall call, Throwable t) {
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",  "[" + getTime(System.currentTimeMillis()) + "]" + ": " + "logOut: " + t.getMessage());
                reportFailure(260, t.getMessage(), back);
            }

            @Override
            public void onResponse(EasyCall call,EasyResponse response) {
                String responseData = response.string();
                try {
                    ParseUtil.getJsonObj(responseData);
                    notifyCallbackSuccess(back,null);
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",  "[" + getTime(System.currentTimeMillis()) + "]" + ": " + "logOut: " + response.string());
                } catch (Exception e) {
                    reportFailure(260, e.getMessage(), back);
                }
            }
        });
    }

    /**
     * 登录房间
     *
     * @param roomId     房间号
     * @param userId     用户ID
     * @param userRole   角色
     * @param userName   用户昵称
     * @param watchCode  直播码
     */
    public void login(final String roomId, final String userId, int userRole, String userName, String watchCode, final CCAtlasCallBack<String> callback) {
        ObjectHelper.requireNonNull(roomId, "roomid == null");
        ObjectHelper.requireNonNull(userId, "userid == null");
        changeServerDomain(null, null, userId,new CCAtlasCallBack() {
            @Override
            public void onSuccess(Object data) {
                EasyCall call;
                call = apiClient.authRoom(roomId, userId, userRole, userName, watchCode, new AuthRoomCallback(this));
                pendingCalls.add(call);
            }
            @Override
            public void onFailure(int code, String desc) {

            }
        });
    }

    /**
     * 混流，当前为空实现
     */
    public void mix (final CCAtlasCallBack<Void> back) {

    }

    /**
     * 打开音视频
     *
     * @param canStudentShowVideo 是否打开
     * @param userId userid 用户ID
     * @param role 角色
     */

    public void mediaSwitchAudioUserid(boolean canStudentShowVideo, String userId, int role, final CCAtlasCallBack<String> back) {
        String openVideo ;
        // The server takes the flag as the string "true" or "false".
        if(canStudentShowVideo) {
            openVideo = "true";
        }else {
            openVideo = "false";
        }
        // The role number is turned into its request value by ParseUtil.parseRole.
        String closeVideo = ParseUtil.parseRole(role);
        String roomId = getRoomId();

        apiClient.switchAudio(openVideo, true, userId, closeVideo, roomId,pushUrl, interactBean.getUserRole(), new EasyCallback() {
            @Override
            public void onFailure(EasyCall call,Throwable t) {
                if(back !=null){
                    back.onFailure(260, t.getMessage());
                }
            }

            @Override
            public void onResponse(EasyCall call,EasyResponse response) {
                String responseBodyString = response.string();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(responseBodyString);
                    String result = jsonObject.optString("result");
                    String msg = jsonObject.optString("msg");
                    // Success is only when result is exactly "OK". Any other result sends msg with
                    // code 260. Only the network-failure path checks back for null, so back must
                    // be set once a response arrives.
                    if("OK".equals(result)){
                        back.onSuccess(null);
                    }else {
                        back.onFailure(260,msg);
                    }
                } catch (JSONException e) {
                    back.onFailure(260,"返回数据异常");
                    e.printStackTrace();
                }
            }
        });
    }

    @Deprecated
    public void muteLocalStream() {

    }


    /**
     * 暂停音频播放
     *
     * @param stream 流
     * @param back 回调
     */
    public void pauseAudio(@NonNull CCStream stream, CCAtlasCallBack<Void> back) {
        //Agora声网供应商
        if (engineType == 1){
            if(workerThread != null){
                workerThread.getRtcEngine().muteRemoteAudioStream(stream.getUserInfo(),true);
            }
            return;
        }
        //ZEGO即构供应商
        if (engineType == 2){
            ZGConfigHelper.sharedInstance().activateAudioPlayStream(stream.getStreamId(),false);
            return;
        }
        ObjectHelper.requireNonNull(stream, "stream == null");
        // Stream type 0 is rejected with code 258.
        if (stream.getStreamType() == 0) {
            if (back != null) {
                back.onFailure(258, "stream type is wrong");
            }
            return;
        }

        // An empty subscription list fails with 258. A matching subscription leaves back uncalled.
        if (subscriptions.size() > 0) {
            for (int i = 0; i < subscriptions.size(); i++) {
                // 匹配到订阅流时不做额外处理
                if (subscriptions.get(i).getStream().getStreamId().equals(stream.getStreamId())) {
                }
            }
        } else {
            if (back != null) {
                back.onFailure(258, "操作失败");
            }
        }
    }

    /**
     * 暂停视频播放
     *
     * @param stream 流
     * @param back 回调
     */
    public void pauseVideo(@NonNull CCStream stream, CCAtlasCallBack<Void> back) {
        //Agora声网供应商
        if (engineType == 1){
            if(workerThread != null){
                workerThread.getRtcEngine().muteRemoteVideoStream(stream.getUserInfo(),true);
            }
            return;
        }
        //ZEGO即构供应商
        if (engineType == 2){
            ZGConfigHelper.sharedInstance().activateVideoPlayStream(stream.getStreamId(),false);
            return;
        }
        ObjectHelper.requireNonNull(stream, "stream == null");
        if (stream.getStreamType() == 0) {
            if (back != null) {
                back.onFailure(258, "stream type is wrong");
            }
            return;
        }

        if (subscriptions.size() > 0) {

            for (int i = 0; i < subscriptions.size(); i++) {
                // 匹配到订阅流时不做额外处理
                if (subscriptions.get(i).getStream().getStreamId().equals(stream.getStreamId())) {
                }
            }
        } else {
            if (back != null) {
                back.onFailure(258, "操作失败");
            }
        }
    }


    /**
     * 播放音频
     *
     * @param stream 流
     * @param back 回调
     */
    public void playAudio(@NonNull CCStream stream, CCAtlasCallBack<Void> back) {
        //Agora声网供应商
        if (engineType == 1){
            if(workerThread != null){
                workerThread.getRtcEngine().muteRemoteAudioStream(stream.getUserInfo(),false);
            }
            return;
        }
        //ZEGO即构供应商
        if (engineType == 2){
            ZGConfigHelper.sharedInstance().activateAudioPlayStream(stream.getStreamId(),true);
            return;
        }
        ObjectHelper.requireNonNull(stream, "stream == null");
        if (stream.getStreamType() == 0) {
            if (back != null) {
                back.onFailure(258, "stream type is wrong");
            }
            return;
        }

        if (subscriptions.size() > 0) {

            for (int i = 0; i < subscriptions.size(); i++) {
                // 匹配到订阅流时不做额外处理
                if (subscriptions.get(i).getStream().getStreamId().equals(stream.getStreamId())) {
                }
            }

        } else {
            if (back != null) {
                back.onFailure(258, "操作失败");
            }

        }
    }

    @Override
    public void onConnet() {
        if (mServerListener != null) {
            mServerListener.onConnect();
        }
    }

    @Override
    public void onDisconnect() {
        if (mServerListener != null) {
            // The disconnect is always reported with reason 3.
            mServerListener.onDisconnect(3);
        }
    }

    @Override
    public void onReconnect() {
        if (mServerListener != null) {
            mServerListener.onReconnect();
        }
    }

    @Override
    public void onReconnecting() {
        if (mServerListener != null) {
            mServerListener.onReconnecting();
        }

    }

    @Override
    public void onTeacherSwitchPlatform(String channelId, String newService) {
        if(mClientObserver != null) {
            mClientObserver.onStartRouteOptimization();
        }
        // Only role 0 stops its session and rejoins here. Every other role does nothing on this
        // event.
        if(role == 0) {
            // Remember whether this client was publishing before the session stops. A rejoin is
            // then made with joinAsPublisher false.
            firstFrameReady = published ? true : false;
            stopSession(new CCAtlasCallBack<Void>() {
                @Override
                public void onSuccess(Void data) {
                    try {
                        // A failure while tearing down the local camera is only printed, so the
                        // platform switch and rejoin still go ahead.
                        detachLocalCameraStram(localRenderer);
                        closeLocalCameraStream();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The parameter channelId shadows the field, so the stored room id is read
                    // through CCAtlasClient.this. The platform switch gets both ids plus the
                    // current time and the new service.
                    switchPlatform(channelId, CCAtlasClient.this.channelId,
                            getTime(System.currentTimeMillis()), newService);
                    join(sessionId, CCAtlasClient.this.channelId, userToken,
                            false, new TeacherSwitchJoinCallback(this));
                }

                @Override
                public void onFailure(int errCode, String failureInfo) {
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                            "[" + getTime(System.currentTimeMillis()) + "]: " + "onChangePlatform: "
                                    + "unpublish:" + failureInfo);
                    if(mClientObserver != null) {
                        mClientObserver.onRouteOptimizationError(failureInfo);
                    }
                }
            });
        }
    }

    @Override
    public void onTalkerSwitchPlatform() {
        // This is the counterpart to onTeacherSwitchPlatform: role 0 returns at once, and every
        // other role rejoins.
        if(role == 0) {
            return;
        }
        Log.e("SwitchPlatform", "onTalkerSwitchPlatform");
        CollectCrashToFile.getInstance().writeTxtToFile(
                "CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: " + "studentSwitchPlatform");
        join(sessionId, channelId, userToken, false, new CCAtlasCallBack() {
            @Override
            public void onSuccess(Object data) {
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                        "[" + getTime(System.currentTimeMillis()) + "]: " + "studentSwitchPlatform"
                                + ": " + "join:" + "success");
                // Remote streams are subscribed again only after the rejoin succeeds.
                setSubscribeRemoteStreams();
            }

            @Override
            public void onFailure(int code, String desc) {
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                        "[" + getTime(System.currentTimeMillis()) + "]: " + "studentSwitchPlatform"
                                + ": " + "join:" + desc);
                if(mClientObserver != null) {
                    mClientObserver.onRouteOptimizationError(desc);
                }
            }
        });
        // This runs right after join is started, not after it succeeds. The try also catches the
        // NullPointerException thrown when mClientObserver is null.
        try {
            mClientObserver.onStudentDownMai();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Deprecated
    public void onRoomConnectFailed() {

    }

    @Deprecated
    public void onRoomDisconnect() {

    }


}
