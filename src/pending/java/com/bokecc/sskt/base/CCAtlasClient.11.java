package com.bokecc.sskt.base;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.SurfaceView;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.bean.CCStream;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.RoomContext;
import com.bokecc.sskt.base.bean.SubscribeRemoteStream;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.callback.CCLiveEventCallBack;
import com.bokecc.sskt.base.callback.OnAnswerNamedListener;
import com.bokecc.sskt.base.callback.OnAtlasServerListener;
import com.bokecc.sskt.base.callback.OnBallotListener;
import com.bokecc.sskt.base.callback.OnBarLeyClientObserver;
import com.bokecc.sskt.base.callback.OnBarLeyListener;
import com.bokecc.sskt.base.callback.OnBrainStomListener;
import com.bokecc.sskt.base.callback.OnChatManagerListener;
import com.bokecc.sskt.base.callback.OnClassStatusListener;
import com.bokecc.sskt.base.callback.OnDocSyncMessageListener;
import com.bokecc.sskt.base.callback.OnDocViewListener;
import com.bokecc.sskt.base.callback.OnDoubleTeacherDocListener;
import com.bokecc.sskt.base.callback.OnDoubleTeacherIsDrawListener;
import com.bokecc.sskt.base.callback.OnDoubleTeacherListener;
import com.bokecc.sskt.base.callback.OnDoubleTeacherSpeakDown;
import com.bokecc.sskt.base.callback.OnFollowUpdateListener;
import com.bokecc.sskt.base.callback.OnGetVoiceVolumeListener;
import com.bokecc.sskt.base.callback.OnInterWramMediaListener;
import com.bokecc.sskt.base.callback.OnInterludeMediaListener;
import com.bokecc.sskt.base.callback.OnLockListener;
import com.bokecc.sskt.base.callback.OnMediaListener;
import com.bokecc.sskt.base.callback.OnMediaModeUpdateListener;
import com.bokecc.sskt.base.callback.OnMediaSyncListener;
import com.bokecc.sskt.base.callback.OnNotifyStreamListener;
import com.bokecc.sskt.base.callback.OnOperationDocListener;
import com.bokecc.sskt.base.callback.OnPublishMessageListener;
import com.bokecc.sskt.base.callback.OnPublishStreamErrListener;
import com.bokecc.sskt.base.callback.OnReceiveNamedListener;
import com.bokecc.sskt.base.callback.OnRecivePublishError;
import com.bokecc.sskt.base.callback.OnRollCallListener;
import com.bokecc.sskt.base.callback.OnRoomBroadcastListener;
import com.bokecc.sskt.base.callback.OnRoomTimerListener;
import com.bokecc.sskt.base.callback.OnRtmpListener;
import com.bokecc.sskt.base.callback.OnRtmpSyncListener;
import com.bokecc.sskt.base.callback.OnSendCupListener;
import com.bokecc.sskt.base.callback.OnSendFlowerListener;
import com.bokecc.sskt.base.callback.OnServerListener;
import com.bokecc.sskt.base.callback.OnStartNamedListener;
import com.bokecc.sskt.base.callback.OnStreamNetStatsListener;
import com.bokecc.sskt.base.callback.OnStreamStatsListener;
import com.bokecc.sskt.base.callback.OnSwitchSpeak;
import com.bokecc.sskt.base.callback.OnTalkerAudioStatusListener;
import com.bokecc.sskt.base.callback.OnTeacherDownListener;
import com.bokecc.sskt.base.callback.OnTeacherGoListener;
import com.bokecc.sskt.base.callback.OnTemplateTypeUpdateListener;
import com.bokecc.sskt.base.callback.OnUserCountUpdateListener;
import com.bokecc.sskt.base.callback.OnUserHand;
import com.bokecc.sskt.base.callback.OnUserRoomStatus;
import com.bokecc.sskt.base.callback.OnVideoControlListener;
import com.bokecc.sskt.base.doc.LinePoint;
import com.bokecc.sskt.base.model.WorkerThread;
import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyResponse;
import com.bokecc.sskt.base.renderer.CCSurfaceRenderer;
import com.bokecc.sskt.base.socket.SocketEvent;
import com.bokecc.sskt.base.util.ObjectHelper;
import com.bokecc.sskt.base.zego.ZGBaseHelper;
import com.bokecc.sskt.base.zego.ZGConfigHelper;
import com.bokecc.sskt.base.zego.ZGPlayHelper;
import com.bokecc.sskt.base.zego.ZGPublishHelper;

