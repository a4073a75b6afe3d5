package com.bokecc.sskt.base;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import com.bokecc.sskt.base.bean.Ballot;
import com.bokecc.sskt.base.bean.BallotResult;
import com.bokecc.sskt.base.bean.BrainStom;
import com.bokecc.sskt.base.bean.CCCustomBean;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.bean.CCStream;
import com.bokecc.sskt.base.bean.CCSubScriptionBean;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.Count;
import com.bokecc.sskt.base.bean.RoomContext;
import com.bokecc.sskt.base.bean.SendReward;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.callback.CustomCallback;
import com.bokecc.sskt.base.callback.IPPTView;
import com.bokecc.sskt.base.callback.OnBallotListener;
import com.bokecc.sskt.base.callback.OnBrainStomListener;
import com.bokecc.sskt.base.callback.OnInterWramMediaListener;
import com.bokecc.sskt.base.callback.OnInterludeMediaListener;
import com.bokecc.sskt.base.callback.OnMediaSyncListener;
import com.bokecc.sskt.base.callback.OnPublishMessageListener;
import com.bokecc.sskt.base.callback.OnRoomBroadcastListener;
import com.bokecc.sskt.base.callback.OnRoomTimerListener;
import com.bokecc.sskt.base.callback.OnRtmpSyncListener;
import com.bokecc.sskt.base.callback.OnSendCupListener;
import com.bokecc.sskt.base.callback.OnSendFlowerListener;
import com.bokecc.sskt.base.callback.OnUserCountUpdateListener;
import com.bokecc.sskt.base.callback.OnVideoControlListener;
import com.bokecc.sskt.base.doc.LinePoint;
import com.bokecc.sskt.base.exception.ApiException;
import com.bokecc.sskt.base.model.WorkerThread;
import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyResponse;
import com.bokecc.sskt.base.socket.SocketEvent;
import com.bokecc.sskt.base.util.ObjectHelper;
import com.bokecc.sskt.base.util.ParseUtil;
import com.bokecc.sskt.base.zego.ZGConfigHelper;

