package com.bokecc.sskt.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import com.bokecc.sskt.base.bean.CCCityBean;
import com.bokecc.sskt.base.bean.CCCityListSet;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.bean.CCStream;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.RoomContext;
import com.bokecc.sskt.base.bean.SubscribeRemoteStream;
import com.bokecc.sskt.base.bean.VoteResult;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.callback.OnChatManagerListener;
import com.bokecc.sskt.base.callback.OnMediaSyncListener;
import com.bokecc.sskt.base.callback.OnNotifyStreamListener;
import com.bokecc.sskt.base.callback.OnRecivePublishError;
import com.bokecc.sskt.base.callback.OnRollCallListener;
import com.bokecc.sskt.base.callback.OnTeacherGoListener;
import com.bokecc.sskt.base.config.LocalStreamConfig;
import com.bokecc.sskt.base.doc.LinePoint;
import com.bokecc.sskt.base.model.WorkerThread;
import com.bokecc.sskt.base.mqtt.MqttManager;
import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyResponse;
import com.bokecc.sskt.base.renderer.CCSurfaceRenderer;
import com.bokecc.sskt.base.socket.SocketEvent;
import com.bokecc.sskt.base.util.CCInteractSDK;
import com.bokecc.sskt.base.util.ParseUtil;
import com.bokecc.sskt.base.zego.ZGConfigHelper;
import com.bokecc.sskt.base.zego.ZGPublishHelper;

import app.text.SignedText;
import app.api.DispatchCallback;
import app.api.LiveApi;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Room client on top of the socket events. engineType picks the media path everywhere: 1 uses the
 * Agora RtcEngine through workerThread, 2 uses the Zego helper singletons, and any other value
 * uses localStream directly.
 */
public final class CCAtlasClient extends SocketEvent {
    public static final String TAG;
    public CCInteractBean interactBean;
    public CCStream localStream;
    public OnChatManagerListener chatManagerListener;
    public OnTeacherGoListener teacherGoListener;
    public int role;
    public OnRollCallListener rollCallListener;
    public OnRecivePublishError publishErrorListener;
    public OnMediaSyncListener mediaSyncListener;
    public WorkerThread workerThread;
    public OnNotifyStreamListener mClientObserver;
    /**
     * Set to null by disconnectSocket and changeDomainRelease, so readers such as the reward
     * senders check it for null before use.
     */
    public volatile RoomContext mRoomContext;
    public int mVideoBitrate;
    public boolean mediaPublishing = false;
    public boolean frontCamera = true;
    public int fps = 15;

    //视频分辨率
    public int resolution = 240;

    public boolean listening = true;
    /**
     * The local preview is always stored under the Integer key 0, so each new attach replaces the
     * previous local view.
     */
    public final HashMap<Object, SurfaceView> surfaceViews = new HashMap<>();
    public HashMap<String, Boolean> publishConfig = new HashMap<>();
    public int engineType = 0;// 0: default, 1: Agora, 2: Zego
    public StreamManager apiService;
    public LiveApi apiClient;
    public List<EasyCall> calls;
    public ArrayList<String> gagList;
    public CopyOnWriteArrayList<CCStream> localStreams;
    public CopyOnWriteArrayList<CCStream> mAllRemoteStreams;
    public CopyOnWriteArrayList<CCStream> publishedStreams;
    public CopyOnWriteArrayList<SubscribeRemoteStream> mNotifyRemoteStreams;
    public CopyOnWriteArrayList<SubscribeRemoteStream> mSubableRemoteStreams;
    public CopyOnWriteArrayList<CCStream> cachedStreams;

    public void addExternalOutput(@NonNull String url, final CCAtlasCallBack<Void> callBack) {
        // A null or empty url, or one not starting with "rtmp", fails with code 261.
        if (!TextUtils.isEmpty(url) && url.startsWith("rtmp")) {

        } else {
            if (callBack != null) {
                callBack.onFailure(261, "serverUrl is wrong");
            }
        }

    }