import app.api.LiveApi;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client that keeps room, stream and listener state and sends it to one of three media paths
 * picked by engineType. 1 drives the RtcEngine, 2 drives the ZG helpers, and any other value works
 * on the CCStream objects directly.
 */
public final class CCAtlasClient extends SocketEvent {

    public boolean audioMuted = false;
    public boolean landscape = true;
    public boolean frontCamera = true;
    public int resolution = 240;
    /**
     * true maps to ZG view mode 0 and RtcEngine canvas mode 2; false maps to 1 on both. Setting it
     * only takes effect on the next setSubRender or setAppOrientation call.
     */
    public boolean listening = true; // 播放视图填充模式
    public WorkerThread workerThread;
    public final HashMap<Object, SurfaceView> surfaceViews = new HashMap<>();
    /**
     * Timeouts are in milliseconds. setTimeOut fills them from seconds, so 10 s gives 10000.
     */
    public long connectTimeout = 10000l;
    public long publishTimeout = 10000l;
    public long requestTimeout = 10000l;
    public LiveApi apiClient;
    public boolean localAudioMuted = false;

    public List<EasyCall> pendingCalls;
    public CCInteractBean interactBean;
    public String channelId;
    public int role;
    public OnReceiveNamedListener receiveNamedListener;
    public OnMediaSyncListener mediaSyncListener;
    public OnGetVoiceVolumeListener voiceVolumeListener;
    public OnBrainStomListener brainStomListener;
    public OnBallotListener ballotListener;
    public OnDoubleTeacherDocListener doubleTeacherDocListener;
    public OnDoubleTeacherListener doubleTeacherListener;
    public OnDoubleTeacherSpeakDown doubleTeacherSpeakDownListener;
    public OnDoubleTeacherIsDrawListener doubleTeacherIsDrawListener;
    public OnTemplateTypeUpdateListener templateTypeUpdateListener;
    public OnTeacherGoListener teacherGoListener;
    public OnDocSyncMessageListener docSyncMessageListener;
    public OnFollowUpdateListener followUpdateListener;
    public OnMediaModeUpdateListener mediaModeUpdateListener;
    public OnSendCupListener sendCupListener;
    public OnSendFlowerListener sendFlowerListener;
    public OnServerListener serverListener;
    public OnAtlasServerListener atlasServerListener;
    public OnRtmpSyncListener rtmpSyncListener;
    public OnRtmpListener rtmpListener;


    public OnOperationDocListener operationDocListener;
    public CCLiveEventCallBack liveEventCallBack;
    public OnClassStatusListener classStatusListener;
    public OnUserHand userHandListener;
    public OnUserRoomStatus userRoomStatusListener;
    public OnMediaListener mediaListener;
    public OnDocViewListener docViewListener;
    public OnBarLeyListener barLeyListener;
    public OnChatManagerListener chatManagerListener;
    public OnPublishMessageListener publishMessageListener;
    public OnTeacherDownListener teacherDownListener;
    public OnStartNamedListener startNamedListener;
    public OnAnswerNamedListener answerNamedListener;
    public OnBarLeyClientObserver barLeyClientObserver;
    public CopyOnWriteArrayList<CCStream> mAllRemoteStreams; // 所有远端流集合
    public CopyOnWriteArrayList<SubscribeRemoteStream> mSubableRemoteStreams;
    public volatile RoomContext mRoomContext;
    public OnNotifyStreamListener mClientObserver;
    public OnRoomTimerListener roomTimerListener;
    public OnStreamStatsListener streamStatsListener;
    public OnStreamNetStatsListener streamNetStatsListener;
    public OnPublishStreamErrListener publishStreamErrListener;
    public OnRecivePublishError publishErrorListener;
    public OnLockListener lockListener;
    public OnRollCallListener rollCallListener;
    public OnRoomBroadcastListener roomBroadcastListener;
    public CCStream localStream;
    public int engineType = 0;
    public OnTalkerAudioStatusListener talkerAudioStatusListener;
    public OnSwitchSpeak switchSpeakListener;
    public OnInterWramMediaListener interWramMediaListener;
    public OnInterludeMediaListener interludeMediaListener;
    public OnVideoControlListener videoControlListener;
    public OnUserCountUpdateListener userCountUpdateListener;
    public OnAGEListener ageListener;
    public int mVideoBitrate;

