package com.bokecc.sskt.base;
import android.util.Log;
import com.bokecc.sskt.base.bean.CCAuditTokenBean;
import com.bokecc.sskt.base.bean.CCCallbackToken;
import com.bokecc.sskt.base.bean.CCCityBean;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.bean.CCStream;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.CCUserRoomStatus;
import com.bokecc.sskt.base.bean.RoomContext;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.callback.CCJoinChannelCallBack;
import com.bokecc.sskt.base.callback.CCLiveEventCallBack;
import com.bokecc.sskt.base.callback.OnCCJoinCallBack;
import com.bokecc.sskt.base.callback.OnInterludeMediaListener;
import com.bokecc.sskt.base.callback.OnLeaveChannelCallBack;
import com.bokecc.sskt.base.callback.OnMediaListener;
import com.bokecc.sskt.base.callback.OnUserRoomStatus;
import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyResponse;
import com.bokecc.sskt.base.socket.SocketEvent;
import com.bokecc.sskt.base.util.CCInteractSDK;
import com.bokecc.sskt.base.util.CollectCrashToFile;
import com.bokecc.sskt.base.util.LogUtil;
import com.bokecc.sskt.base.util.ObjectHelper;
import com.bokecc.sskt.base.util.ParseUtil;
import com.bokecc.sskt.base.zego.ZGBaseHelper;
import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import app.support.text.outline.TextHelper;
import app.live.room.api.AssistantAidSpeakCallback;
import app.live.room.api.AssistantPublishCallback;
import app.live.room.api.AssistantStreamSpeakCallback;
import app.api.LiveApi;
import app.live.room.api.TeacherAidSpeakCallback;
import app.live.room.api.TeacherPublishCallback;
import app.live.room.api.TeacherStreamSpeakCallback;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public final class CCAtlasClient extends SocketEvent {
    public static final String TAG;

    /**
     * 当前角色，0 表示老师，4 表示助教
     */
    public int role;

    public LiveApi apiClient;
    public List<EasyCall> pendingCalls;

    /**
     * stopSession sets this to 2 for the teacher and assistant roles.
     */
    public int errorCount = 0;
    public boolean publishing = false;
    /**
     * Listeners receive the inverse of this flag when a media permission changes.
     */
    public boolean audioSwitching = false;

    public String channelId;
    public CCInteractBean interactBean;

    public CCCityBean cityBean;

    /**
     * Default resolution value, which setResolution can replace.
     */
    public int resolution = 240;

    /**
     * Volatile, so a reference replaced on one thread is seen by callbacks on other threads.
     */
    public volatile RoomContext mRoomContext;

    public CCJoinChannelCallBack joinChannelCallBack;

    public OnLeaveChannelCallBack leaveChannelCallBack;

    /************************** 音视频相关监听器 **************************/

    public OnMediaListener mediaListener;

    public OnUserRoomStatus userRoomStatusListener;

    public OnInterludeMediaListener interludeMediaListener;

    /**
     * Publish timeout in milliseconds: 10 * 1000 = 10 seconds.
     */
    public long publishTimeout = 10 * 1000;

    /**
     * 远程用户流
     */
    public CopyOnWriteArrayList<CCStream> mAllRemoteStreams;

    /**
     * 解析city信息
     *
     * @param EasyResponse
     */
    private void parseCityResponse(EasyResponse EasyResponse) {
        // A failure is only logged. If reading the body fails, cityBean keeps its previous value.
        // If setBaseJson fails, cityBean is a new bean without base JSON.
        try {
            String  result = EasyResponse.string();
            Log.i(TAG, "initdispatch: " + result);

            cityBean = new CCCityBean();
            cityBean.setBaseJson(result);
        } catch (Exception e) {
            Log.i(TAG, "initdispatch: " + e);
        }
    }
    /**
     * 生成密钥
     *
     * @param region
     * @param autoCreate
     * @param type
     * @param callback
     */
    private void requestToken(String region, int autoCreate, String type, final CCAtlasCallBack<String> callback) {
        // Only region is checked. The interact bean and its room must also be set, or the room ID
        // lookup fails before any request is sent.
        ObjectHelper.requireNonNull(region, "region == null");
        // The call is added to pendingCalls so it stays reachable through getPendingCalls.
        EasyCall call = apiClient.createAtlasToken(interactBean.getRoom().getRoomId(), channelId, region, autoCreate, type,

                new EasyCallback() {
                    @Override
                    public void onFailure(EasyCall EasyCall, Throwable throwable) {
                        CollectCrashToFile instance = CollectCrashToFile.getInstance();
                        StringBuilder builder = TextHelper.newBuilder("[");
                        TextHelper.appendErrorAndWrite(CCAtlasClient.this, builder, "]: createToken: ", throwable, instance, "CCApi.log");
                        CCAtlasClient.reportFailure(CCAtlasClient.this, 260, throwable.getMessage(), callback);
                    }

                    @Override
                    public void onResponse(EasyCall EasyCall, EasyResponse EasyResponse) {
                        String  result = EasyResponse.string();
                        try {
                            JSONObject root = new JSONObject(result);
                            String  status = root.getString("result");
                            // Only an exact "OK" counts as success. Any other status is reported
                            // with code 260, the same code used for network failures.
                            if (status.equals("OK")) {
                                String token = root.getString("token");
                                CCAtlasClient.fetchData(CCAtlasClient.this, token, callback);
                            } else {
                                CCAtlasClient.reportFailure(CCAtlasClient.this, 260, "重新获取token失败", callback);

                            }
                            CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log","[" + CCAtlasClient.getFormattedTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: createToken: " + EasyResponse.string());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
        pendingCalls.add(call);
    }

    /**
     * 初始化Zego SDK
     *
     * @param userid
     * @param Appclass
     * @param token
     * @param callBack
     */
    private void initZegoSdk(String userid, long Appclass, byte[] token, final CCAtlasCallBack<String> callBack) {
        //初始化ZegoSDK
        ZGBaseHelper.sharedInstance().setSDKContextEx(userid, getLogDirectory(), null, 10 * 1024 * 1024L, CCInteractSDK.getInstance().getContext());
        // The SDK context is set before init is called. Its size argument is 10 * 1024 * 1024 =
        // 10,485,760 bytes.
        ZGBaseHelper.sharedInstance().initZegoSDK(Appclass, token, false, new IZegoInitSDKCompletionCallback() {
            @Override
            public void onInitSDK(int i) {
                // A result of 0 means init succeeded, and "0" is passed as the success value. Any
                // other code becomes the message string under error code 8003.
                if (i == 0) {
                    LogUtil.i("zego", "初始化zegoSDK成功");
                    CCAtlasClient.notifyCallbackSuccess(CCAtlasClient.this, callBack, "" + i);

                } else {
                    LogUtil.i("zego", "初始化sdk失败 错误码 :" + i);
                    CCAtlasClient.reportFailure(CCAtlasClient.this, 8003, TextHelper.concat("", i), callBack);

                }
            }
        });
    }

    /**
     * 登陆房间
     *
     * @param roomid
     * @param userId
     * @param user_role
     * @param callBack
     */
    private void loginZegoRoom(String roomid, String userId, int user_role, OnCCJoinCallBack callBack) {
        Log.e("SwitchPlatform", "loginZegoRoom");
        // A false return means the login was not started, so failure is reported at once. It uses
        // the same code 8003 as an asynchronous login failure.
        if (!ZGBaseHelper.sharedInstance().loginRoom(roomid, userId, user_role, new IZegoLoginCompletionCallback() {
            @Override
            public void onLoginCompletion(int com, ZegoStreamInfo[] results) {
                Log.e("SwitchPlatform", "loginZegoRoom-com：" + com);
                // The room callback is registered when login completes, whether or not it
                // succeeded.
                ZGBaseHelper.sharedInstance().setZegoRoomCallback(CCAtlasClient.this.zegoCallback);
                if (com == 0) {
                    // Each stream ID must contain at least one '-'. The second dash-separated part
                    // picks the kind: "u1-1" is a screen stream, "u1-10" a video-only improve
                    // stream, and anything else ("u1-0", "u1-2-x") is a camera stream with audio
                    // and video. The match is exact, so "10" is never taken for "1".
                    for (ZegoStreamInfo info : results) {
                        CCStream stream = new CCStream();
                        stream.setUserid(info.userID);
                        String[] split = info.streamID.split("-");
                        if (split[1].equals("1")) {
                            stream.setHasVideo(true);
                            stream.setHasAudio(false);
                            stream.setScreenStream(true);
                            stream.setHasImprove(false);
                        } else if (split[1].equals("10")) {
                            stream.setHasVideo(true);
                            stream.setHasAudio(false);
                            stream.setScreenStream(false);
                            stream.setHasImprove(true);
                        } else {
                            // Only camera streams are explicitly marked as not local.
                            stream.setRemoteIsLocal(false);
                            stream.setHasVideo(true);
                            stream.setHasAudio(true);
                            stream.setScreenStream(false);
                            stream.setHasImprove(false);
                        }

                        stream.setStreamId(info.streamID);
                        // Each stream goes into both the full remote list and the other-streams
                        // list.
                        CCAtlasClient.this.mAllRemoteStreams.add(stream);
                        CCAtlasClient.getOtherStreams(CCAtlasClient.this).add(stream);
                    }
                    // Success is reported before the live-event forwarder is registered.
                    if (callBack != null)
                        callBack.onSuccess();

                    //同时注册一个zego中的直播事件
                    ZGBaseHelper.sharedInstance().setZegoLiveEventCallBack(new ZegoLiveForwarder());

                } else {
                    if (callBack != null)
                        callBack.onFailure(8003, "加入房间异常");
                }

            }
        })) {
            if (callBack != null)
                callBack.onFailure(8003, "加入房间异常");
        }
    }

    /**
     * 获取观看密钥
     *
     * @param userid
     * @param roomid
     * @param name
     * @param role
     * @param callback
     */
    private void requestAuditToken(String userid, String roomid, String name, String role, final CCAtlasCallBack<CCAuditTokenBean> callback) {
        // userid, roomid and name are required, but role may be null.
        ObjectHelper.requireNonNull(userid, "userid == null");
        ObjectHelper.requireNonNull(roomid, "roomid == null");
        ObjectHelper.requireNonNull(name, "name == null");
        apiClient.createRoomToken(userid, roomid, name, role, new EasyCallback() {
            @Override
            public void onFailure(EasyCall EasyCall, Throwable throwable) {
                CollectCrashToFile instance = CollectCrashToFile.getInstance();
                StringBuilder builder = TextHelper.newBuilder("[");
                TextHelper.appendErrorAndWrite(CCAtlasClient.this, builder, "]: getAuditToken: ", throwable, instance, "CCApi.log");
                CCAtlasClient.reportFailure(CCAtlasClient.this, 260, throwable.getMessage(), callback);
            }

            @Override
            public void onResponse(EasyCall EasyCall, EasyResponse EasyResponse) {
                try {
                    JSONObject jsonObj = ParseUtil.getJsonObj(EasyResponse.string());
                    // The "result" value is read only so that a missing field throws and is
                    // reported as code 260. Its content is not checked.
                    jsonObj.getString("result");
                    JSONObject data = jsonObj.getJSONObject("data");
                    CCAtlasClient.setSessionId(CCAtlasClient.this, data.getString("token"));
                    String  userId = data.getString("userid");

                    CCAuditTokenBean auditTokenBean = new CCAuditTokenBean();
                    auditTokenBean.setToken(CCAtlasClient.getSessionKey(CCAtlasClient.this));
                    auditTokenBean.setUserid(userId);
                    CCAtlasClient.notifyCallbackSuccess(CCAtlasClient.this, callback, auditTokenBean);
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log","[" + CCAtlasClient.getFormattedTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: getAuditToken: " + EasyResponse.string());
                } catch (Exception e) {
                    e.printStackTrace();
                    CCAtlasClient.reportFailure(CCAtlasClient.this, 260, e.getMessage(), callback);
                }

            }
        });
    }

    /**
     * 获取回放密钥
     *
     * @param userid
     * @param roomid
     * @param classid
     * @param recordid
     * @param role
     * @param expand
     * @param callback
     */
    private void requestCallbackToken(String userid, String roomid, String classid, String recordid, String role, String expand, final CCAtlasCallBack<CCCallbackToken> callback) {
        // Only userid and roomid are required. classid, recordid, role and expand go to the
        // request as given.
        ObjectHelper.requireNonNull(userid, "userid == null");
        ObjectHelper.requireNonNull(roomid, "roomid == null");
        apiClient.createRoomTokenWithLive(userid, roomid, classid, recordid, role, expand, new EasyCallback() {
            @Override
            public void onFailure(EasyCall EasyCall, Throwable throwable) {
                // This failure path reports the error without writing to CCApi.log.
                CCAtlasClient.reportFailure(CCAtlasClient.this, 260, throwable.getMessage(), callback);
            }

            @Override
            public void onResponse(EasyCall EasyCall, EasyResponse EasyResponse) {
                try {
                    JSONObject jsonObj = ParseUtil.getJsonObj(EasyResponse.string());
                    // As above, "result" must be present, but its value is ignored. A missing
                    // "chatHost" or "template" also fails with code 260.
                    jsonObj.getString("result");
                    JSONObject data = jsonObj.getJSONObject("data");
                    CCAtlasClient.setChatId(CCAtlasClient.this, data.getString("token"));
                    String  chatHost = data.getString("chatHost");
                    String  templateInfo = data.getString("template");
                    CCAtlasClient.setChatId(CCAtlasClient.this, data.getString("token"));
                    CCCallbackToken auditTokenBean = new CCCallbackToken();
                    auditTokenBean.setToken(CCAtlasClient.getSessionSuffix(CCAtlasClient.this));
                    auditTokenBean.setChatHost(chatHost);
                    auditTokenBean.setTemplateInfo(templateInfo);
                    CCAtlasClient.notifyCallbackSuccess(CCAtlasClient.this, callback, auditTokenBean);
                } catch (Exception e) {
                    e.printStackTrace();
                    CCAtlasClient.reportFailure(CCAtlasClient.this, 260, e.getMessage(), callback);
                }

            }
        });
    }

    /**
     * 停止直播
     *
     * @param callback
     */
    private void stopSession(final CCAtlasCallBack<Void> callback) {
        checkSdkInitialized();
        // With no interact bean this returns without ever invoking the callback.
        if (interactBean == null) {
            return;
        }
        CCAtlasCallBack<Void> callback1;
        // Role 0 (teacher) and role 4 (assistant) stop the live session before unpublishing, and
        // both set errorCount to 2. Any other role skips stopLive2 and goes straight to
        // unpublishing.
        if (role == 0) {
            errorCount = 2;
            callback1 = new CCAtlasCallBack<Void>() {
                @Override
                public void onSuccess(Void obj) {
                    // Video is set back on before unpublishing. The later steps only run when the
                    // caller passed a callback.
                    if (callback != null) {
                        CCAtlasClient.setVideoOn(CCAtlasClient.this, true);
                        Log.i(CCAtlasClient.getLogTag(), "dev--->stop-->onSuccess: ");
                        CCAtlasClient.callUnpublish(CCAtlasClient.this, callback);
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    // A teacher whose stop fails still reports success to the caller. Before that,
                    // it leaves the worker thread's current channel if one exists and turns video
                    // off.
                    if (callback != null) {
                        Log.i(CCAtlasClient.getLogTag(), "dev---->stop--->onFailure: ");
                        if (CCAtlasClient.getWorkerThread2(CCAtlasClient.this) != null) {
                            CCAtlasClient.getWorkerThread2(CCAtlasClient.this)
                                    .leaveChannel(CCAtlasClient.getWorkerThread2(CCAtlasClient.this).getEngineConfig().mChannel);
                        }
                        CCAtlasClient.setVideoOn(CCAtlasClient.this, false);
                        CCAtlasClient.notifyCallbackSuccess(CCAtlasClient.this, callback, null);
                    }
                }
            };
        } else if (role == 4) {
            errorCount = 2;
            callback1 = new CCAtlasCallBack<Void>() {
                @Override
                public void onSuccess(Void obj) {
                    if (callback != null) {
                        CCAtlasClient.callUnpublish(CCAtlasClient.this, callback);
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    // An assistant whose stop fails still reports success and does not unpublish.
                    if (callback != null) {
                        CCAtlasClient.notifyCallbackSuccess(CCAtlasClient.this, callback, null);
                    }
                }
            };
        } else {
            if (callback != null) {
                unpublish2(callback);
            }
            return;
        }
        stopLive2(callback1);
    }

    /**
     * 在主线程回调成功结果
     *
     * @param callback
     */
    private <T> void postSuccess(final CCAtlasCallBack<T> callback, final T obj) {
        // The callback always runs on the UI thread. A null callback is ignored there rather than
        // here.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(obj);
                }
            }
        });

    }

	/*设置加入房间回调*/

    /**
     * @param callBack
     */
    private void setJoinChannelCallBack(CCJoinChannelCallBack callBack) {
        this.joinChannelCallBack = callBack;
    }

    /**
     * @param callBack
     */
    private void setLeaveChannelCallBack(OnLeaveChannelCallBack callBack) {
        this.leaveChannelCallBack = callBack;
    }


    /**
     * 通知第一个不在列表中的在线用户加入房间
     *
     * @param joinUsers 已知的用户列表
     */
    private void notifyJoinRoomUsers(ArrayList<CCUser> joinUsers) {
        CCUserRoomStatus userRoomStatus;
        if (mRoomContext == null || mRoomContext.getOnLineUsers() == null) {
            return;
        }
        if (joinUsers == null || joinUsers.size() <= 0) {
            return;
        }

        // Only the first online user missing from joinUsers is reported, and the loop stops after
        // one match even when no listener is set. A null or empty joinUsers does nothing.
        for (CCUser user : mRoomContext.getOnLineUsers()) {
            // Membership uses CCUser.equals.
            if (joinUsers.contains(user)) {
                continue;
            }

            if (userRoomStatusListener != null) {
                userRoomStatus = new CCUserRoomStatus();
                userRoomStatus.setUserId(user.getUserId());
                userRoomStatus.setUserName(user.getUserName());
                userRoomStatusListener.OnJoinRoomUser(userRoomStatus);
            }
            break;
        }
    }



    /***************************** 视频通信聊天 *****************************/

    /**
     * 更新自己的音视频权限并通知监听器，type 为 0 表示音频，否则为视频
     */
    private void setMediaAllowed(boolean isOpen, int type) {
        // Type 0 means audio and any other value means video. Any exception, such as a missing
        // interact bean or user setting, is printed and swallowed.
        try {
            if (type == 0) {
                interactBean.getUserSetting().setAllowAudio(isOpen);
                if (mediaListener != null) {
                    // Listeners get the inverse of audioSwitching as their third argument.
                    mediaListener.onAudio(interactBean.getUserId(), isOpen, !audioSwitching);
                }
            } else {
                interactBean.getUserSetting().setAllowVideo(isOpen);
                if (mediaListener != null) {
                    mediaListener.onVideo(interactBean.getUserId(), isOpen, !audioSwitching);
                }
            }

            // The current user's entry in the online list is updated too. Only the first entry
            // with a matching user ID changes.
            if (mRoomContext != null && mRoomContext.getOnLineUsers() != null) {
                for (CCUser user : mRoomContext.getOnLineUsers()) {
                    if (user.getUserId().equals(interactBean.getUserId())) {
                        if (type == 0) {
                            user.getUserSetting().setAllowAudio(isOpen);

                        } else {
                            user.getUserSetting().setAllowVideo(isOpen);
                        }
                        break;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 向server发送音频开关
     *
     * @param opened
     * @throws JSONException
     */
    private void sendAllowAudio(boolean opened, String publishId) throws JSONException {

        JSONObject jo = new JSONObject();
        // The payload names the setting that changed. The open state and target ID are added in
        // updateUserSetting.
        jo.put("changed", "allow_audio");

        updateUserSetting(jo, opened, publishId);

    }


    /**
     * 向server发送
     *
     * @param opened
     * @param userId
     * @param role
     * @throws JSONException
     */
    private void sendAllowAssistant(boolean opened, String userId, String role) throws JSONException {

        JSONObject jo = new JSONObject();
        // The target user's role is sent along with the changed setting.
        jo.put("changed", "allow_assistant");
        jo.put("role", role);

        updateUserSetting(jo, opened, userId);

    }

    public static boolean callSendSwitchPlatform(CCAtlasClient client, String first, String second, String third, String fourth) {
        return client.sendSwitchPlatform(first, second, third, fourth);
    }

    /**
     * Returns the value it stored, so the call can be used inline.
     */
    public static boolean setPublishing(CCAtlasClient client, boolean publishing) {
        client.publishing = publishing;
        return publishing;
    }

    /**
     * Returns the value it stored, so the call can be used inline.
     */
    public static int setResolution(CCAtlasClient client, int resolution) {
        client.resolution = resolution;
        return resolution;
    }

    public static List<EasyCall> getPendingCalls(CCAtlasClient client) {
        return client.pendingCalls;
    }

    public static void callUnpublish(CCAtlasClient client, CCAtlasCallBack<Void> back) {
        client.unpublish2(back);
    }

    public static void callProcessMessage(CCAtlasClient client, String message) {
        client.processMessage(message);
    }

    public static void callRemoveUser(CCAtlasClient client, String userId, CCAtlasCallBack<Void> back) {
        client.removeUser(userId, back);
    }

    @Deprecated
    private synchronized void processStream(CCStream stream, CCAtlasCallBack<CCStream> back) {}

    /**********************
     * 以下为数据中心内部回调
     *****************************/

    //让其他老师和助教下麦，成功后更新自己的发言状态
    private void muteOtherSpeakers(final CCUser cuser) {
        // mRoomContext and its online user list must be non-null here. The loop skips the current
        // user and users whose role is neither 0 nor 4. The success follow-up runs once for each
        // user taken down, so several other speakers mean several stream and status updates.
        for (CCUser luser : mRoomContext.getOnLineUsers()) {
            if (!luser.getUserId().equals(cuser.getUserId())) {//不是自己
                if (luser.getUserRole() == 0) {//老师

                    teacherDownSpeak(luser.getUserId(), new CCAtlasCallBack<Void>() {
                        @Override
                        public void onSuccess(Void obj) {
                            // Live type 1 applies resolution 1 first and uses the aid as the
                            // stream identifier. Live type 2 keeps the resolution and uses the
                            // Zego stream ID. Any other type publishes directly.
                            if (CCAtlasClient.getLiveType(CCAtlasClient.this) == 1) {
                                CCAtlasClient.applyResolutionOf(CCAtlasClient.this, 1);
                                CCAtlasClient.getLiveApi(CCAtlasClient.this)
                                        .addAtlasStream(TextHelper.roomIdOf(CCAtlasClient.this), CCAtlasClient.getInteractBean2(CCAtlasClient.this).getUserId(),
                                        String.valueOf(CCAtlasClient.getInteractBean2(CCAtlasClient.this).getAid()),
                                        CCAtlasClient.getVideoBitrate(CCAtlasClient.this), CCAtlasClient.getStatus(CCAtlasClient.this),
                                        CCAtlasClient.getVideoResolution(CCAtlasClient.this), System.currentTimeMillis(), null);
                                CCAtlasClient.this.assistantUpdateSpeakStatus(CCAtlasClient.getInteractBean2(CCAtlasClient.this).getUserId(),
                                        TextHelper.roomIdOf(CCAtlasClient.this), "1",
                                        String.valueOf(CCAtlasClient.getInteractBean2(CCAtlasClient.this).getAid()),
                                        new TeacherAidSpeakCallback(this));
                            } else if (CCAtlasClient.getLiveType(CCAtlasClient.this) == 2) {
                                CCAtlasClient.getLiveApi(CCAtlasClient.this)
                                        .addAtlasStream(TextHelper.roomIdOf(CCAtlasClient.this), CCAtlasClient.getInteractBean2(CCAtlasClient.this).getUserId(),
                                        CCAtlasClient.getInteractBean2(CCAtlasClient.this).getZegoStreamId(),
                                        CCAtlasClient.getVideoBitrate(CCAtlasClient.this), CCAtlasClient.getStatus(CCAtlasClient.this),
                                        CCAtlasClient.getVideoResolution(CCAtlasClient.this), System.currentTimeMillis(), null);
                                CCAtlasClient.this.assistantUpdateSpeakStatus(CCAtlasClient.getInteractBean2(CCAtlasClient.this).getUserId(),
                                        TextHelper.roomIdOf(CCAtlasClient.this), "1",
                                        CCAtlasClient.getInteractBean2(CCAtlasClient.this).getZegoStreamId(),
                                        new TeacherStreamSpeakCallback(this));
                            } else {
                                CCAtlasClient.this.publish(CCAtlasClient.isLeaving(CCAtlasClient.this), new TeacherPublishCallback(this));
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMessage) {

                        }
                    });

                } else if (luser.getUserRole() == 4) {//助教
                    assistantDownSpeakStatus(luser.getUserId(), new CCAtlasCallBack<Void>() {
                        @Override
                        public void onSuccess(Void obj) {
                            if (CCAtlasClient.getLiveType(CCAtlasClient.this) == 1) {
                                CCAtlasClient.applyResolutionOf(CCAtlasClient.this, 1);
                                CCAtlasClient.getLiveApi(CCAtlasClient.this)
                                        .addAtlasStream(TextHelper.roomIdOf(CCAtlasClient.this), CCAtlasClient.getInteractBean2(CCAtlasClient.this).getUserId(),
                                        String.valueOf(CCAtlasClient.getInteractBean2(CCAtlasClient.this).getAid()),
                                        CCAtlasClient.getVideoBitrate(CCAtlasClient.this), CCAtlasClient.getStatus(CCAtlasClient.this),
                                        CCAtlasClient.getVideoResolution(CCAtlasClient.this), System.currentTimeMillis(), null);
                                CCAtlasClient.this.assistantUpdateSpeakStatus(CCAtlasClient.getInteractBean2(CCAtlasClient.this).getUserId(),
                                        TextHelper.roomIdOf(CCAtlasClient.this), "1",
                                        String.valueOf(CCAtlasClient.getInteractBean2(CCAtlasClient.this).getAid()),
                                        new AssistantAidSpeakCallback(this));
                            } else if (CCAtlasClient.getLiveType(CCAtlasClient.this) == 2) {
                                CCAtlasClient.getLiveApi(CCAtlasClient.this)
                                        .addAtlasStream(TextHelper.roomIdOf(CCAtlasClient.this), CCAtlasClient.getInteractBean2(CCAtlasClient.this).getUserId(),
                                        CCAtlasClient.getInteractBean2(CCAtlasClient.this).getZegoStreamId(),
                                        CCAtlasClient.getVideoBitrate(CCAtlasClient.this), CCAtlasClient.getStatus(CCAtlasClient.this),
                                        CCAtlasClient.getVideoResolution(CCAtlasClient.this), System.currentTimeMillis(), null);
                                CCAtlasClient.this.assistantUpdateSpeakStatus(CCAtlasClient.getInteractBean2(CCAtlasClient.this).getUserId(),
                                        TextHelper.roomIdOf(CCAtlasClient.this), "1",
                                        CCAtlasClient.getInteractBean2(CCAtlasClient.this).getZegoStreamId(),
                                        new AssistantStreamSpeakCallback(this));
                            } else {
                                CCAtlasClient.this.publish(CCAtlasClient.isLeaving(CCAtlasClient.this), new AssistantPublishCallback(this));
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMessage) {

                        }
                    });

                }
            }
        }
    }

    /**
     * Forwards Zego live events to the client's live-event callback. It is registered only after a
     * successful room login.
     */
    public class ZegoLiveForwarder implements CCLiveEventCallBack {

        @Override
        public void onLiveEvent(int type, HashMap<String, String> hashMap) {
            // Events are dropped when no live-event callback is set.
            if (CCAtlasClient.getLiveEventCallBack(CCAtlasClient.this) != null) {
                CCAtlasClient.getLiveEventCallBack(CCAtlasClient.this).onLiveEvent(type, hashMap);
            }
        }
    }
}
