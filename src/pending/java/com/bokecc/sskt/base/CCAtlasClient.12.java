package com.bokecc.sskt.base;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.bean.CCStream;
import com.bokecc.sskt.base.bean.CCSubScriptionBean;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.NamedInfo;
import com.bokecc.sskt.base.bean.RoomContext;
import com.bokecc.sskt.base.bean.Vote;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.callback.CustomCallback;
import com.bokecc.sskt.base.callback.OnBarLeyClientObserver;
import com.bokecc.sskt.base.callback.OnClassStatusListener;
import com.bokecc.sskt.base.callback.OnMediaListener;
import com.bokecc.sskt.base.callback.OnRollCallListener;
import com.bokecc.sskt.base.callback.OnTeacherDownListener;
import com.bokecc.sskt.base.callback.OnUserSyncMessageListener;
import com.bokecc.sskt.base.exception.ChatMsgIllegalException;
import com.bokecc.sskt.base.model.WorkerThread;
import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyResponse;
import com.bokecc.sskt.base.socket.SocketEvent;
import com.bokecc.sskt.base.util.CCStartBean;
import com.bokecc.sskt.base.util.CollectCrashToFile;
import com.bokecc.sskt.base.util.LogUtil;
import com.bokecc.sskt.base.util.ParseUtil;
import com.bokecc.sskt.base.util.SysUtils;
import com.bokecc.sskt.base.zego.ZGConfigHelper;