    public interface OnAGEListener {
        void onJoinChannelListener(int uid);

        void onUserOfflineListener(int uid);

        void onRemoteVideoListener(int uid);
    }


    /**
     * Does nothing when interactBean is null. Any exception from building or sending the stroke is
     * printed and swallowed, so the caller gets no failure signal.
     */
    public void sendLine(String lineId, int SN, String color, int PT, int width, String tool, float alpha, ArrayList<LinePoint> lineData, String pageId) {
        try {
            if (interactBean != null) {
                sendDrawEvent(interactBean.getUserName(), interactBean.getUserId(), lineId, SN, color, PT, width, tool, alpha, lineData, pageId, interactBean.getLiveTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the caller's payload in an envelope whose type and action are both "publish_message",
     * and emits it on the "router" event.
     */
    public void sendPublishMessage(JSONObject jsonObject) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("type", "publish_message");
        object.put("action", "publish_message");
        object.put("data", jsonObject);
        emit("router", object.toString());
    }

    @Deprecated
    public void sendPublishStreamExceptionEvent() {
    }

    /**
     * type true means single choice, which must carry exactly one answer. Empty ids or an empty or
     * null answer list throw NullPointerException before anything is sent. A JSONException while
     * sending is printed and swallowed.
     */
    public void sendVoteSelected(String questionId, String templateId, boolean type, ArrayList<Integer> answers) {
        if (TextUtils.isEmpty(questionId) || TextUtils.isEmpty(templateId) || answers == null || answers.size() == 0) {
            throw new NullPointerException("请检查参数");
        }
        if (type && answers.size() != 1) {
            throw new IllegalArgumentException("单选不允许提交多个答案");
        }
        try {
            sendVoteAnswer(questionId, templateId, interactBean.getUserName(), type, answers);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only engine 2 reacts. The second argument is the view mode taken from listening: 0 when
     * true, 1 when false.
     */
    public void setAppOrientation(int direction) {
        if (engineType == 2) {
            ZGPublishHelper.sharedInstance().setAppOrientation(direction, listening ? 0 : 1);
        }
    }

    /**
     * landscape is stored for every engine, but only engine 2 is told about it now.
     */
    public void setAppOrientation(boolean landscape) {
        this.landscape = landscape;
        if (engineType == 2) {
            ZGPublishHelper.sharedInstance().setAppOrientation(landscape, listening ? 0 : 1);
        }
    }

    public void setCCLiveEventCallBack(CCLiveEventCallBack liveEventCallBack) {
        this.liveEventCallBack = liveEventCallBack;
    }

    /**
     * frontCamera is stored for every engine, but only engine 2 switches camera here.
     */
    public void setCameraType(boolean type) {
        this.frontCamera = type;
        if (engineType == 2) {
            ZGConfigHelper.sharedInstance().setFrontCam(type);
        }
    }

    public void setDocSyncMessageListener(OnDocSyncMessageListener docSyncMessageListener) {
        this.docSyncMessageListener = docSyncMessageListener;
    }

    public void setDoubleTeacherDocListener(OnDoubleTeacherDocListener doubleTeacherDocListener) {
        this.doubleTeacherDocListener = doubleTeacherDocListener;
    }

    public void setDoubleTeacherListener(OnDoubleTeacherListener listener) {
        this.doubleTeacherListener = listener;
    }

    public void setDoubleTeacherSpeakDownListener(OnDoubleTeacherSpeakDown listener) {
        this.doubleTeacherSpeakDownListener = listener;
    }

    /**
     * Engine 1 uses mirror mode 1 when mirror is true and 2 when false. Engine 2 toggles preview
     * mirroring. Any other engine does nothing.
     */
    public void setMirror(CCSurfaceRenderer render, boolean mirror) {
        if (engineType == 1) {
            RtcEngine engine = getWorkerThread().getRtcEngine();
            if (mirror) {
                engine.setLocalVideoMirrorMode(1);
            } else {
                engine.setLocalVideoMirrorMode(2);
            }
        } else if (engineType == 2) {
            ZGBaseHelper.sharedInstance().getZegoLiveRoom().enablePreviewMirror(mirror);
        }
    }

    public void setOnAgeListener(OnAGEListener ageListener) {
        this.ageListener = ageListener;
    }

    public void setOnAnswerNamedListener(OnAnswerNamedListener listener) {
        this.answerNamedListener = listener;
    }

    public void setOnAtlasServerListener(OnAtlasServerListener listener) {
        this.atlasServerListener = listener;
    }

    public void setOnBallotListener(OnBallotListener listener) {
        this.ballotListener = listener;
    }

    public void setOnBarLeyClientObserver(OnBarLeyClientObserver barleyClientObserver) {
        this.barLeyClientObserver = barleyClientObserver;
    }

    public void setOnBarLeyListener(OnBarLeyListener listener) {
        this.barLeyListener = listener;
    }

    public void setOnBrainStomListener(OnBrainStomListener listener) {
        this.brainStomListener = listener;
    }

    public void setOnChatListener(OnChatManagerListener chatListener) {
        this.chatManagerListener = chatListener;
    }

    public void setOnClassStatusListener(OnClassStatusListener classListener) {
        this.classStatusListener = classListener;
    }

    public void setOnDocViewListener(OnDocViewListener listener) {
        this.docViewListener = listener;
    }

    public void setOnDoubleTeacherIsDrawListener(OnDoubleTeacherIsDrawListener listener) {
        this.doubleTeacherIsDrawListener = listener;
    }

    public void setOnFollowUpdateListener(OnFollowUpdateListener followUpdateListener) {
        this.followUpdateListener = followUpdateListener;
    }

    public void setOnGetVoiceVolumeListener(OnGetVoiceVolumeListener voiceVolumeListener) {
        this.voiceVolumeListener = voiceVolumeListener;
    }

    public void setOnInterWramMediaListener(OnInterWramMediaListener wramMediaListener) {
        this.interWramMediaListener = wramMediaListener;
    }

    public void setOnInterludeMediaListener(OnInterludeMediaListener mediaListener) {
        this.interludeMediaListener = mediaListener;
    }

    public void setOnLockListener(OnLockListener listener) {
        this.lockListener = listener;
    }

    public void setOnMediaListener(OnMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void setOnMediaModeUpdateListener(OnMediaModeUpdateListener mediaModeUpdateListener) {
        this.mediaModeUpdateListener = mediaModeUpdateListener;
    }

    public void setOnMediaSyncListener(OnMediaSyncListener mediaSyncListener) {
        this.mediaSyncListener = mediaSyncListener;
    }

    /**
     * Rejects null up front, so mClientObserver is never reset to null through this setter.
     */
    public void setOnNotifyStreamListener(@NonNull OnNotifyStreamListener observer) {
        ObjectHelper.requireNonNull(observer, "observer == null");
        this.mClientObserver = observer;
    }

    public void setOnOperationDocListener(OnOperationDocListener listener) {
        this.operationDocListener = listener;
    }

    public void setOnPublishMessageListener(OnPublishMessageListener listener) {
        this.publishMessageListener = listener;
    }

    public void setOnPublishStreamErrListener(OnPublishStreamErrListener listener) {
        this.publishStreamErrListener = listener;
    }

    public void setOnReceiveNamedListener(OnReceiveNamedListener listener) {
        this.receiveNamedListener = listener;
    }

    public void setOnRecivePublishError(OnRecivePublishError listener) {
        this.publishErrorListener = listener;
    }

    public void setOnRollCallListener(OnRollCallListener listener) {
        this.rollCallListener = listener;
    }

    public void setOnRoomTimerListener(OnRoomTimerListener listener) {
        this.roomTimerListener = listener;
    }

    public void setOnRtmpListener(OnRtmpListener listener) {
        this.rtmpListener = listener;
    }

    public void setOnRtmpSyncListener(OnRtmpSyncListener listener) {
        this.rtmpSyncListener = listener;
    }

    public void setOnSendCupListener(OnSendCupListener listener) {
        this.sendCupListener = listener;
    }

    public void setOnSendFlowerListener(OnSendFlowerListener listener) {
        this.sendFlowerListener = listener;
    }

    public void setOnServerListener(OnServerListener serverListener) {
        this.serverListener = serverListener;
    }

    public void setOnStartNamedListener(OnStartNamedListener listener) {
        this.startNamedListener = listener;
    }

    public void setOnStreamNetStatsListener(OnStreamNetStatsListener listener) {
        this.streamNetStatsListener = listener;
    }

    public void setOnStreamStatsListener(OnStreamStatsListener listener) {
        this.streamStatsListener = listener;
    }

    public void setOnSwitchSpeak(OnSwitchSpeak listener) {
        this.switchSpeakListener = listener;
    }

    public void setOnTalkerAudioStatusListener(OnTalkerAudioStatusListener listener) {
        this.talkerAudioStatusListener = listener;
    }

    public void setOnTeacherDownListener(OnTeacherDownListener teacherDownListener) {
        this.teacherDownListener = teacherDownListener;
    }

    public void setOnTeacherGoListener(OnTeacherGoListener teacherGoListener) {
        this.teacherGoListener = teacherGoListener;
    }

    public void setOnTemplateTypeUpdateListener(OnTemplateTypeUpdateListener templateTypeUpdateListener) {
        this.templateTypeUpdateListener = templateTypeUpdateListener;
    }

    public void setOnUserCountUpdateListener(OnUserCountUpdateListener listener) {
        this.userCountUpdateListener = listener;
    }

    public void setOnUserHand(OnUserHand listener) {
        this.userHandListener = listener;
    }

    public void setOnUserRoomStatus(OnUserRoomStatus listener) {
        this.userRoomStatusListener = listener;
    }

    public void setOnVideoControlListener(OnVideoControlListener listener) {
        this.videoControlListener = listener;
    }

    public void setPlayViewModeFit(boolean mode) {
        listening = mode;
    }

    /**
     * Returns false for every engine other than 2, and for a rotation the ZG publisher refuses.
     */
    public boolean setPreviewRotation(int rotation) {
        boolean isValid = false;
        if (engineType == 2) {
            isValid = ZGPublishHelper.sharedInstance().setPreviewRotation(rotation);
        }
        return isValid;
    }

    /**
     * Only the first subscribable stream whose id matches gets a request. If no stream matches, no
     * request is made and callBack is never invoked.
     */
    public void setRegion(@NonNull String remoteStreamId, final CCAtlasCallBack<Void> callBack) {
        //去找一下流
        for (SubscribeRemoteStream subscribeRemoteStream : mSubableRemoteStreams) {
            if (subscribeRemoteStream.getRemoteStream().getStreamId().equals(remoteStreamId)) {
                //找到流，向服务器发送请求
                EasyCall call = apiClient.replaceAtlasStream(interactBean.getRoom().getRoomId(), channelId, subscribeRemoteStream.getRemoteStream().getStreamId(), role, new EasyCallback() {
                    @Override
                    public void onFailure(EasyCall call, Throwable throwable) {
                        // Any request failure is reported with code 257 and the throwable's
                        // message.
                        CCAtlasClient.reportFailure(CCAtlasClient.this, 257, throwable.getMessage(), callBack);
                    }

                    @Override
                    public void onResponse(EasyCall call, EasyResponse response) {
                        CCAtlasClient.notifyCallbackSuccess(CCAtlasClient.this, callBack, null);
                    }
                });
                // The call is added to pendingCalls so it stays reachable after this method
                // returns.
                pendingCalls.add(call);
                break;
            }
        }
    }

    /**
     * Any value other than 240, 480 or 720 is first replaced by the default. The result is then
     * capped by the room maximum. For example, a request of 720 with a maximum of 480 gives 480. A
     * maximum other than these three values caps nothing.
     */
    public void setResolution(int resolution) {
        if (resolution != 240 && resolution != 480 && resolution != 720) {
            resolution = getDefaultResolution();
        }
        //不超过最大清晰度
        try {
            int max_resolution = interactBean.getMax_resolution();
            if (max_resolution == 720) {
                if (resolution > 720) {
                    resolution = 720;
                }
            } else if (max_resolution == 480) {
                if (resolution > 480) {
                    resolution = 480;
                }
            } else if (max_resolution == 240) {
                if (resolution > 240) {
                    resolution = 240;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.resolution = resolution;
        if (engineType == 2) {
            // On engine 2 the bitrate is derived from the new resolution. The config is applied at
            // 15 fps, and the preview restarts so it picks up the change.
            mVideoBitrate = resolveBitrate(this.resolution);
            applyVideoConfig(this.resolution, 15, mVideoBitrate);
            // surfaceViews has Object keys, so this looks up the autoboxed Integer 0. A view
            // stored under "0" or a Long 0 is not found here.
            ZGPublishHelper.sharedInstance().startPreview(surfaceViews.get(0));
        } else if (engineType == 1) {
            applyResolution(1);
        }

    }

    public void setRoomBroadcastListener(OnRoomBroadcastListener listener) {
        this.roomBroadcastListener = listener;
    }

    /**
     * uid "0" means the local preview, and any other uid is a remote user. On engine 1 the uid
     * must parse as an int, or Integer.valueOf throws NumberFormatException. Engine 2 compares the
     * text, so "00" counts as local on engine 1 but remote on engine 2.
     */
    public void setSubRender(SurfaceView render, String uid) {
        if (engineType == 1) {
            if (Integer.valueOf(uid).intValue() == 0) {// 添加本地视频流
                if (listening) {
                    getWorkerThread().getRtcEngine().setupLocalVideo(new VideoCanvas(render, 2, Integer.valueOf(uid).intValue()));
                } else {
                    getWorkerThread().getRtcEngine().setupLocalVideo(new VideoCanvas(render, 1, Integer.valueOf(uid).intValue()));
                }
            } else {
                if (listening) {
                    getWorkerThread().getRtcEngine().setupRemoteVideo(new VideoCanvas(render, 2, Integer.valueOf(uid).intValue()));
                } else {
                    getWorkerThread().getRtcEngine().setupRemoteVideo(new VideoCanvas(render, 1, Integer.valueOf(uid).intValue()));
                }
            }
        } else if (engineType == 2) {
            // The preview view mode is set before the view is attached, for local and remote views
            // alike.
            if (listening) {
                ZGBaseHelper.sharedInstance().getZegoLiveRoom().setPreviewViewMode(0);
            } else {
                ZGBaseHelper.sharedInstance().getZegoLiveRoom().setPreviewViewMode(1);
            }
            if (String.valueOf(uid).equals("0")) {
                ZGPublishHelper.sharedInstance().startPreview(render);
            } else {
                ZGPlayHelper.sharedInstance().updatePlayView(String.valueOf(uid), render);
            }
        }

    }

    /**
     * Does nothing until mRoomContext is set. Engine 2 is a no-op in both directions. Engine 1
     * skips streams whose user info is 0.
     */
    public void setSubStreamAudio(boolean enableAudio) {
        if (mRoomContext == null) {
            return;
        }
        if (enableAudio) {
            for (int i = 0; i < mAllRemoteStreams.size(); i++) {
                if (engineType == 1) {
                    if (workerThread != null && mAllRemoteStreams.get(i).getUserInfo() != 0) {
                        workerThread.getRtcEngine().muteRemoteAudioStream(mAllRemoteStreams.get(i).getUserInfo(), false);
                    }
                } else if (engineType == 2) {
                } else {
                    mAllRemoteStreams.get(i).enableAudio();
                }
            }
            if (engineType == 1) {
                // Cleared first, then set again only if the online user matching this client has
                // audio disallowed. This keeps a muted participant from being unmuted by a global
                // enable.
                localAudioMuted = false;
                List<CCUser> users = mRoomContext.getOnLineUsers();
                for (CCUser onLineUser : users) {
                    if (onLineUser.getUserId().equals(interactBean.getUserId())) {
                        if (!onLineUser.getUserSetting().isAllowAudio()) {
                            workerThread.getRtcEngine().muteLocalAudioStream(true);
                            localAudioMuted = true;
                        }
                    }
                }
                if (!localAudioMuted) {
                    if (workerThread != null) {
                        workerThread.getRtcEngine().muteLocalAudioStream(false);
                    }
                }
            } else if (engineType == 2) {

            } else if (localStream != null && interactBean.getUserSetting().isAllowAudio()) {
                // 解除静音
                localStream.enableAudio();
            }
        } else {
            for (int i = 0; i < mAllRemoteStreams.size(); i++) {
                if (engineType == 1) {
                    if (workerThread != null && mAllRemoteStreams.get(i).getUserInfo() != 0) {
                        workerThread.getRtcEngine().muteRemoteAudioStream(mAllRemoteStreams.get(i).getUserInfo(), true);
                    }
                } else if (engineType == 2) {

                } else {
                    mAllRemoteStreams.get(i).disableAudio();
                }
            }
            // Disabling always mutes local audio, whatever the user setting.
            if (engineType == 1) {
                if (workerThread != null) {
                    workerThread.getRtcEngine().muteLocalAudioStream(true);
                }
            } else if (engineType == 2) {

            } else if (localStream != null) {
                localStream.disableAudio();
            }
        }
    }


    /**
     * Only engine 2 does anything here. Each known remote stream is handed to barLeyClientObserver
     * as added, and only while audioMuted is true.
     */
    public void setSubscribeRemoteStreams() {
        checkSdkInitialized();
        if (engineType == 0) {
        } else if (engineType == 1) {

        } else if (engineType == 2) {
            if (mAllRemoteStreams.size() > 0) {
                for (CCStream stream : mAllRemoteStreams) {
                    if (audioMuted) {
                        if (barLeyClientObserver != null) {
                            barLeyClientObserver.onStreamAdded(stream);
                        }
                    }
                }
            }
        }
    }

    /**
     * The result is ignored; success and failure are both dropped. Does nothing when interactBean
     * is null.
     */
    public void setTalkerAudio(int status) {
        if (interactBean == null) return;
        apiClient.updateRoom(interactBean.getUserId(), interactBean.getRoom().getRoomId(), status, new EasyCallback() {
            @Override
            public void onFailure(EasyCall call, Throwable throwable) {

            }

            @Override
            public void onResponse(EasyCall call, EasyResponse response) {

            }
        });
    }

    public void setTimeOut(int connect_second, int publish_second, int request_second) {
        // The long literal makes the multiply happen in long, so large second counts do not
        // overflow int.
        connectTimeout = connect_second * 1000l;
        publishTimeout = publish_second * 1000l;
        requestTimeout = request_second * 1000l;
    }

}