    @Override
    public void answerresultlistener(String data) {
        try {
            // If the payload does not parse, the stack trace is printed and the roll call listener
            // is not called.
            VoteResult bean = ParseUtil.parseVoteResult(data);
            if (this.rollCallListener != null) {
                rollCallListener.onResult(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 助教主动关闭与学
     */
    public void assistantDownSpeakStatus(String uid, final CCAtlasCallBack<Void> callback) {
        // A null uid means the current user is taken down.
        if (uid == null) {
            uid = this.interactBean.getUserId();
        }
        apiClient.assistDown(uid, interactBean.getRoom().getRoomId(), new EasyCallback() {
            @Override
            public void onFailure(EasyCall call, Throwable ex) {
                if (callback != null) {
                    // Failures are reported with code 260, and only when a callback was given.
                    CCAtlasClient.reportFailure(CCAtlasClient.this, 260, ex.getMessage(), callback);
                }
            }

            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                // Everything after a successful response, including the stream removal and the
                // speak-off notice, runs only when a callback was passed.
                if (callback != null) {
                    CCAtlasClient.notifyCallbackSuccess(CCAtlasClient.this, callback, null);

                    // Agora sets resolution 2 and names the stream by the aid as a string. Zego
                    // names it by its Zego stream id. Any other engine stops the session without a
                    // removal request.
                    if (CCAtlasClient.engineTypeOf(CCAtlasClient.this) == 1) {
                        CCAtlasClient.applyResolutionOf(CCAtlasClient.this, 2);
                        CCAtlasClient.apiClientOf(CCAtlasClient.this).removeAtlasStream(SignedText.tokenOf(CCAtlasClient.this),
                                CCAtlasClient.interactBeanOf(CCAtlasClient.this).getUserId(),
                                String.valueOf(CCAtlasClient.interactBeanOf(CCAtlasClient.this).getAid()),
                                CCAtlasClient.getVideoBitrate(CCAtlasClient.this), CCAtlasClient.getStatus(CCAtlasClient.this),
                                System.currentTimeMillis(), null);
                        // This return only ends the response handler. The stream removal has
                        // already been sent.
                        if (CCAtlasClient.getSwitchSpeakListener(CCAtlasClient.this) == null) return;
                        CCAtlasClient.getSwitchSpeakListener(CCAtlasClient.this).OnSwitchSpeakOff();
                    } else if (CCAtlasClient.engineTypeOf(CCAtlasClient.this) == 2) {
                        CCAtlasClient.apiClientOf(CCAtlasClient.this).removeAtlasStream(SignedText.tokenOf(CCAtlasClient.this),
                                CCAtlasClient.interactBeanOf(CCAtlasClient.this).getUserId(),
                                CCAtlasClient.interactBeanOf(CCAtlasClient.this).getZegoStreamId(),
                                CCAtlasClient.getVideoBitrate(CCAtlasClient.this), CCAtlasClient.getStatus(CCAtlasClient.this),
                                System.currentTimeMillis(), null);
                        if (CCAtlasClient.getSwitchSpeakListener(CCAtlasClient.this) == null) return;
                        CCAtlasClient.getSwitchSpeakListener(CCAtlasClient.this).OnSwitchSpeakOff();

                    } else {
                        CCAtlasClient.stopSessionFor(CCAtlasClient.this, null);
                        return;
                    }
                }

            }
        });
    }

    public void assistantUpdateSpeakStatus(String uid, String fid, String streamId, String status, final CCAtlasCallBack<Void> callback) {
        // Failures are not passed on. The callback only ever sees success.
        apiClient.reportAssistResult(uid, fid, streamId, status, new EasyCallback() {
            @Override
            public void onFailure(EasyCall call, Throwable ex) {

            }

            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }
        });
    }

    public void attachLocalCameraStram(CCSurfaceRenderer render) {
        if (engineType == 1) {
            SurfaceView textureView = RtcEngine.CreateRendererView(CCInteractSDK.getInstance().getContext());
            // listening picks FIT (whole frame, letterboxed) instead of HIDDEN (cropped to fill).
            // uid 0 is the local user.
            if (listening)
                getWorkerThread().getRtcEngine().setupLocalVideo(new VideoCanvas(textureView, VideoCanvas.RENDER_MODE_FIT, 0));
            else
                getWorkerThread().getRtcEngine().setupLocalVideo(new VideoCanvas(textureView, VideoCanvas.RENDER_MODE_HIDDEN, 0));

            surfaceViews.put(0, textureView);
            getWorkerThread().preview(true, textureView, 0);

        } else if (engineType == 2) {
            SurfaceView surfaceView = CreateZegoView(CCInteractSDK.getInstance().getContext());
            surfaceViews.put(0, surfaceView);
            ZGPublishHelper.sharedInstance().startPreview(surfaceView);
        }
    }

    /**
     * model 0 means FIT and 1 means HIDDEN. On Agora any other value skips setupLocalVideo. On
     * Zego any non-zero value maps to preview mode 1.
     */
    public void attachLocalCameraStram(CCSurfaceRenderer render, int model) {
        if (engineType == 1) {
            SurfaceView textureView = RtcEngine.CreateRendererView(CCInteractSDK.getInstance().getContext());
            if (model == 0)
                getWorkerThread().getRtcEngine().setupLocalVideo(new VideoCanvas(textureView, VideoCanvas.RENDER_MODE_FIT, 0));
            else if (model == 1) {
                getWorkerThread().getRtcEngine().setupLocalVideo(new VideoCanvas(textureView, VideoCanvas.RENDER_MODE_HIDDEN, 0));
            }
            surfaceViews.put(0, textureView);
            getWorkerThread().preview(true, textureView, 0);
        } else if (engineType == 2) {
            SurfaceView surfaceView = CreateZegoView(CCInteractSDK.getInstance().getContext());
            surfaceViews.put(0, surfaceView);
            if (model == 0) {
                ZGConfigHelper.sharedInstance().setPreviewViewMode(0);
            } else ZGConfigHelper.sharedInstance().setPreviewViewMode(1);

            ZGPublishHelper.sharedInstance().startPreview(surfaceView);
        }
    }

    public void sendStartRollCall(String rollCallId, long time) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // The same id is sent as both publisherId and rollcallId.
        jsonObject.put("publisherId", rollCallId);
        jsonObject.put("rollcallId", rollCallId);
        jsonObject.put("duration", time);
        Log.e(TAG, "startNamed: " + jsonObject.toString());
        emit("start_rollcall", jsonObject.toString());
    }

    /**
     * Sends a clear action for one document page; userId is not sent.
     */
    public void sendDrawRecord(String userId, String fileName, int page, String docId, String drawId, String startTime) throws JSONException {
        JSONObject rootObject = new JSONObject();
        rootObject.put("action", "draw");
        try {
            if (startTime.trim().length() != 0) {
                // Elapsed seconds since startTime, which is epoch milliseconds in a string. For
                // example, startTime "1000000" and a clock of 1065000 give 65. A null or
                // non-numeric value is swallowed, and "time" is left out.
                long time = (System.currentTimeMillis() - Long.valueOf(startTime)) / 1000;
                rootObject.put("time", time);
            }
        } catch (Exception e) {
        }
        JSONObject jsonObject = new JSONObject();
        JSONObject drawRecord = new JSONObject();
        drawRecord.put("drawid", drawId);
        drawRecord.put("docid", docId);
        drawRecord.put("page", page);
        // type 0 here, while strokes from sendDrawEvent use type 2.
        drawRecord.put("type", 0);

        jsonObject.put("fileName", fileName);
        jsonObject.put("page", page);
        jsonObject.put("data", drawRecord);
        rootObject.put("value", jsonObject);
        emit("draw", rootObject.toString());
    }

    public void sendDrawEvent(String viewername, String viewerid, String fileName, int page, String docId, int width, int height,
                              String color, double thickness, ArrayList<LinePoint> arrayList, String drawId, String startTime) throws JSONException {

        JSONObject rootObject = new JSONObject();
        rootObject.put("action", "draw");
        try {
            // A null or blank startTime leaves "time" out. Only JSONException is caught here, so a
            // non-numeric value is thrown to the caller.
            if (startTime != null) {
                if (startTime.trim().length() != 0) {
                    long time = (System.currentTimeMillis() - Long.valueOf(startTime)) / 1000;
                    rootObject.put("time", time);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject();
        JSONObject drawRecord = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        drawRecord.put("alpha", 1);
        drawRecord.put("color", color);
        drawRecord.put("viewername", viewername);//画图用户名字
        drawRecord.put("viewerid", viewerid);
        drawRecord.put("drawid", drawId);
        drawRecord.put("docid", docId);
        try {
            // If the list is null or a point fails, the points converted so far are sent and the
            // rest are dropped.
            for (LinePoint linePoint : arrayList) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("x", linePoint.x);
                jsonObject1.put("y", linePoint.y);
                jsonArray.put(jsonObject1);
            }
        } catch (Exception e) {
        }
        drawRecord.put("draw", jsonArray);//坐标点的集合数组
        drawRecord.put("height", height);

        drawRecord.put("name", fileName);
        drawRecord.put("page", page);
        try {
            // JSONObject rejects NaN and infinite doubles, so those leave "thickness" out instead
            // of aborting the stroke.
            drawRecord.put("thickness", thickness);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        drawRecord.put("type", 2);
        drawRecord.put("width", width);

        jsonObject.put("fileName", fileName);
        jsonObject.put("page", page);
        jsonObject.put("data", drawRecord);
        rootObject.put("value", jsonObject);
        emit("draw", rootObject.toString());

    }

    public void sendRollCallAnswer(String rollCallId, String publisherId, String userId, String userName) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("publisherId", publisherId);
        jsonObject.put("rollcallId", rollCallId);
        jsonObject.put("userId", userId);
        jsonObject.put("userName", userName);
        emit("answer_rollcall", jsonObject.toString());
    }

    public void sendBrainstormReply(String id, String uid, String reply, String uname, String title, String startTime) throws JSONException {
        JSONObject data = new JSONObject();
        data.put("id", id);
        data.put("uid", uid);
        data.put("title", title);
        data.put("uname", uname);
        data.put("reply", reply);

        // startTime must be a numeric millisecond string. A null or unparsable value is thrown to
        // the caller before anything is emitted.
        long time = (System.currentTimeMillis() - Long.valueOf(startTime)) / 1000;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", "brainstom");
        jsonObject.put("action", "reply_brainstom");
        jsonObject.put("time", time);
        jsonObject.put("data", data);
        Log.e(TAG, jsonObject.toString());
        emit("router", jsonObject.toString());
    }

    public void sendVoteAnswer(String voteId, String publisherId, String userName, boolean type, ArrayList<Integer> voteOption) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        Object result;
        // type true sends a single option as a bare number taken from the first element, so the
        // list must not be empty. Otherwise every option is sent as an array, in list order.
        if (type) {
            result = voteOption.get(0);
        } else {
            result = new JSONArray();
            for (int i = 0; i < voteOption.size(); i++) {
                ((JSONArray) result).put(i, voteOption.get(i));
            }
        }
        jsonObject.put("voteId", voteId);
        jsonObject.put("publisherId", publisherId);
        jsonObject.put("userName", userName);
        jsonObject.put("voteOption", result);
        Log.e(TAG, jsonObject.toString());
        emit("reply_vote", jsonObject.toString());
    }

    public void sendVoteChoices(String voteId, String uid, ArrayList<Integer> choices, String uname, String title, String startTime) throws JSONException {
        JSONObject data = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        data.put("id", voteId);
        data.put("uid", uid);
        data.put("title", title);
        data.put("uname", uname);
        // Choices keep list order. An empty list sends an empty array.
        for (int i = 0; i < choices.size(); i++) {
            jsonArray.put(i, choices.get(i));
        }
        data.put("choices", jsonArray);

        long time = (System.currentTimeMillis() - Long.valueOf(startTime)) / 1000;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", "vote");
        jsonObject.put("action", "reply_vote");
        jsonObject.put("time", time);
        jsonObject.put("data", data);
        Log.e(TAG, jsonObject.toString());
        emit("router", jsonObject.toString());
    }

    public void cancelAllRequest() {
        // Only executed calls are cancelled. The list is cleared regardless, so calls not yet
        // executed are no longer tracked here.
        for (EasyCall call : calls) {
            if (call.isExecuted()) {
                call.cancel();
            }
        }
        calls.clear();
    }

    public boolean ccSendCupData(String uid, String uname) {
        if (isRoomLive()) {
            int role = this.role;
            // Only roles 0 and 4 may send cups. A blank uid, no room context or no online user
            // list returns false without sending.
            if (role == 0 || role == 4) {
                if (TextUtils.isEmpty(uid)) {
                    return false;
                }
                if (mRoomContext != null && mRoomContext.getOnLineUsers() != null) {
                    try {
                        sendCupReward(uid, uname, interactBean.getUserId());
                        return true;
                    } catch (JSONException e) {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    public boolean ccSendFlowerData() {
        // Only role 1 sends flowers.
        if (isRoomLive() && role == 1 && mRoomContext != null && mRoomContext.getOnLineUsers() != null) {
            String uid = null;
            String uname = null;
            // The last online user with role 0 wins. If there is none, uid and uname stay null,
            // and JSONObject.put drops those keys instead of failing.
            for (CCUser user : mRoomContext.getOnLineUsers()) {
                if (user.getUserRole() == 0) {
                    uid = user.getUserId();
                    uname = user.getUserName();
                }
            }
            try {
                sendFlowerReward(uid, uname, interactBean.getUserId());
                return true;
            } catch (JSONException e) {
                return false;
            }
        }
        return false;
    }

    public void changeDomainRelease() {
        // Unlike disconnectSocket, this keeps cachedStreams and the listeners and does not release
        // MQTT. State is cleared before release().
        mNotifyRemoteStreams.clear();
        localStreams.clear();
        publishedStreams.clear();
        mSubableRemoteStreams.clear();
        mAllRemoteStreams.clear();
        mRoomContext = null;
        interactBean = null;
        gagList.clear();
        release();
    }

    public void clear(String fileName, int page, String docId, String drawId) {
        try {
            // Needs interactBean to be set. A null bean throws here and is not caught.
            sendDrawRecord(interactBean.getUserId(), fileName, page, docId, drawId, interactBean.getLiveTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    public void closeLocalCameraStream() {
        clearStream();
    }

    public void createLocalStream(Context context, int tag, final boolean audio) {
        try {
            // Does nothing until interactBean is set. Every exception below is swallowed, so a
            // partial setup can fail silently.
            if (interactBean == null) return;
            // Both tracks are enabled first. The role checks below then turn them off where
            // needed.
            publishConfig.put("audio", true);
            publishConfig.put("video", true);
            ZGConfigHelper.sharedInstance().setPublishAV(publishConfig);

            //推流时，根据不同分辨率自适应码率
            mVideoBitrate = resolveBitrate(resolution);
            LocalStreamConfig config = new LocalStreamConfig.LocalStreamConfigBuilder()
                    .fps(fps)
                    .cameraType(frontCamera ? 0 : 1)
                    .resolution(resolution)
                    .videoBitrate(mVideoBitrate)
                    .build();
            if (engineType == 2) {
                applyVideoConfig(resolution, config.fps, mVideoBitrate);
            }


            //如果美视频权限，禁用视频
            if (role == 1 && tag == 0) {
                if(engineType==1){
                    if(workerThread!=null){
                        workerThread.getRtcEngine().muteLocalVideoStream(true);
                    }
                }else if(engineType == 2){
                    // This Zego call differs from the enableCamera call used by disableVideo.
                    ZGConfigHelper.sharedInstance().enableCameraNotUpdate(false);
                }else{
                    if (this.localStream != null) this.localStream.disableVideo();
                }

                setMediaAllowed(false, 1);
                try {
                    setAllowVideo2(false, interactBean.getUserId());
                } catch (JSONException e) {
                }
            }

            // A role 1 user starts muted unless the room allows audio for all. Type 0 marks audio.
            if (role == 1&&!interactBean.isAllAllowAudio()) {
                if(engineType==1){
                    if(workerThread!=null){
                        workerThread.getRtcEngine().muteLocalAudioStream(true);
                    }
                }else if(engineType == 2){
                    ZGConfigHelper.sharedInstance().enableMic(false);
                }else{
                    if (this.localStream != null) this.localStream.disableAudio();
                }
                setMediaAllowed(false, 0);
                try {
                    sendAllowAudio(false, interactBean.getUserId());
                } catch (JSONException e) {
                }
            }
        } catch (Exception e) {
        }
    }

    public void dealDocSync(String uid, String pageData, long timstamp) {
        JSONObject jsonObject = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            // Milliseconds here, while the reward and answer messages send seconds.
            jsonObject.put("time", System.currentTimeMillis());
            jsonObject.put("type", "doc_sync");
            data.put("userid", uid);
            data.put("timestamp", timstamp);
            data.put("pageData", pageData);
            jsonObject.put("data", data);
            MqttManager.getInstance().publish(this.interactBean.getRoom().getRoomId(), jsonObject.toString());//房间号作为topic
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void dealUserSync(long timstamp) {
        JSONObject jsonObject = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            jsonObject.put("time", System.currentTimeMillis());
            jsonObject.put("type", "list_sync");
            data.put("userid", getInteractBean().getUserId());
            data.put("timestamp", timstamp);
            jsonObject.put("data", data);
            if (this.interactBean != null)
                MqttManager.getInstance().publish(this.interactBean.getRoom().getRoomId(), jsonObject.toString());//房间号作为topic
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void sendFlowerReward(String uid, String uname, String sender) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        // id is the device serial, so every reward sent from one device carries the same id.
        jsonObject.put("id", Build.SERIAL);
        jsonObject.put("uid", uid);
        jsonObject.put("uname", uname);
        jsonObject.put("sender", sender);
        // Epoch seconds, not elapsed time as in the vote and brainstorm replies.
        long time = System.currentTimeMillis() / 1000;

        JSONObject allData = new JSONObject();
        allData.put("type", "reward");
        allData.put("action", "flower");
        allData.put("time", time);
        allData.put("data", jsonObject);
        Log.e(TAG, allData.toString());
        emit("router", allData.toString());
    }


    public SharedPreferences sharedPreferences;

    public void deleteContent(Context context) {
        // commit() writes synchronously and removes every key in these preferences.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }

    public void detachLocalCameraStram(CCSurfaceRenderer render) {
        if (engineType == 1) {
            getWorkerThread().stopPreview();
        }
        // This is a separate if, so engine 1 only stops the worker preview. The localStream detach
        // happens only for engine 0.
        if (engineType == 2) {
            ZGPublishHelper.sharedInstance().stopPreviewView();
        } else if (engineType == 0)
            if (localStream != null) {
                localStream.detach(render);
            }
    }


    public boolean audioDisabled = false;

    /**
     * audioDisabled becomes true even when Agora has no workerThread yet and nothing was muted.
     */
    public void disableAudio(boolean isAllForbidden) {
        if (engineType == 1) {
            if (this.workerThread != null) {
                this.workerThread.getRtcEngine().muteLocalAudioStream(true);
            }
        } else if (engineType == 2) {
            ZGConfigHelper.sharedInstance().enableMic(false);
        } else {
            if (this.localStream != null)
                this.localStream.disableAudio();
        }
        audioDisabled = true;
        // Only a full forbid records audio as disallowed and announces it for this user.
        if (isAllForbidden) {
            setMediaAllowed(false, 0);
            try {
                sendAllowAudio(false, interactBean.getUserId());
            } catch (JSONException e) {
            }
        }

    }

    /**
     * Agora only. Turning off local video stops capture, while muteLocalVideoStream in
     * disableVideo only stops sending.
     */
    public void disableLocalVideo() {
        if (engineType == 1) {
            if (this.workerThread != null) {
                this.workerThread.getRtcEngine().enableLocalVideo(false);
            }
        }
    }

    public boolean videoDisabled = false;

    public void disableVideo(boolean isAllForbidden) {
        if (engineType == 1) {
            if (this.workerThread != null) {
                this.workerThread.getRtcEngine().muteLocalVideoStream(true);
            }
        } else if (engineType == 2) {
            ZGConfigHelper.sharedInstance().enableCamera(false);
        } else {
            if (this.localStream != null) this.localStream.disableVideo();
        }
        // Set regardless of which engine branch ran.
        videoDisabled = true;
        if (isAllForbidden) {
            setMediaAllowed(false, 1);
            try {
                setAllowVideo2(false, interactBean.getUserId());
            } catch (JSONException e) {
            }
        }


    }

    /**
     * 断开房间
     */
    public void disconnectSocket() {
        // Streams are cleared first, while state is still present. Room state is dropped next,
        // then the socket is released, and MQTT is released last.
        clearStream();
        this.mClientObserver = null;
        mNotifyRemoteStreams.clear();
        localStreams.clear();
        publishedStreams.clear();
        mSubableRemoteStreams.clear();
        mAllRemoteStreams.clear();
        cachedStreams.clear();
        mRoomContext = null;
        this.interactBean = null;
        this.apiService = null;
        this.gagList.clear();
        this.mediaPublishing = false;
        this.mediaSyncListener = null;
        this.teacherGoListener = null;
        release();
        MqttManager.getInstance().release();
    }

    public void dispatch(String baseUrl, final CCAtlasCallBack<CCCityBean> callback) {
        changeServerDomain(null, null, baseUrl, new CCAtlasCallBack<Void>() {
            @Override
            public void onSuccess(Void data) {
                // The request is added to calls so cancelAllRequest can cancel it.
                EasyCall call = CCAtlasClient.apiClientOf(CCAtlasClient.this).getDispatch("1", new DispatchCallback(this));
                CCAtlasClient.callsOf(CCAtlasClient.this).add(call);
            }

            @Override
            public void onFailure(int failureCode, String failureMsg) {

            }
        });
    }

    public void dispatchDelay(CCAtlasCallBack<CCCityListSet> callback) {
        changeServerDomain(null, null, "1", new CCAtlasClientPublishCallback(this, callback));
    }

    @Override
    public void devicefaillistener(String error) {
        try {
            // Malformed JSON, or a missing "userid" or "name", drops the error silently.
            JSONObject jsonObject = new JSONObject(error);
            if (this.publishErrorListener != null) {
                this.publishErrorListener.onError(jsonObject.getString("userid"), jsonObject.getString("name"));
            }
        } catch (JSONException e) {
        }
    }

    @Override
    public void chatmessagelistener(String message) {
        // Messages arriving with no listener set are dropped.
        if (this.chatManagerListener != null) {
            this.chatManagerListener.onChatMessage(message);
        }
    }

    @Override
    public void chatimagelistener(String message) {
        if (this.chatManagerListener != null) {
            this.chatManagerListener.onChatImage(message);
        }
    }
}