import app.api.LiveApi;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public final class CCAtlasClient extends SocketEvent {

    /**
     * Iteration works on a snapshot, so subscriptions added during a loop do not throw.
     */
    public CopyOnWriteArrayList<CCSubScriptionBean> subscriptions = new CopyOnWriteArrayList<>();// 流订阅列表

    public IPPTView pptView;//ppt文档对象
    public SharedPreferences sharedPreferences;
    public static final String TAG;

    public int engineType = 0;//rtc引擎类型，1 使用 WorkerThread 的 rtc 引擎，2 使用 Zego
    public WorkerThread workerThread; //rtc 工作线程

    /**
     * Volatile because the socket callbacks read it on other threads.
     */
    public volatile RoomContext mRoomContext;

    public boolean needPublisher = false;

    public List<EasyCall> pendingCalls;

    public OnRoomTimerListener roomTimerListener;//房间定时器监听
    public OnUserCountUpdateListener userCountUpdateListener;//在线人数监听监听
    public OnRoomBroadcastListener roomBroadcastListener;//房间广播监听
    public OnMediaSyncListener mediaSyncListener;//媒体同步监听
    public OnRtmpSyncListener rtmpSyncListener;//rtmp同步开关监听
    public OnBrainStomListener brainStomListener;//头脑风暴监听
    public OnBallotListener ballotListener;//投票监听
    public OnSendCupListener sendCupListener;//送奖杯监听
    public OnSendFlowerListener sendFlowerListener;//送小红花监听
    public OnPublishMessageListener publishMessageListener;//消息推送监听
    public OnInterWramMediaListener interWramMediaListener;//暖场开关监听
    public CustomCallback customCallback;//自定义监听
    public OnVideoControlListener videoControlListener;//视频控制监听
    public OnInterludeMediaListener interludeMediaListener;//插播流事件监听

    public LiveApi apiClient;
    public boolean published = false;
    public boolean doubleTeacherSwitchOn = false;

    public int role;

    public CCInteractBean interactBean;

    /**
     * 发布流事件中 userId 与 streamId 的对应关系。key-userId。
     */
    public ConcurrentHashMap<String, String> pendingParams = new ConcurrentHashMap<>();



    /**
     * 播放流
     *
     * @param stream
     */
    public void playVideo(@NonNull CCStream stream, CCAtlasCallBack<Void> callBack) {
        // Engine types 1 and 2 resume playback directly and return without using callBack. The
        // checks below apply only to other engine types.
        if (engineType == 1) {
            if (workerThread != null) {
                workerThread.getRtcEngine().muteRemoteVideoStream(stream.getUserInfo(), false);
            }
            return;
        } else if (engineType == 2) {
            ZGConfigHelper.sharedInstance().activateVideoPlayStream(stream.getStreamId(), true);
            return;
        }
        ObjectHelper.requireNonNull(stream, "stream == null");
        // A stream type of 0 is rejected with code 258.
        if (stream.getStreamType() == 0) {
            if (callBack != null) {
                callBack.onFailure(258, "stream type is wrong");
            }
            return;
        }
        if (subscriptions.size() > 0) {
            for (int i = 0; i < subscriptions.size(); i++) {
                CCSubScriptionBean subScriptionBean = subscriptions.get(i);
                if (subScriptionBean.getStream().getStreamId().equals(stream.getStreamId())) {
                }
            }
        } else {
            // With no subscriptions at all the call fails with code 258.
            if (callBack != null) {
                callBack.onFailure(258, "\u64cd\u4f5c\u5931\u8d25");
            }
        }
    }

    /**
     * ppt动画控制
     *
     * @param docID          文档编号
     * @param animationStep  动画的进度
     * @param animationCount 作为 page 字段发送
     * @param streamId       作为 time 字段发送
     * @throws JSONException
     */
    public void pptAnimationChange(String docID, int animationStep, int animationCount, long streamId) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "animation_change");
        JSONObject send_msg = new JSONObject();
        send_msg.put("docid", docID);
        send_msg.put("step", animationStep);
        send_msg.put("page", animationCount);
        jsonObject.put("value", send_msg);
        jsonObject.put("time", streamId);
        if (isRoomLive()) {
            emit("animation_change", jsonObject.toString());
        } else {
            // Outside a live room the change is not sent to the socket. It is applied only to the
            // local pptView, and only when role is 0.
            if (role == 0) {
                pptView.setPPTDocBackground(jsonObject);
            }
        }
    }


    /**
     * 开始推流，已推流时回调失败
     */
    public synchronized void publish(boolean needPublisher, CCAtlasCallBack<Void> callBack) {
        // needPublisher is stored even when the call is rejected below because a publish is
        // already active.
        this.needPublisher = needPublisher;
        if (published) {//避免重复推流
            if (callBack != null)
                callBack.onFailure(262, "already publish");
            return;
        }
        getLiveStatus(new CCAtlasClientStartCheckCallback(this, callBack));
    }

    /**
     * 向 rtmp cdn 地址推流
     */
    public void publishUrl() {
        // Adds the rtmp cdn address from interactBean to the rtc engine. removePublishUrl undoes
        // this.
        workerThread.getRtcEngine().addPublishStreamUrl(interactBean.getAgoRtmpCdn(), true);
    }

    /**
     * 保存字符串到 SharedPreferences
     */
    public void put(String userId, String streamId) {
        // An empty or null userId is ignored. apply updates the in-memory preferences at once and
        // writes to disk in the background.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(userId, streamId);
        editor.apply();
    }

    public void putBoolean(String key, boolean value) {
        // An empty or null key is ignored, as in put.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * 结束直播录制
     */
    public void recordEnd(final CCAtlasCallBack<Void> callBack) {
        // With no liveId yet, the end request is issued from CCAtlasClientLiveIdCallback once the
        // live stat has been fetched.
        if (interactBean.getLiveId() == null) {
            // liveId 为空时先查询直播状态获取 liveid
            apiClient.getLiveStat(interactBean.getRoom().getRoomId(), new CCAtlasClientLiveIdCallback(this, callBack));
        } else {
            EasyCall call = apiClient.endRecord(interactBean.getLiveId(), new EasyCallback() {
                @Override
                public void onFailure(EasyCall api, Throwable t) {
                    CCAtlasClient.reportFailure(CCAtlasClient.this, 260, t.getMessage(), callBack);
                }

                @Override
                public void onResponse(EasyCall api, EasyResponse response) {
                    response.string();
                    // setSortIndex values used by the record calls: 0 after end, 1 after start, 2
                    // after pause. Resume leaves it unchanged.
                    CCAtlasClient.setSortIndex(CCAtlasClient.this, 0);
                    CCAtlasClient.callbackSuccess(CCAtlasClient.this, callBack, null);
                }
            });
            // Kept in pendingCalls alongside the other record requests.
            pendingCalls.add(call);
        }
    }

    /**
     * 暂停直播录制
     */
    public void recordPause(final CCAtlasCallBack<Void> callBack) {
        if (interactBean.getLiveId() == null) {
            // liveId 为空时先查询直播状态获取 liveid
            apiClient.getLiveStat(interactBean.getRoom().getRoomId(), new EasyCallback() {
                @Override
                public void onFailure(EasyCall api, Throwable t) {

                }

                @Override
                public void onResponse(EasyCall api, EasyResponse response) {
                    String result;
                    try {
                        // A parse failure of the stat response is only printed, so callBack then
                        // receives neither success nor failure.
                        result = response.string();
                        JSONObject json = ParseUtil.getJsonObj(result);
                        // The liveid for the pause request comes from the "liveid" field of the
                        // live-stat response, not from interactBean.
                        String liveid = json.optString("liveid");
                        EasyCall call = CCAtlasClient.getLiveApi(CCAtlasClient.this).pauseRecord(liveid, new EasyCallback() {
                            @Override
                            public void onFailure(EasyCall api, Throwable t) {
                                CCAtlasClient.reportFailure(CCAtlasClient.this, 260, t.getMessage(), callBack);
                            }

                            @Override
                            public void onResponse(EasyCall api, EasyResponse response) {
                                String result = response.string();
                                CCAtlasClient.setSortIndex(CCAtlasClient.this, 2);
                                try {
                                    JSONObject json = ParseUtil.getJsonObj(result);
                                    CCAtlasClient.callbackSuccess(CCAtlasClient.this, callBack, null);
                                } catch (Exception e) {
                                    CCAtlasClient.reportFailure(CCAtlasClient.this, 260, e.getMessage(), callBack);
                                }
                            }
                        });
                        CCAtlasClient.getCalls(CCAtlasClient.this).add(call);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (ApiException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            EasyCall call = apiClient.pauseRecord(interactBean.getLiveId(), new EasyCallback() {
                @Override
                public void onFailure(EasyCall api, Throwable t) {
                    CCAtlasClient.reportFailure(CCAtlasClient.this, 260, t.getMessage(), callBack);
                }

                @Override
                public void onResponse(EasyCall api, EasyResponse response) {
                    String result = response.string();
                    CCAtlasClient.setSortIndex(CCAtlasClient.this, 2);
                    try {
                        JSONObject json = ParseUtil.getJsonObj(result);
                        CCAtlasClient.callbackSuccess(CCAtlasClient.this, callBack, null);
                    } catch (Exception e) {
                        CCAtlasClient.reportFailure(CCAtlasClient.this, 260, e.getMessage(), callBack);
                    }
                }
            });
            pendingCalls.add(call);
        }
    }

    /**
     * 恢复直播录制
     */
    public void recordResume(final CCAtlasCallBack<Void> callBack) {
        EasyCall call = apiClient.resumeRecord(interactBean.getLiveId(), new EasyCallback() {
            @Override
            public void onFailure(EasyCall api, Throwable t) {
                CCAtlasClient.reportFailure(CCAtlasClient.this, 260, t.getMessage(), callBack);
            }

            @Override
            public void onResponse(EasyCall api, EasyResponse response) {
                String result = response.string();
                try {
                    JSONObject json = ParseUtil.getJsonObj(result);
                    CCAtlasClient.callbackSuccess(CCAtlasClient.this, callBack, null);
                } catch (Exception e) {
                    CCAtlasClient.reportFailure(CCAtlasClient.this, 260, e.getMessage(), callBack);
                }
            }
        });
        pendingCalls.add(call);
    }

    /**
     * 开始直播录制
     */
    @Deprecated
    public void recordStart(final CCAtlasCallBack<Void> callBack) {
        if (interactBean.getLiveId() == null) {
            // liveId 为空时先查询直播状态获取 liveid
            apiClient.getLiveStat(interactBean.getRoom().getRoomId(), new EasyCallback() {
                @Override
                public void onFailure(EasyCall api, Throwable t) {

                }

                @Override
                public void onResponse(EasyCall api, EasyResponse response) {
                    String result;
                    try {
                        // A parse failure of the stat response is only printed, so callBack then
                        // receives neither success nor failure.
                        result = response.string();
                        JSONObject json = ParseUtil.getJsonObj(result);
                        // The liveid for the start request comes from the "liveid" field of the
                        // live-stat response, not from interactBean.
                        String liveid = json.optString("liveid");
                        EasyCall call = CCAtlasClient.getLiveApi(CCAtlasClient.this).startRecord(liveid, new EasyCallback() {
                            @Override
                            public void onFailure(EasyCall api, Throwable t) {
                                CCAtlasClient.reportFailure(CCAtlasClient.this, 260, t.getMessage(), callBack);
                            }

                            @Override
                            public void onResponse(EasyCall api, EasyResponse response) {
                                String result = response.string();
                                CCAtlasClient.setSortIndex(CCAtlasClient.this, 1);
                                try {
                                    JSONObject json = ParseUtil.getJsonObj(result);
                                    CCAtlasClient.callbackSuccess(CCAtlasClient.this, callBack, null);
                                } catch (Exception e) {
                                    CCAtlasClient.reportFailure(CCAtlasClient.this, 260, e.getMessage(), callBack);
                                }
                            }
                        });
                        CCAtlasClient.getCalls(CCAtlasClient.this).add(call);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (ApiException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            EasyCall call = apiClient.startRecord(interactBean.getLiveId(), new EasyCallback() {
                @Override
                public void onFailure(EasyCall api, Throwable t) {
                    CCAtlasClient.reportFailure(CCAtlasClient.this, 260, t.getMessage(), callBack);
                }

                @Override
                public void onResponse(EasyCall api, EasyResponse response) {
                    String result = response.string();
                    CCAtlasClient.setSortIndex(CCAtlasClient.this, 1);
                    try {
                        JSONObject json = ParseUtil.getJsonObj(result);
                        CCAtlasClient.callbackSuccess(CCAtlasClient.this, callBack, null);
                    } catch (Exception e) {
                        CCAtlasClient.reportFailure(CCAtlasClient.this, 260, e.getMessage(), callBack);
                    }
                }
            });
            pendingCalls.add(call);
        }
    }

    /**
     * 离开并释放所有数据内存
     */
    public void releaseAll() {
        // Streams are cleared, the room is left with no callback so no result is reported, and the
        // socket is disconnected last.
        clearStream();
        leave(null);
        disconnectSocket();
    }

    /**
     * 校验外部推流地址，不以 rtmp 开头时回调失败
     *
     * @param serverUrl 外部推流url
     */
    public void removeExternalOutput(@NonNull String serverUrl, CCAtlasCallBack<Void> callBack) {
        // Only a non-empty url starting with "rtmp" passes. Anything else fails with code 261.
        if (!TextUtils.isEmpty(serverUrl) && serverUrl.startsWith("rtmp")) {
            return;
        } else {
            if (callBack != null)
                callBack.onFailure(261, "serverUrl is wrong");
        }
    }

    /**
     * 移除 rtmp cdn 推流地址
     */
    public void removePublishUrl() {
        workerThread.getRtcEngine().removePublishStreamUrl(interactBean.getAgoRtmpCdn());
    }

    @Override
    public void roombroadcastlistener(String data) {
        // Any exception thrown while delivering the broadcast is swallowed here.
        try {
            if (roomBroadcastListener != null) {
                roomBroadcastListener.onReceiveContent(data);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void roomtimerlistener(String data) {
        try {
            long[] resultArr = ParseUtil.parseRoomTimer(data);
            if (roomTimerListener != null) {
                // A negative second value means the timer stopped. For example, [30, -1] calls
                // onStop, while [30, 10] calls onTimer(30, 10). Parsing happens even without a
                // listener, so malformed data is still logged.
                if (resultArr[1] < 0) {
                    roomTimerListener.onStop();
                } else {
                    roomTimerListener.onTimer(resultArr[0], resultArr[1]);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void roomusercountlistener(String data) {
        // Any parse or listener exception is caught and printed.
        try {
            Count user = ParseUtil.parseUserCount(data);
            if (userCountUpdateListener != null) {
                userCountUpdateListener.onUpdate(user.getClassCount(), user.getAudienceCount());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void routerlistener(String data) {
        try {
            JSONObject mDataJson = new JSONObject(data);
            String handler = ParseUtil.parseRouterAction(data);
            // The order of these two rewrites matters: a handler of "router" is first replaced by
            // "operate", and if that yields "video_sync" it is replaced again by "type". For
            // example, parsed "router", operate "video_sync" and type "video_scale" dispatch as
            // "video_scale".
            if (handler.equals("router")) {
                handler = mDataJson.getString("operate");
            }
            if (handler.equals("video_sync")) {
                handler = mDataJson.getString("type");
            }
            // Any JSONException, including getString on a missing key, abandons the whole event
            // and is only logged. Unknown handlers fall through without effect.
            switch (handler) {
                case "rtmp_sync":

                    if (rtmpSyncListener != null) {
                        rtmpSyncListener.onRtmpSync(true);
                    }
                    break;
                case "information":

                    CCCustomBean customBean = ParseUtil.parseCustomData(data);
                    if (mRoomContext != null) {
                        List<CCUser> ccUserList = mRoomContext.getOnLineUsers();
                        for (CCUser user : ccUserList) {
                            // Every online user whose id matches is updated, and
                            // customStatusUpdated fires once per match, so duplicate ids notify
                            // more than once.
                            if (user.getUserId().equals(customBean.getUserId())) {
                                user.setCustom(customBean.getCustom());
                                if (customCallback != null) {
                                    customCallback.customStatusUpdated(customBean);
                                }
                            }
                        }
                    }

                    break;
                case "audio_sync":

                    // audio_sync and media_sync both reach the same listener with the full event
                    // JSON, so the listener must inspect it to tell them apart.
                    if (mediaSyncListener != null) {
                        mediaSyncListener.OnMediaSync(mDataJson);
                    }
                    break;
                case "media_sync":

                    if (mediaSyncListener != null) {
                        mediaSyncListener.OnMediaSync(mDataJson);
                    }
                    break;
                case "publish_message":
                    // "data" is read as a string and parsed again into its own JSONObject before
                    // delivery.
                    JSONObject msgObj = new JSONObject(mDataJson.getString("data"));
                    if (publishMessageListener != null) {
                        publishMessageListener.onPublishMessage(msgObj);
                    }
                    break;
                case "send_brainstom":
                    BrainStom brainStom = ParseUtil.parseBrainStomData(data);
                    if (brainStomListener != null) {
                        brainStomListener.onStart(brainStom);
                    }
                    break;
                case "end_brainstom":
                    JSONObject end_brainstom = mDataJson.getJSONObject("data");
                    String id = end_brainstom.getString("id");
                    if (brainStomListener != null) {
                        brainStomListener.onStop(id);
                    }
                    break;
                case "send_vote":
                    Ballot ballot = ParseUtil.parseBallotData(data);
                    if (ballotListener != null) {
                        ballotListener.onStart(ballot);
                    }
                    break;
                case "end_vote":
                    BallotResult ballotResult = ParseUtil.parseBallotResultData(data);
                    if (ballotListener != null) {
                        ballotListener.onResult(ballotResult);
                    }
                    break;
                case "cup":
                    SendReward cup = ParseUtil.parseRewardData(data);
                    if (mRoomContext != null) {
                        List<CCUser> ccUserList = mRoomContext.getOnLineUsers();
                        if (ccUserList != null) {
                            // Cups are applied only while the room is live. Only the first user
                            // with the matching id is flagged, with cupIndex reset to 0, and the
                            // listener is called only when such a user is found.
                            if (isRoomLive()) {
                                for (CCUser ccUser : ccUserList) {
                                    if (ccUser.getUserId().equals(cup.getUserId())) {
                                        ccUser.setSendCup(true);
                                        ccUser.setCupIndex(0);
                                        if (sendCupListener != null) {
                                            sendCupListener.onSendCup(cup);
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    break;
                case "flower":
                    SendReward flower = ParseUtil.parseRewardData(data);
                    if (mRoomContext != null) {
                        List<CCUser> ccUserList = mRoomContext.getOnLineUsers();
                        if (ccUserList != null) {
                            if (isRoomLive()) {
                                for (CCUser ccUser : ccUserList) {
                                    // Unlike cups, flowers go only to a user whose role is 0. The
                                    // first match is flagged, flowerIndex reset to 0, and the loop
                                    // stops.
                                    if (ccUser.getUserRole() == 0 && ccUser.getUserId().equals(flower.getUserId())) {
                                        ccUser.setSendFlower(true);
                                        ccUser.setFlowerIndex(0);
                                        if (sendFlowerListener != null) {
                                            sendFlowerListener.onSendFlower(flower);
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    break;
                case "warm_close":
                    if (interWramMediaListener != null) {
                        // The handler string itself ("warm_close" or "warm_open") is passed on so
                        // one listener can tell the two apart.
                        interWramMediaListener.onInterWram(handler);
                    }
                    break;
                case "warm_open":
                    if (interWramMediaListener != null) {
                        interWramMediaListener.onInterWram(handler);
                    }
                    break;
                case "video_scale":
                    JSONObject videoSacle = new JSONObject();
                    // Here "type" is the same field that selected this case when the handler came
                    // through "video_sync". The listener gets the userId of the first online user
                    // owning the stream.
                    videoSacle.put("type", mDataJson.getString("type"));
                    videoSacle.put("streamid", mDataJson.getString("streamid"));
                    if (mRoomContext != null) {
                        List<CCUser> users = mRoomContext.getOnLineUsers();
                        if (users != null) {
                            for (CCUser user : users) {
                                if (user.getStreamId().equals(videoSacle.getString("streamid"))) {
                                    if (videoControlListener != null) {
                                        videoControlListener.OnVideoControl(user.getUserId(), videoSacle.getString("type"));
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    break;
                case "switch_on":
                    // The flag is set before notifying so that the notification sees the new
                    // state.
                    doubleTeacherSwitchOn = true;
                    notifyDoubleTeacherState();
                    break;
                case "switch_off":
                    doubleTeacherSwitchOn = false;
                    notifyDoubleTeacherRemoved();
                    break;
                case "avMedia":
                    JSONObject media = new JSONObject();
                    // A missing "id" is tolerated and only logged, leaving "timeId" out. "type"
                    // and "handler" are still required and throw if absent.
                    try {
                        media.put("timeId", mDataJson.getString("id"));
                    } catch (Exception e) {
                        Log.i(TAG, "routerlistener: " + e.getMessage());
                    }
                    media.put("type", mDataJson.getString("type"));
                    media.put("handler", mDataJson.getString("handler"));
                    if (mDataJson.has("msg") && !mDataJson.getString("msg").equals("null")) {
                        media.put("msg", mDataJson.getJSONObject("msg"));
                    } else {
                        // When "msg" is absent or is the string "null", the put with null removes
                        // the key in org.json, so the listener receives no "msg" entry at all.
                        media.put("msg", null);
                    }
                    if (interludeMediaListener != null) {
                        interludeMediaListener.onInterlude(media);
                    }
                    break;
                case "publishStreamEvent":
                    JSONObject content = mDataJson.getJSONObject("data");
                    String streamId = null;
                    String userId = null;
                    if (!content.isNull("streamid")) {
                        streamId = content.getString("streamid");
                    }
                    if (!content.isNull("userid")) {
                        userId = content.getString("userid");
                    }
                    if (streamId != null && userId != null) {
                        // putIfAbsent keeps the first streamId seen for a user. Later events for
                        // the same userId are ignored until that entry is removed. Events with a
                        // JSON-null streamid or userid are skipped.
                        pendingParams.putIfAbsent(userId, streamId);
                    }
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送投票
     */
    public void sendBallotData(String sendBallotDataId, ArrayList<Integer> indexList, String showName) {
        // An empty id throws before anything is sent. indexList is passed on unchecked.
        if ((TextUtils.isEmpty(sendBallotDataId))) {
            throw new NullPointerException("请检查参数");
        }
        try {
            sendVoteChoices(sendBallotDataId, interactBean.getUserId(), indexList, interactBean.getUserName(), showName, interactBean.getLiveTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送头脑风暴
     */
    public void sendBrainStomData(String sendBrainStomId, String content, String showName) {
        // Both the id and the content must be non-empty, otherwise a NullPointerException is
        // thrown.
        if ((TextUtils.isEmpty(sendBrainStomId) || TextUtils.isEmpty(content))) {
            throw new NullPointerException("请检查参数");
        }
        try {
            sendBrainstormReply(sendBrainStomId, interactBean.getUserId(), content, interactBean.getUserName(), showName, interactBean.getLiveTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送橡皮擦数据
     */
    public void sendEraser(String shapeID, int type, String key, int pageNumber, int stepNumber, String color,
                           float size, ArrayList<LinePoint> points, String broadCastId) {
        try {
            // An eraser stroke is sent through sendDraw with the current user's name, id and live
            // time. JSON errors are only printed.
            sendDraw(interactBean.getUserName(), interactBean.getUserId(), shapeID, type,
                    key, pageNumber, stepNumber, color, size, points, broadCastId, interactBean.getLiveTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