import app.api.LiveApi;
import app.api.PublishStatusCallback;
import app.api.ReportApi;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public final class CCAtlasClient extends SocketEvent {
    public static final String TAG;
    public CCInteractBean interactBean;
    public OnClassStatusListener classStatusListener;
    public String channelId;
    public OnBarLeyClientObserver barLeyClientObserver;
    public CCStream localStream;
    public int bandwidthMode;
    public OnMediaListener mediaListener;
    public OnUserSyncMessageListener userSyncMessageListener;
    public int role;
    public OnTeacherDownListener teacherDownListener;
    public OnRollCallListener rollCallListener;
    public CustomCallback customCallback;
    public int connectCount2;
    public WorkerThread workerThread;
    public NamedInfo namedInfo;
    public volatile RoomContext mRoomContext;
    public int mVideoBitrate;
    public int recorderStatus = 0;
    public boolean recording = false;
    public boolean frontCamera = true;
    public boolean isPublished = false;
    public CopyOnWriteArrayList<CCSubScriptionBean> subscriptions = new CopyOnWriteArrayList<>();

    public EasyCallback defaultCallback = new EasyCallback() {
        @Override
        public void onFailure(EasyCall call, Throwable t) {
            t.toString();
        }

        @Override
        public void onResponse(EasyCall call, EasyResponse response) {
            try {
                JSONObject followJsonObject = ParseUtil.getJsonObj(response.string());
                String result = followJsonObject.getString("result");
            } catch (Exception e) {
            }
        }
    };

    public int engineType = 0;
    public LiveApi apiClient;
    public List<EasyCall> pendingCalls;
    public CopyOnWriteArrayList<CCStream> mAllRemoteStreams;
    public CopyOnWriteArrayList<CCStream> remoteStreamList;

    public void setUpdateCustomStatus(CustomCallback listener) {
        customCallback = listener;
    }

    public void setUserSyncMessageListener(OnUserSyncMessageListener listener) {
        userSyncMessageListener = listener;
    }

    /**
     * The page change is emitted even when the time field could not be added.
     */
    public void socketdocPageChange(String docId, String fileName, int totalPage, String url, boolean useSDK,
                                    int page, int mode, int width, int height) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("action", "page_change");
        JSONObject value = new JSONObject();
        value.put("docid", docId);
        value.put("fileName", fileName);
        value.put("totalPage", totalPage);
        value.put("url", url);
        value.put("useSDK", useSDK);
        value.put("mode", mode);
        value.put("page", page);
        value.put("width", width);
        value.put("height", height);
        object.put("value", value);
        // liveTime holds milliseconds, so the time field is whole seconds since class start. For
        // example, liveTime "1000000" and a clock of 1090500 give 90500 / 1000 = 90. Long.valueOf
        // throws when liveTime is empty or is the " " placeholder that stoplistener writes; the
        // message is then sent without a time field.
        try {
            // 相对开课时间的秒数
            object.put("time", (System.currentTimeMillis() - Long.valueOf(interactBean.getLiveTime())) / 1000L);
        } catch (Exception e) {
        }
        emit("page_change", object.toString());
    }

    public void socketsendMsg(String msg) {
        dealWithMsg(msg);
        emit("chat_message", msg);
    }

    public void socketsendPic(String content) throws ChatMsgIllegalException, JSONException {
        // TextUtils.isEmpty rejects both null and "" before any JSON is built.
        if (TextUtils.isEmpty(content)) {
            throw new ChatMsgIllegalException("\u7981\u6b62\u53d1\u9001\u7a7a\u6d88\u606f");
        }
        JSONObject object = new JSONObject();
        object.put("type", "img");
        object.put("content", content);
        emit("media_chat", object.toString());
    }

    public void startLive(int mode, final CCAtlasCallBack<Void> callback) {
        EasyCall call = apiClient.startLive(interactBean.getRoom().getRoomId(), channelId, 1, new EasyCallback() {

            @Override
            public void onFailure(EasyCall call, Throwable t) {

                notifyCallbackError(CCAtlasClient.this, 260, t.getMessage(), callback);

                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", new StringBuilder("[").append(getFormattedTime(CCAtlasClient.this, System.currentTimeMillis())).append("]: startLive: ").append(t).toString());
            }

            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                String followJson = response.string();
                try {
                    // Live status is set to 1 before the body is parsed, so a parse failure still
                    // leaves status 1 while the callback gets error 260.
                    setLiveStatus(CCAtlasClient.this, 1);

                    JSONObject followJsonObject = ParseUtil.getJsonObj(followJson);
                    // liveId is replaced only when the response carries a non-null liveId;
                    // otherwise the existing one is kept.
                    if (getInteractBean2(CCAtlasClient.this) != null && !followJsonObject.isNull("liveId")) {
                        getInteractBean2(CCAtlasClient.this).setLiveId(followJsonObject.optString("liveId"));
                    }
                    if (getInteractBean2(CCAtlasClient.this) != null) {
                        getInteractBean2(CCAtlasClient.this).setLiveId(getInteractBean2(CCAtlasClient.this).getLiveId());
                    }
                    // startLive sets breakLeave to true and stopLive sets it back to false.
                    setBreakLeave(CCAtlasClient.this, true);

                    // Success is delivered before the report and log steps. An exception in those
                    // steps still reaches the catch below, which reports error 260 to the same
                    // callback.
                    notifyCallbackSuccess(CCAtlasClient.this, callback, null);
                    if (getInteractBean2(CCAtlasClient.this) != null
                            && getInteractBean2(CCAtlasClient.this).getUserRole().equals("presenter")
                            || getInteractBean2(CCAtlasClient.this).getUserRole().equals("assistant")) {
                        ReportApi reportApi = getRoomEngine(CCAtlasClient.this);
                        String roomId = getInteractBean2(CCAtlasClient.this).getRoom().getRoomId();
                        String userId = getInteractBean2(CCAtlasClient.this).getUserId();
                        String liveId = getInteractBean2(CCAtlasClient.this).getLiveId();
                        String isp = getInteractBean2(CCAtlasClient.this).getIsp();
                        String resolution = getResolution2(CCAtlasClient.this);
                        String bitrate = "" + getInteractBean2(CCAtlasClient.this).getPresenterBitrate();
                        String systemInfo = SysUtils.getSystemInfo();
                        String chatURL = getInteractBean2(CCAtlasClient.this).getChatURL();
                        boolean checkAudioPermission = SysUtils.checkAudioPermission(getContext2(CCAtlasClient.this));
                        getInteractBean2(CCAtlasClient.this).getLiveToken();
                        reportApi.reportStartLive(roomId, userId, liveId, isp, resolution, bitrate, systemInfo, chatURL, true,
                                checkAudioPermission, SysUtils.getVerName(getContext2(CCAtlasClient.this)),
                                getInteractBean2(CCAtlasClient.this).getUserRole(), CCAtlasClient.this.defaultCallback);
                    }
                    //保存请求startLive日志
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getFormattedTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: startLive: " + response.string());
                } catch (Exception e) {
                    notifyCallbackError(CCAtlasClient.this, 260, e.getMessage(), callback);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        });
        // Each started request is kept in pendingCalls. stopLive does the same.
        pendingCalls.add(call);
    }

    /**
     * 发起点名
     */
    public boolean startNamed(long rollcallId) {
        // Only role codes 0 and 4 may start a roll call. Other roles get false and nothing is
        // sent.
        if (role != 0 && role != 4) {
            return false;
        }
        try {
            sendStartRollCall(interactBean.getUserId(), rollcallId);
            return true;
        } catch (JSONException e) {
            LogUtil.e(TAG, e.getMessage());
            return false;
        }
    }

    //老师发起提问
    @Override
    public void startanswerlistener(String result) {
        try {
            // A vote that fails to parse is only printed, and rollCallListener is not called.
            Vote vote = ParseUtil.parseVote(result);
            if (rollCallListener != null)
                rollCallListener.onStart(vote);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startlivelistener(String data) {
        try {
            // connectCount2 works as a started flag. It becomes 1 on the first start event and
            // returns to 0 in stoplistener. A repeated start while it is 1 only fills liveTime if
            // that is empty or the " " placeholder. It does not join the channel or notify
            // classStatusListener again.
            if (connectCount2 == 1) {
                if (TextUtils.isEmpty(interactBean.getLiveTime()) || " ".equals(interactBean.getLiveTime())) {
                    interactBean.setLiveTime("" + System.currentTimeMillis());
                }
                return;
            }
            // The first start always overwrites liveTime with the current time, even if a value is
            // already set.
            interactBean.setLiveTime("" + System.currentTimeMillis());
            connectCount2 = 1;

            // Only engineType 1 joins the Agora channel here, and the result of the join is
            // ignored in both callbacks.
            if (engineType == 1)//阿哥拉
                joinAgoraChannel(new CCAtlasCallBack<String>() {

                    @Override
                    public void onSuccess(String obj) {
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {

                    }
                });
            if (classStatusListener != null)
                classStatusListener.onStart();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopLive(final CCAtlasCallBack<Void> callback) {
        EasyCall call = apiClient.stopLive(interactBean.getRoom().getRoomId(), channelId, new EasyCallback() {

            @Override
            public void onFailure(EasyCall call, Throwable t) {

                notifyCallbackError(CCAtlasClient.this, 260, t.getMessage(), callback);

                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", new StringBuilder("[").append(getFormattedTime(CCAtlasClient.this, System.currentTimeMillis())).append("]: stopLive: ").append(t).toString());
            }

            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                String followJson = response.string();
                JSONObject followJsonObject;
                try {
                    setLiveStatus(CCAtlasClient.this, 0);

                    followJsonObject = ParseUtil.getJsonObj(followJson);
                    setBreakLeave(CCAtlasClient.this, false);

                    notifyCallbackSuccess(CCAtlasClient.this, callback, null);
                    //保存请求stopLive日志
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getFormattedTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: stopLive: " + response.string());
                } catch (Exception e) {
                    notifyCallbackError(CCAtlasClient.this, 260, e.getMessage(), callback);
                }
            }
        });
        pendingCalls.add(call);
    }

    //老师停止提问
    @Override
    public void stopanswerlister(String data) {
        try {
            String voteId = ParseUtil.parseVoteId(data);
            if (rollCallListener != null)
                rollCallListener.onStop(voteId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stoplistener(String data) {
        // A stop is ignored unless a start was seen, so duplicate stop events are handled only
        // once.
        if (connectCount2 == 0)
            return;

        connectCount2 = 0;

        this.recorderStatus = 0;
        recording = false;
        if (classStatusListener != null)
            classStatusListener.onStop();

        //清空流
        subscriptions.clear();


        // liveTime is set to a single space rather than cleared. The repeat-start branch in
        // startlivelistener checks for exactly this value.
        if (interactBean != null) {
            interactBean.getUserSetting().setAllowAudio(true);
            interactBean.getUserSetting().setAllowVideo(true);
            interactBean.setLiveTime(" ");
        }
        // Every online user gets audio and video allowed again, but only the local user's engine
        // is unmuted and reported to mediaListener.
        if (mRoomContext != null && mRoomContext.getOnLineUsers() != null) {
            for (CCUser ccUser : mRoomContext.getOnLineUsers()) {
                ccUser.getUserSetting().setAllowAudio(true);
                ccUser.getUserSetting().setAllowVideo(true);
                if (interactBean != null && ccUser.getUserId().equals(interactBean.getUserId())) {
                    // Unmuting depends on the engine: 1 uses the RTC engine on workerThread, 2
                    // uses the ZG config helper, and any other value uses localStream.
                    if (engineType == 1) { //阿哥拉
                        if (workerThread != null) {
                            workerThread.getRtcEngine().muteLocalVideoStream(false);
                            workerThread.getRtcEngine().muteLocalAudioStream(false);
                        }
                    } else if (engineType == 2) { //即构
                        ZGConfigHelper.sharedInstance().enableCameraNotUpdate(true);
                        ZGConfigHelper.sharedInstance().enableMicNotUpdate(true);
                    } else {
                        if (localStream != null) {
                            localStream.enableVideo();
                            localStream.enableAudio();
                        }
                    }
                    if (mediaListener != null)
                        mediaListener.onAudio(ccUser.getUserId(), true, true);

                    if (mediaListener != null)
                        mediaListener.onVideo(ccUser.getUserId(), true, true);
                }
            }
        }


    }

    public void streamServerReConnect(final CCAtlasCallBack<String> callback) {
        if (engineType == 1) {
            postSuccess(callback, "otherLive");
        } else {
            if (mAllRemoteStreams != null) {
                // After a remove, the next element shifts into slot i, and i-- makes the loop look
                // at that slot again. The loop empties remoteStreamList and reports each stream as
                // removed first.
                for (int i = 0; i < remoteStreamList.size(); i++) {
                    if (barLeyClientObserver != null) {
                        barLeyClientObserver.onStreamRemoved(remoteStreamList.get(i));
                    }
                    remoteStreamList.remove(i);
                    // 删除后后续元素前移
                    i--;
                }
            }

            // The refresh runs once, 100 ms later, on the new Timer's thread, so the callback is
            // reached from that thread. engineType 1 skips this and reports "otherLive" at once.
            Timer timer = new Timer();//实例化Timer类
            timer.schedule(new CCAtlasClientAreaRefreshTask(this, callback), 100L);
        }
    }

    /**
     * 回复点名
     */
    public boolean studentNamed() {
        // Only role 1 can answer, and only after a roll call has set namedInfo.
        if (role != 1 || namedInfo == null) {
            return false;
        }
        try {
            sendRollCallAnswer(namedInfo.getPublisherId(), namedInfo.getRollcallId(),
                    interactBean.getUserId(), interactBean.getUserName());
            return true;
        } catch (JSONException e) {
            LogUtil.e(TAG, e.getMessage());
            return false;
        }
    }

    /**
     * 授权用户是否可以使用画笔
     */
    public boolean switchAuthUserDraw(boolean isAuthDraw, String currentId) {
        if (role != 0 && role != 4) {
            return false;
        }

        if (TextUtils.isEmpty(currentId)) {
            return false;
        }

        // This local role shadows the field. The target is sent as "talker" if it is in the online
        // list, otherwise as "audience".
        String role = "audience";
        // Without a room context or an online list, nothing is sent and the result is false.
        if (mRoomContext != null && mRoomContext.getOnLineUsers() != null) {
            for (CCUser user : mRoomContext.getOnLineUsers()) {
                if (user.getUserId().equals(currentId)) {
                    role = "talker";
                }
            }

            try {
                setAllowDraw2(isAuthDraw, currentId, role);
                return true;
            } catch (JSONException e) {
                return false;
            }
        }
        return false;
    }

    public void switchCamera(final CCAtlasCallBack<Boolean> callback) {
        // The RTC engine for engineType 1 tracks the camera itself. For engine 2, frontCamera is
        // the only record of the current side and is flipped before being applied. Other engine
        // types do nothing here.
        if (engineType == 1) {
            workerThread.getRtcEngine().switchCamera();
        } else if (engineType == 2) {
            if (frontCamera) {//如果当前是前置，切换到后置
                frontCamera = false;
            } else {
                frontCamera = true;
            }
            ZGConfigHelper.sharedInstance().setFrontCam(frontCamera);
        }
    }

    public void switchOnPublish(final CCAtlasCallBack<Void> callback) {

        getLiveStatus(new CCAtlasCallBack() {
            @Override
            public void onSuccess(Object obj) {
                CCStartBean bean = (CCStartBean) obj;
                try {
                    // Publishing happens only when the live has started and the role code is 0 or
                    // 4. Resolution 1 is applied before the stream is added; unpublishing uses 2.
                    if (bean.getStart() && (getRoleCode(CCAtlasClient.this) == 0 || getRoleCode(CCAtlasClient.this) == 4)) {

                        applyResolutionOf(CCAtlasClient.this, 1);
                        getLiveApi(CCAtlasClient.this).addAtlasStream(getInteractBean2(CCAtlasClient.this).getRoom().getRoomId(), getInteractBean2(CCAtlasClient.this).getUserId(), String.valueOf(getInteractBean2(CCAtlasClient.this).getAid()), getVideoBitrate(CCAtlasClient.this), getStatus(CCAtlasClient.this), getVideoResolution(CCAtlasClient.this), System.currentTimeMillis(), null);
                        CCAtlasClient.this.assistantUpdateSpeakStatus(getInteractBean2(CCAtlasClient.this).getUserId(), getInteractBean2(CCAtlasClient.this).getRoom().getRoomId(), "1", String.valueOf(getInteractBean2(CCAtlasClient.this).getAid()), new PublishStatusCallback(this));
                        setVideoOn(CCAtlasClient.this, true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {

            }
        });

    }

    public void switchSpeak() {

        // Switching the speaker needs a live room and assistantSwitch equal to 1; otherwise it
        // returns without a change.
        if (!isRoomLive()) {
            return;
        }

        if (getInteractBean().getAssistantSwitch() != 1) {
            return;
        }

        // Only the entry matching the local user id is acted on.
        for (final CCUser user : mRoomContext.getOnLineUsers()) {
            //1.找到自己
            if (user.getUserId().equals(interactBean.getUserId())) {
                //老师角色
                if (user.getUserRole() == 0) {
                    // With lianmaiStatus 3 the user is taken down first. Only after the server
                    // succeeds is each other online assistant (role 4) notified. In any other
                    // status, muteOtherSpeakers runs instead.
                    if (user.getLianmaiStatus() == 3) {
                        teacherDownSpeak(user.getUserId(), new CCAtlasCallBack<Void>() {
                            @Override
                            public void onSuccess(Void obj) {
                                //2.通知其他助教
                                List<CCUser> users = mRoomContext.getOnLineUsers();

                                // The online list is read again in the callback, so users who
                                // joined or left while the request was in flight are taken into
                                // account.
                                for (int i = 0; i < users.size(); i++) {
                                    CCUser user2 = users.get(i);
                                    if (!user2.getUserId().equals(user.getUserId())) {
                                        if (user2.getUserRole() == 4)
                                            forwardStringWithCallback(CCAtlasClient.this, user2.getUserId(), null);
                                    }
                                }

                            }

                            @Override
                            public void onFailure(int errorCode, String msg) {

                            }
                        });
                    } else {
                        muteOtherSpeakers(user);
                    }
                }
                //助教角色
                else if (user.getUserRole() == 4) {
                    // This mirrors the teacher branch. After the assistant is taken down, each
                    // other online user with role 0 is notified.
                    if (user.getLianmaiStatus() == 3) {
                        assistantDownSpeakStatus(user.getUserId(), new CCAtlasCallBack<Void>() {
                            @Override
                            public void onSuccess(Void obj) {
                                //2.通知其他老师
                                List<CCUser> users = mRoomContext.getOnLineUsers();

                                for (int i = 0; i < users.size(); i++) {
                                    CCUser user2 = users.get(i);
                                    if (!user2.getUserId().equals(user.getUserId())) {
                                        if (user2.getUserRole() == 0)
                                            forwardStringWithCallback(CCAtlasClient.this, user2.getUserId(), null);
                                    }
                                }

                            }

                            @Override
                            public void onFailure(int errorCode, String msg) {

                            }
                        });
                    } else {
                        muteOtherSpeakers(user);
                    }
                }
            }
        }

    }

    /**
     * isPublished is cleared and success is posted right away. removeAtlasStream is given no
     * callback, so its outcome never reaches the caller.
     */
    public synchronized void switchSpeakUnpublish(final CCAtlasCallBack<Void> callback) {
        applyResolution(2);
        isPublished = false;
        apiClient.removeAtlasStream(interactBean.getRoom().getRoomId(), interactBean.getUserId(), String.valueOf(interactBean.getAid()),
                mVideoBitrate, bandwidthMode, System.currentTimeMillis(), null);
        Log.i(TAG, "dbg------>unAtlasPublish: OK");
        postSuccess(callback, null);
    }

    public void requestRoomUserCount() {
        emit("room_user_count");
    }

    public void teacherDown(String teacherId) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("teacherId", teacherId);
        emit("warn_teacher_selfdown", object.toString());
    }

    public void teacherDownSpeak(String userId, final CCAtlasCallBack<Void> callback) {
        // A null userId means the local user.
        apiClient.presenterDown(userId == null ? interactBean.getUserId() : userId, interactBean.getRoom().getRoomId(),
                new EasyCallback() {
                    @Override
                    public void onFailure(EasyCall call, Throwable t) {
                        if (callback != null) {
                            notifyCallbackError(CCAtlasClient.this, 260, t.getMessage(), callback);
                        }
                    }

                    @Override
                    public void onResponse(EasyCall call, EasyResponse response) {
                        // With a null callback, nothing below runs on success, including stream
                        // removal and the speak-off notice.
                        if (callback != null) {

                            notifyCallbackSuccess(CCAtlasClient.this, callback, null);

                            // For live types 1 and 2 the stream is removed only when the down user
                            // id contains the local id, which is a substring match. Type 1 also
                            // applies resolution 2 and passes the aid, while type 2 passes the
                            // Zego stream id. Any other type stops the session regardless of which
                            // user went down.
                            if (getLiveType(CCAtlasClient.this) == 1) { //光线
                                if (userId != null && userId.contains(getInteractBean2(CCAtlasClient.this).getUserId())) {
                                    applyResolutionOf(CCAtlasClient.this, 2);
                                    getLiveApi(CCAtlasClient.this).removeAtlasStream(getInteractBean2(CCAtlasClient.this).getRoom().getRoomId(), getInteractBean2(CCAtlasClient.this).getUserId(), String.valueOf(getInteractBean2(CCAtlasClient.this).getAid()), getVideoBitrate(CCAtlasClient.this), getStatus(CCAtlasClient.this), System.currentTimeMillis(), null);
                                    if (getSwitchSpeakListener(CCAtlasClient.this) != null)
                                        getSwitchSpeakListener(CCAtlasClient.this).OnSwitchSpeakOff();
                                }
                            } else if (getLiveType(CCAtlasClient.this) == 2) { //即构

                                if (userId != null && userId.contains(getInteractBean2(CCAtlasClient.this).getUserId())) {
                                    getLiveApi(CCAtlasClient.this).removeAtlasStream(getInteractBean2(CCAtlasClient.this).getRoom().getRoomId(), getInteractBean2(CCAtlasClient.this).getUserId(), getInteractBean2(CCAtlasClient.this).getZegoStreamId(), getVideoBitrate(CCAtlasClient.this), getStatus(CCAtlasClient.this), System.currentTimeMillis(), null);
                                    if (getSwitchSpeakListener(CCAtlasClient.this) != null)
                                        getSwitchSpeakListener(CCAtlasClient.this).OnSwitchSpeakOff();
                                }
                            } else {

                                //停止推流
                                stopSessionFor(CCAtlasClient.this, (CCAtlasCallBack) null);
                            }

                        }
                    }
                });
    }

    public String teacherFollowUserID() {
        // When there is no interactBean, channelId is returned instead of a follow id.
        checkSdkInitialized();
        if (interactBean == null) {
            return channelId;
        }
        return interactBean.getFollowId();
    }

    @Override
    public void teatcherdownlistener() {
        if (teacherDownListener != null) {
            teacherDownListener.onTeacherDown();
        }
    }

    /**
     * @param flag  true:开启麦克风  false:关闭麦克风禁音
     * @param toUid 学生uid
     */
    public boolean toggleAudio(boolean flag, @NonNull String toUid) {
        boolean result = true;
        // Only roles 0 and 4 send the audio change. Other roles, or a JSON failure, return false.
        switch (role) {
            case 0:
            case 4:
                try {
                    sendAllowAudio(flag, toUid); // socket通话
                } catch (JSONException e) {
                    result = false;
                    LogUtil.e(TAG, e.getMessage());
                }
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    /**
     * @param flag true:开启视频  false:关闭视频
     */
    public boolean toggleVideo(boolean flag, @NonNull String userId) {
        boolean result = true;

        // Role 0 may always change video. Role 4 may only do so when getMediaMode() is not 0.
        if (role == 0 || (role == 4 && getMediaMode() != 0)) {
            try {
                setAllowVideo2(flag, userId); // socket通话
            } catch (JSONException e) {
                result = false;
                LogUtil.e(TAG, e.getMessage());
            }
        } else {
            result = false;
        }
        return result;
    }

}
