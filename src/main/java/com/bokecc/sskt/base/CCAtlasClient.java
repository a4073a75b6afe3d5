/*
 * Runs a live-classroom client as one shared instance. It logs in and joins rooms through HTTP
 * calls on LiveApi, and it sends and receives room events over the socket it inherits from
 * SocketEvent. Media is played or published on one of three paths chosen by engineType: 1 uses the
 * Agora engine behind workerThread, 2 uses the Zego helpers, and any other value uses CCStream
 * objects. The socket listener overrides parse each message, update the shared mRoomContext and
 * interactBean, and then call whatever listener the app registered. HTTP results are mostly handed
 * to the caller's CCAtlasCallBack on the main thread through postSuccess and notifyFailure, and
 * calls kept in pendingCalls can be cancelled together. Most room operations read interactBean, so
 * join or login must finish first, and disconnectSocket clears that state again.
 */
package com.bokecc.sskt.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaCodecList;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import app.api.AuditJoinCallback;
import app.api.AuthRoomCallback;
import app.api.DispatchCallback;
import app.api.LiveApi;
import app.api.PublishStatusCallback;
import app.api.ReportApi;
import app.api.TeacherSwitchJoinCallback;
import app.text.SignedText;
import com.bokecc.sskt.base.OkhttpNet.OKHttpStatusListener;
import com.bokecc.sskt.base.OkhttpNet.OKHttpUtil;
import com.bokecc.sskt.base.OkhttpNet.ProgressListener;
import com.bokecc.sskt.base.bean.Ballot;
import com.bokecc.sskt.base.bean.BallotResult;
import com.bokecc.sskt.base.bean.BrainStom;
import com.bokecc.sskt.base.bean.CCAuditBean;
import com.bokecc.sskt.base.bean.CCAuditTokenBean;
import com.bokecc.sskt.base.bean.CCBaseBean;
import com.bokecc.sskt.base.bean.CCCallBackLogin;
import com.bokecc.sskt.base.bean.CCCallbackToken;
import com.bokecc.sskt.base.bean.CCCityBean;
import com.bokecc.sskt.base.bean.CCCityListSet;
import com.bokecc.sskt.base.bean.CCCustomBean;
import com.bokecc.sskt.base.bean.CCDispatchBean;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.bean.CCRtmpBean;
import com.bokecc.sskt.base.bean.CCSharePBaseUtil;
import com.bokecc.sskt.base.bean.CCStream;
import com.bokecc.sskt.base.bean.CCSubScriptionBean;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.CCUserRoomStatus;
import com.bokecc.sskt.base.bean.Count;
import com.bokecc.sskt.base.bean.NamedInfo;
import com.bokecc.sskt.base.bean.NamedResult;
import com.bokecc.sskt.base.bean.PicToken;
import com.bokecc.sskt.base.bean.Room;
import com.bokecc.sskt.base.bean.RoomContext;
import com.bokecc.sskt.base.bean.RoomDomain;
import com.bokecc.sskt.base.bean.SendReward;
import com.bokecc.sskt.base.bean.SubscribeRemoteStream;
import com.bokecc.sskt.base.bean.UserSettingResult;
import com.bokecc.sskt.base.bean.Vote;
import com.bokecc.sskt.base.bean.VoteResult;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.callback.CCJoinChannelCallBack;
import com.bokecc.sskt.base.callback.CCLiveEventCallBack;
import com.bokecc.sskt.base.callback.CustomCallback;
import com.bokecc.sskt.base.callback.IDocView;
import com.bokecc.sskt.base.callback.IPPTView;
import com.bokecc.sskt.base.callback.OnAnswerNamedListener;
import com.bokecc.sskt.base.callback.OnAtlasServerListener;
import com.bokecc.sskt.base.callback.OnBallotListener;
import com.bokecc.sskt.base.callback.OnBarLeyClientObserver;
import com.bokecc.sskt.base.callback.OnBarLeyListener;
import com.bokecc.sskt.base.callback.OnBrainStomListener;
import com.bokecc.sskt.base.callback.OnCCJoinCallBack;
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
import com.bokecc.sskt.base.callback.OnLeaveChannelCallBack;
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
import com.bokecc.sskt.base.callback.OnUserSyncMessageListener;
import com.bokecc.sskt.base.callback.OnVideoControlListener;
import com.bokecc.sskt.base.config.LocalStreamConfig;
import com.bokecc.sskt.base.doc.DocInfo;
import com.bokecc.sskt.base.doc.LinePoint;
import com.bokecc.sskt.base.doc.RoomDocs;
import com.bokecc.sskt.base.exception.ApiException;
import com.bokecc.sskt.base.exception.ChatMsgIllegalException;
import com.bokecc.sskt.base.exception.InitializeException;
import com.bokecc.sskt.base.exception.StreamException;
import com.bokecc.sskt.base.model.AGEventHandler;
import com.bokecc.sskt.base.model.ConstantApp;
import com.bokecc.sskt.base.model.WorkerThread;
import com.bokecc.sskt.base.mqtt.MqttManager;
import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyOptions;
import com.bokecc.sskt.base.net.EasyResponse;
import com.bokecc.sskt.base.renderer.CCSurfaceRenderer;
import com.bokecc.sskt.base.socket.SocketEvent;
import com.bokecc.sskt.base.util.AcquisitionDB;
import com.bokecc.sskt.base.util.CCInteractSDK;
import com.bokecc.sskt.base.util.CCStartBean;
import com.bokecc.sskt.base.util.CollectCrashToFile;
import com.bokecc.sskt.base.util.ConnectionStatsWrapper;
import com.bokecc.sskt.base.util.LogUtil;
import com.bokecc.sskt.base.util.ObjectHelper;
import com.bokecc.sskt.base.util.ParseUtil;
import com.bokecc.sskt.base.util.SysUtils;
import com.bokecc.sskt.base.zego.ZGBaseHelper;
import com.bokecc.sskt.base.zego.ZGConfigHelper;
import com.bokecc.sskt.base.zego.ZGPlayHelper;
import com.bokecc.sskt.base.zego.ZGPublishHelper;
import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;
import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import lombok.SneakyThrows;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import sdk.rtc.net.api.DispatchLiveCallback;
import sdk.rtc.net.api.PlayRtmpCallback;


/**
 * Extends SocketEvent, so the lower-case listener methods and the Listener methods further down
 * are overrides that the inherited socket code calls for each incoming event. Outgoing messages go
 * through the inherited emit.
 */
public final class CCAtlasClient extends SocketEvent {
    public static final String TAG = CCAtlasClient.class.getSimpleName();

    /**
     * Platform ids. AGORA_PLATFORM and ZEGO_PLATFORM hold 1 and 2, the same values engineType is
     * compared against throughout this class; any other engineType value takes the CCStream path.
     */
    public static final int ATLAS_PLATFORM = 0;

    public static final int AGORA_PLATFORM = 1;

    public static final int ZEGO_PLATFORM = 2;

    public static final int PLATFORM_NETWORK = 1;

    public static final int PLATFORM_ATLAS = 2;

    public static final int PLATFORM_PUSHER = 3;

    public static final int ROTATE_STATUS_CLOSE = 0;

    public static final int ROTATE_STATUS_OPEN = 1;

    public static final int ROTATE_STATUS_MODIFY = 2;

    public static final int TEMPLATE_SPEAK = 1;

    public static final int TEMPLATE_SINGLE = 2;

    public static final int TEMPLATE_TILE = 4;

    public static final int TEMPLATE_DOUBLE_TEACHER = 16;

    public static final String SHARE_SCREEN_STREAM_ID = "isScreen";

    public static final String SHARE_SCREEN_STREAM_NAME = "共享桌面";

    public static final String MEDIA_URL = "cc_video_client_media_url";

    public static final String IS_VIDEO = "cc_video_client_is_video_type";

    /**
     * The constructor opens this same file name in private mode, so put, putBoolean, getString,
     * getBoolean and deleteContent all act on this one preferences file.
     */
    public static final String PREFS_NAME = "cc_video_client";

    /**
     * Render modes for the HDSRenderMode group. Like viewMode in initWithStream, 0 fits the whole
     * frame and other values fill and crop.
     */
    public static final int HDSRenderMode_AspactFit = 0;

    public static final int HDSRenderMode_AspactFill = 1;

    /**
     * Role codes. setRole maps presenter, talker, auditor, inspector and assistant to these
     * numbers, and the test role 0 or 4 (presenter or assistant) guards most teacher-only
     * operations below.
     */
    public static final int PRESENTER = 0;

    public static final int TALKER = 1;

    public static final int AUDITOR = 2;

    public static final int INSPECTOR = 3;

    public static final int ASSISTANT = 4;

    /**
     * Speaking (lianmai) states. SubscribeCallBack requires a stream owner to be in
     * LIANMAI_STATUS_MAI_ING (3). handleUserUpdate sends statuses 1, 2 and 4 back to the server,
     * and switchSpeak treats 3 as the user currently speaking.
     */
    public static final int LIANMAI_STATUS_IDLE = 0;

    public static final int LIANMAI_STATUS_IN_MAI = 1;

    public static final int LIANMAI_STATUS_UP_MAI = 2;

    public static final int LIANMAI_STATUS_MAI_ING = 3;

    public static final int LIANMAI_STATUS_INVITE_MAI = 4;

    public static final int LIANMAI_STATUS_PRE_MAI = 5;

    
    /**
     * LIANMAI_MODE_NAMED (1) is the mode in which QueueMaiListener reports a user whose status
     * moved from 0 to 1 as raising a hand.
     */
    public static final int LIANMAI_MODE_FREE = 0;

    public static final int LIANMAI_MODE_NAMED = 1;

    public static final int LIANMAI_MODE_AUTO = 3;

    /**
     * getMediaMode falls back to MEDIA_MODE_BOTH (1) when there is no bean, and toggleVideo
     * refuses assistants while the mode is MEDIA_MODE_AUDIO (0).
     */
    public static final int MEDIA_MODE_AUDIO = 0;

    public static final int MEDIA_MODE_BOTH = 1;

    public static final int PC = 0;

    public static final int MOBILE = 1;

    public static final int IDLE = 8193;

    public static final int STATE_CONNECTING = 8194;

    public static final int STATE_CONNECTED = 8195;

    /**
     * Bitrate values for the BitrateLevel group. resolveBitrate uses its own table of 250, 500 and
     * 800 rather than these constants.
     */
    public static final int Bitrate_Level1 = 100;

    public static final int Bitrate_Level2 = 200;

    public static final int Bitrate_Level3 = 300;

    public static final int Bitrate_Level4 = 500;

    public static final int Bitrate_Level5 = 1000;

    public static final int Bitrate_Level720 = 750;

    public static final int Bitrate_Level480 = 300;

    public static final int Bitrate_Level240 = 200;

    // Reads the report domain and interval from the server response and starts reporting.
    public EasyCallback domainCallback = new EasyCallback() {
        @Override
        public void onFailure(EasyCall call, Throwable e) {
            // A failed request leaves reportInterval and domain unchanged. The throwable is only
            // turned into a string.
            e.toString();
        }

        @Override
        public void onResponse(EasyCall call, EasyResponse response) {
            try {
                JSONObject jsonObj = ParseUtil.getJsonObj(response.string());
                // getString throws when result is missing, and domain and interval are read before
                // anything is assigned. The catch then skips every assignment, so an incomplete
                // response never changes reportInterval or domain.
                jsonObj.getString("result");
                JSONObject data = jsonObj.getJSONObject("data");
                String newDomain = data.getString("domain");
                int interval = data.getInt("interval");
                // The interval and the domain are assigned together, and only after all reads
                // succeeded. reportApi.init runs afterwards.
                CCAtlasClient.this.reportInterval = interval;
                CCAtlasClient.this.domain = newDomain;
                ReportApi reportApi = CCAtlasClient.this.apiProvider;
                reportApi.init();
            } catch (Exception e) {}
        }
    };

    /**
     * Unlike domainCallback, this reads the interval from a top-level timer key and touches only
     * reportInterval; a body without result or timer changes nothing.
     */
    public EasyCallback timerCallback = new EasyCallback() {
        @Override
        public void onFailure(EasyCall call, Throwable e) {
            e.toString();
        }

        @Override
        public void onResponse(EasyCall call, EasyResponse response) {
            try {
                JSONObject jsonObj = ParseUtil.getJsonObj(response.string());
                jsonObj.getString("result");
                int interval = jsonObj.getInt("timer");
                CCAtlasClient.this.reportInterval = interval;
            } catch (Exception e) {}
        }
    };

    public static final int HEARTBEAT_DELAY = 2000;

    public static final int RETRY_DELAY = 500;

    /**
     * Shared callback for calls whose answer is not used, such as reportBaseInfo in startLive. It
     * only checks that the body parses and has a result key, and it changes no state either way.
     */
    public EasyCallback defaultCallback = new EasyCallback() {
        @Override
        public void onFailure(EasyCall call, Throwable e) {
            e.toString();
        }

        @Override
        public void onResponse(EasyCall call, EasyResponse response) {
            try {
                ParseUtil.getJsonObj(response.string()).getString("result");
            } catch (Exception e) {}
        }
    };

    /**
     * Same checks as defaultCallback. It changes no client state on success or on failure.
     */
    public EasyCallback statusCallback = new EasyCallback() {
        @Override
        public void onFailure(EasyCall call, Throwable e) {
            e.toString();
        }

        @Override
        public void onResponse(EasyCall call, EasyResponse response) {
            try {
                ParseUtil.getJsonObj(response.string()).getString("result");
            } catch (Exception e) {}
        }
    };

    /**
     * reportStreamStatus passes this to reportError. Like the callbacks above, it leaves all
     * client state alone.
     */
    public EasyCallback feedbackCallback = new EasyCallback() {
        @Override
        public void onFailure(EasyCall call, Throwable e) {
            e.toString();
        }

        @Override
        public void onResponse(EasyCall call, EasyResponse response) {
            try {
                ParseUtil.getJsonObj(response.string()).getString("result");
            } catch (Exception e) {}
        }
    };

    /**
     * Each thread starts at 0 through initialValue, and no thread sees another thread's value.
     */
    public static ThreadLocal<Integer> threadCounter = new ThreadLocal<Integer>() {
        @Override
        public Integer initialValue() {
            return 0;
        }
    };

    /**
     * There is no initialValue override, so get returns null on a thread until that same thread
     * calls set.
     */
    public static ThreadLocal<NumberList> threadLongHolder = new ThreadLocal<NumberList>() {
    };

    public NumberList numberHolder = new NumberList();

    public List<Long> timestamps = new ArrayList<>();

    /**
     * As with threadLongHolder, get returns null until set is called on the same thread.
     */
    public static ThreadLocal<JSONArray> threadJsonArray = new ThreadLocal<JSONArray>() {
    };

    /**
     * Same rule: null per thread until set on that thread.
     */
    public static ThreadLocal<List<Integer>> threadIntList = new ThreadLocal<List<Integer>>() {
    };

    public List<Integer> levels = new ArrayList<>();

    public JSONArray jsonCache = new JSONArray();

    /**
     * join sets this from its userId argument, and the platform-switch handlers pass it back to
     * join when they rejoin.
     */
    public String userToken;

    /**
     * join sets this to its roomId argument and joinAudit sets it to its userId. getUserId returns
     * it, and many server calls pass it as the account or channel id.
     */
    public String channelId;

    /**
     * join sets it and requestAuditToken overwrites it with the token it receives. The platform
     * switches rejoin with it, and logOut sends it to the server.
     */
    public String sessionId;

    /**
     * Numeric role from setRole: 0 presenter, 1 talker, 2 auditor, 3 inspector, 4 assistant. An
     * unknown role name leaves it unchanged.
     */
    public int role;

    /**
     * Sent as the bandwidth mode in every add-stream and remove-stream report; getStatus returns
     * it.
     */
    public int bandwidthMode;

    /**
     * Sent as the resolution field of the base info report in startLive and startLive2.
     */
    public String resolutionSize = "640x480";

    /**
     * 是否横屏（默认为true）
     */
    public boolean landscape = true;

    public TimerTask heartbeatTask;

    public OnClassStatusListener classStatusListener;

    public OnAGEListener ageListener;

    public OnNotifyStreamListener mClientObserver;

    /**
     * RoomContextListener replaces it whole on each room context message, and disconnectSocket and
     * changeDomainRelease set it to null. It is volatile, so a thread reading it sees the latest
     * replacement.
     */
    public volatile RoomContext mRoomContext;

    public int mState;

    public String deviceId;

    public int streamCount = 0;

    public int pendingCount = 0;

    public int sequenceNumber = 0;

    public String shareId;

    public String pushKey;

    /**
     * Readiness gate for stream notifications. isReady returns it and isBarLeyClass sets it.
     * Stream-added and stream-removed events reach barLeyClientObserver only while it is true, and
     * setSubscribeRemoteStreams replays Zego streams only then.
     */
    public boolean audioMuted = false;

    /**
     * Timestamp of the latest queue message, set by QueueMaiListener.
     */
    public long lastTimestamp;

    public CCLiveEventCallBack liveEventCallBack;

    public CCBaseBean baseBean;

    public CCInteractBean interactBean;

    /**
     * onTeacherSwitchPlatform hands this renderer to detachLocalCameraStram while it switches
     * platforms.
     */
    public CCSurfaceRenderer localRenderer;

    public CCCityBean cityBean;

    public OnBarLeyClientObserver barLeyClientObserver;

    public OnAtlasServerListener atlasServerListener;

    public OnPublishStreamErrListener publishStreamErrListener;

    /**
     * Local stream for the CCStream path. The enable and disable methods check it for null before
     * use, and clearStream resets it to null.
     */
    public CCStream localStream;

    public OnServerListener serverListener;

    public OnPublishMessageListener publishMessageListener;

    public OnMediaListener mediaListener;

    public OnOperationDocListener operationDocListener;

    public OnDocViewListener docViewListener;

    public OnBarLeyListener barLeyListener;

    public OnChatManagerListener chatManagerListener;

    public OnUserRoomStatus userRoomStatus;

    public OnUserHand userHand;

    public OnTemplateTypeUpdateListener templateTypeUpdateListener;

    public OnTeacherGoListener teacherGoListener;

    public OnDocSyncMessageListener docSyncMessageListener;

    public OnUserSyncMessageListener userSyncMessageListener;

    public OnRtmpSyncListener rtmpSyncListener;

    public OnRtmpListener rtmpListener;

    public OnUserCountUpdateListener userCountUpdateListener;

    public OnStreamStatsListener streamStatsListener;

    public OnStreamNetStatsListener streamNetStatsListener;

    public OnInterludeMediaListener interludeMediaListener;

    public IDocView docView;

    /**
     * pptAnimationChange uses it to apply an animation locally when the room is not live and this
     * client is a presenter.
     */
    public IPPTView pptView;

    public int currentPage;

    public OnStartNamedListener startNamedListener;

    public OnReceiveNamedListener receiveNamedListener;

    public OnAnswerNamedListener answerNamedListener;

    public OnTeacherDownListener teacherDownListener;

    public OnRoomTimerListener roomTimerListener;

    public OnRollCallListener rollCallListener;

    public OnLockListener lockListener;

    public OnRecivePublishError recivePublishError;

    public OnInterWramMediaListener interWramMediaListener;

    public OnVideoControlListener videoControlListener;

    public OnBrainStomListener brainStomListener;

    public OnBallotListener ballotListener;

    public OnSendCupListener sendCupListener;

    public OnSendFlowerListener sendFlowerListener;

    public OnMediaModeUpdateListener mediaModeUpdateListener;

    public OnFollowUpdateListener followUpdateListener;

    public CustomCallback customCallback;

    public OnDoubleTeacherListener doubleTeacherListener;

    public OnDoubleTeacherDocListener doubleTeacherDocListener;

    public OnDoubleTeacherSpeakDown doubleTeacherSpeakDown;

    public OnDoubleTeacherIsDrawListener doubleTeacherIsDrawListener;

    public OnGetVoiceVolumeListener getVoiceVolumeListener;

    public OnMediaSyncListener mediaSyncListener;

    public DocInfo docInfo;

    public CCAuditBean auditBean;

    public OnRoomBroadcastListener roomBroadcastListener;

    public WorkerThread workerThread;

    public CCJoinChannelCallBack joinChannelCallBack;

    public OnLeaveChannelCallBack leaveChannelCallBack;

    public OnTalkerAudioStatusListener talkerAudioStatusListener;

    public OnSwitchSpeak switchSpeak;

    /**
     * Latest roll call, stored by StartRollCallListener for every role. studentNamed needs it to
     * be non-null before it can answer.
     */
    public NamedInfo namedInfo;

    public int videoPlatform;

    /**
     * Bitrate that resolveBitrate picks from the current resolution. applyVideoConfig multiplies
     * it by 1000 for Zego, and every add-stream and remove-stream report sends it.
     */
    public int mVideoBitrate;

    public int reconnectCount = 0;

    public ConcurrentHashMap<String, String> streamMap = new ConcurrentHashMap<>();

    public int publishRetry = 0;

    public boolean videoEnabled = true;

    public boolean isPublished = false;

    public boolean isPreviewing = false;

    public boolean isReconnecting = false;

    public boolean autoSubscribe = true;

    /**
     * Frame rate used for LocalStreamConfig in createLocalStream. setResolution for Zego passes a
     * fixed 15 instead of this field.
     */
    public int fps = 15;

    /**
     * Requested resolution as a height. setResolution(int) stores 240, 480 or 720, while the
     * static setResolution helper stores 1 or 2. applyResolution and resolveBitrate send 1 and 2
     * through their default branches.
     */
    public int resolution = 240;

    public int highResolution = 480;

    public boolean isLocked = false;

    public boolean isRollCall = false;

    public AtomicBoolean joining = new AtomicBoolean(false);

    public String roomId = "";

    public String userId = "";

    public boolean shareScreen = false;

    public String accountId = "";

    public String liveId = "";

    public String recordId = "";

    public String areaCode = "";

    public String serverUrl = "";

    public String mediaServer = "";

    public String reportTag = "";

    /**
     * Reporting interval. It starts at 60 and is replaced when domainCallback or timerCallback
     * gets a value from the server.
     */
    public int reportInterval = 60;

    public String domain = "";

    public int retryLimit = 5;

    public boolean namedStarted = false;

    public boolean namedAnswered = false;

    public ArrayList<String> streamIds = new ArrayList<>();

    /**
     * Subscriptions on the CCStream path. unsubscribeStream removes matching entries, the play and
     * pause methods fail with 258 while the list is empty, and stoplistener clears it.
     */
    public CopyOnWriteArrayList<CCSubScriptionBean> subscriptions = new CopyOnWriteArrayList<>();

    /**
     * When non-null, leaveRoom destroys its audio record on a non-live leave and unpublish2 stops
     * its voice collection on the CCStream path.
     */
    public AcquisitionDB acquisitionDB = null;

    public boolean released = false;

    public boolean firstJoin = true;

    /**
     * Render views keyed by Agora uid (Integer), Zego stream id (String), or 0 for the local
     * preview. setResolution restarts the Zego preview on the view stored under 0, and leave
     * clears the map.
     */
    public final HashMap<Object, SurfaceView> surfaceViews = new HashMap<>();

    public final HashMap<Object, CCAtlasCallBack> callbacks = new HashMap<>();

    public HashMap<String, Boolean> streamStates = new HashMap<>();

    public CopyOnWriteArrayList<CCSurfaceRenderer> renderers = new CopyOnWriteArrayList<>();

    /**
     * Timeouts in milliseconds. changeServerDomain copies connectTimeout into LiveApi, and
     * setTimeOut replaces it.
     */
    public long connectTimeout = 10000L;

    public long readTimeout = 10000L;

    public long writeTimeout = 10000L;

    public String userName = "";

    public boolean isSwitching = false;

    public boolean isLeaving = false;

    public Timer timer = new Timer();

    public boolean timerStarted = false;

    public boolean timerScheduled = false;

    public ArrayList<CCUser> userList = null;

    public volatile boolean usersLoaded = false;

    public volatile ArrayList<CCUser> talkerUsers = null;

    public volatile ArrayList<CCUser> auditorUsers = null;

    public int auditorCount = 0;

    public boolean doubleTeacher = false;

    public boolean isDrawing = false;

    /**
     * Listener for Agora channel events. agoraHandler calls only onJoinChannelListener, and only
     * when this client's role is 0.
     */
    public interface OnAGEListener {
        public void onJoinChannelListener(int d_uid);

        public void onRemoteVideoListener(int d_uid);

        public void onUserOfflineListener(int d_uid);
    }

    /**
     * Holder for a list of longs. toString reports how many numbers the list holds rather than
     * their values.
     */
    public static class NumberList {
        public List<Long> numbers;

        public NumberList() {
            super();
            this.numbers = new ArrayList<Long>();
        }

        @Override
        public String toString() {
            return SignedText.begin("Number [num=").append(this.numbers.size()).append("]").toString();
        }
    }

    /**
     * Field initializers run before this body even though many fields are declared further down,
     * so defaults such as publishTimeout, engineType and audioMuted are already set when it
     * starts.
     */
    public CCAtlasClient(Context context) {
        // Any exception is swallowed. Every field that would have been assigned after the failing
        // step, such as the stream lists, then stays null.
        try {
            this.context = context;
            // Same name as PREFS_NAME, opened in private mode.
            this.sharedPreferences = context.getSharedPreferences("cc_video_client", Context.MODE_PRIVATE);
            this.apiService = new StreamManager();
            CCSharePBaseUtil.getInstance().setCCSharePBaseUtil(context);
            // Handler on the main looper. runOnUiThread posts through it, which is how postSuccess
            // and notifyFailure reach callers on the UI thread.
            this.mMainHandler = new Handler(Looper.getMainLooper());
            this.apiClient = LiveApi.Holder.instance;

            this.apiProvider = ReportApi.Holder.instance;
            this.pendingCalls = new ArrayList<>();
            this.gagList = new ArrayList<>();

            this.callbackHandler = new CallbackHandler(Looper.getMainLooper());

            MediaCodecList.getCodecCount();

            // The six stream lists are CopyOnWriteArrayList, so event threads can add to them
            // while other code iterates; each iteration sees a snapshot taken when it began.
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
     * Holder idiom: the JVM creates the instance the first time getInstance touches this class.
     * CCInteractSDK must already hold a context at that moment, because the constructor's failures
     * are swallowed.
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

    public long publishTimeout = 10 * 1000;

    public long requestTimeout = 10 * 1000;

    public Handler mMainHandler;

    public LiveApi apiClient;

    public ReportApi apiProvider;

    public List<EasyCall> pendingCalls;

    public ArrayList<String> gagList;

    public CallbackHandler callbackHandler;

    /**
     * Handler bound to the main looper. Its handleMessage is empty, so any message sent to it is
     * dropped.
     */
    public final class CallbackHandler extends Handler {
        public CallbackHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
        }
    }

    /**
     * Streams currently being played. The Zego subscribe path and SubscribeCallBack add to it,
     * while removeStream and StopStreamCallBack remove from it. SubscribeStream refuses a stream
     * that is already here.
     */
    public CopyOnWriteArrayList<CCStream> localStreams;

    /**
     * Every remote stream reported by Agora onUserJoined, Zego onStreamUpdated or loginZegoRoom.
     * setSubscribeRemoteStreams replays it to the observer, leave stops each entry for Zego, and
     * streamServerReConnect empties it.
     */
    public CopyOnWriteArrayList<CCStream> mAllRemoteStreams;

    /**
     * Returned by getRemoteStreams. Zego adds a stream here when it reports the stream deleted, so
     * SubscribeStream and SubscribeCallBack treat a match as a removed stream.
     */
    public CopyOnWriteArrayList<CCStream> publishedStreams;

    public CopyOnWriteArrayList<SubscribeRemoteStream> mNotifyRemoteStreams;

    /**
     * Streams this client may subscribe to. SubscribeCallBack checks membership and removes the
     * entry it reports, setRegion searches it, and the double-teacher notifications scan it for
     * template 8.
     */
    public CopyOnWriteArrayList<SubscribeRemoteStream> mSubableRemoteStreams;

    /**
     * Returned by getOtherStreams. On each add it receives the same stream objects as
     * mAllRemoteStreams, and disconnectSocket clears it.
     */
    public CopyOnWriteArrayList<CCStream> cachedStreams;

    /**
     * Asks the server which domains serve the user's room and posts the parsed RoomDomain. Parse
     * failures and transport failures both reach the callback as code 260.
     */
    private void dispatchDomain(String roomId, final CCAtlasCallBack<RoomDomain> callBack) {
        EasyCall call = LiveApi.Holder.instance.getDispatchByUser(roomId, new EasyCallback() {
            @Override
            public void onFailure(EasyCall call, Throwable t) {
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                        "[" + getFormattedTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: dispatchDomain: " + t);
                reportFailure(CCAtlasClient.this, 260, t.getMessage(), callBack);
            }

            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                try {
                    RoomDomain roomDomain = ParseUtil.parseRoomDomain(response.string());
                    notifyCallbackSuccess(CCAtlasClient.this, callBack, roomDomain);
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                            "[" + getFormattedTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: dispatchDomain: " + response.string());
                } catch (Exception e) {
                    reportFailure(CCAtlasClient.this, 260, e.getMessage(), callBack);
                }
            }
        });
        // Kept so that cancelAllRequest can cancel it.
        pendingCalls.add(call);
    }

    /**
     * Agora event sink. initWorkerThread registers it on the worker's event handler and leave
     * removes it; the handlers below turn engine events into CCStream notifications.
     */
    public AGEventHandler agoraHandler = new AGEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, final int uid, int elapsed) {
            // Every successful channel join is reported to joinChannelCallBack, but only role 0
            // stores the uid as localUid and notifies ageListener.
            if (getJoinChannelCallBack(CCAtlasClient.this) != null)
                getJoinChannelCallBack(CCAtlasClient.this).onSuccess(channel, uid);
            if (CCAtlasClient.this.role == 0) {
                CCAtlasClient.this.localUid = uid;
                if (CCAtlasClient.getAgeListener(CCAtlasClient.this) != null)
                    CCAtlasClient.getAgeListener(CCAtlasClient.this).onJoinChannelListener(uid);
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
            // Error codes 17 and 102 go to the join callback and 18 goes to the leave callback;
            // any other code is only logged.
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

        // Builds a fresh CCStream carrying the uid for onStreamRemoved. mAllRemoteStreams and
        // cachedStreams keep their entries; this handler does not remove them.
        @Override
        public void onUserOffline(final int uid, int reason) {
            Log.i(TAG, "dbg---->onUserOffline: " + uid);
            Log.e("SwitchPlatform", "agora:onUserOffline");
            CCStream stream = new CCStream();
            stream.setUserid(String.valueOf(uid));
            stream.setRemoteIsLocal(false);
            stream.setHasVideo(true);
            stream.setHasAudio(true);
            stream.setHasImprove(false);
            stream.setUserInfo(uid);

            // uids shorter than ten digits belong to screen-share streams
            if (String.valueOf(uid).length() < 10) {
                // When a screen share leaves, remoteUserCount goes back to 0; onUserJoined had set
                // it to the screen uid.
                CCAtlasClient.this.remoteUserCount = 0;
                stream.setScreenStream(true);
            } else {
                // Camera uids were recorded in errorCounts by onUserJoined and are dropped here.
                // For example, uid 1234567890 (ten digits) takes this branch, while 4321 takes the
                // screen branch.
                getErrorCounts(CCAtlasClient.this).remove(Integer.valueOf(uid));
                stream.setScreenStream(false);
            }

            // The observer is told only while isReady holds, that is, while audioMuted is true.
            if (isReady(CCAtlasClient.this) && getBarLeyObserver(CCAtlasClient.this) != null) {
                getBarLeyObserver(CCAtlasClient.this).onStreamRemoved(stream);
            }

            // When the departed uid is this client's own aid, the server's record of that stream
            // is removed too.
            if (CCAtlasClient.this.interactBean.getAid() == uid) {
                getLiveApi(CCAtlasClient.this).removeAtlasStream(
                        CCAtlasClient.this.interactBean.getRoom().getRoomId(),
                        CCAtlasClient.this.interactBean.getUserId(), String.valueOf(uid),
                        getVideoBitrate(CCAtlasClient.this), CCAtlasClient.this.bandwidthMode,
                        System.currentTimeMillis(), null);
            }
            CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                    "[" + getFormattedTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: onUserOffline: " + uid);
        }

        // Every joined uid is added to mAllRemoteStreams and cachedStreams before the readiness
        // check. Streams that arrive before isBarLeyClass(true) are therefore kept, even though
        // the observer is not told.
        @Override
        public void onUserJoined(final int uid, int elapsed) {
            Log.i(TAG, "dbg---->onUserJoined: " + uid);
            Log.e("SwitchPlatform", "agora:onUserJoined");
            CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                    "[" + getFormattedTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: onUserJoined: " + String.valueOf(uid));

            CCStream stream = new CCStream();
            stream.setUserid(String.valueOf(uid));

            // uids shorter than ten digits belong to screen-share streams
            if (String.valueOf(uid).length() < 10) {
                // Stores the screen share's uid in remoteUserCount; onUserOffline resets it to 0.
                CCAtlasClient.this.remoteUserCount = uid;
                stream.setHasVideo(true);
                stream.setHasAudio(false);
                stream.setScreenStream(true);
                stream.setHasImprove(false);

                mAllRemoteStreams.add(stream);
                getOtherStreams(CCAtlasClient.this).add(stream);

                stream.setUserInfo(uid);

                if (!isReady(CCAtlasClient.this)) {
                    return;
                }
                if (getBarLeyObserver(CCAtlasClient.this) != null) {
                    getBarLeyObserver(CCAtlasClient.this).onStreamAdded(stream);
                }
            } else {
                // Key and value are both the uid, and onUserOffline removes the key.
                getErrorCounts(CCAtlasClient.this).put(uid, uid);
                stream.setRemoteIsLocal(false);
                stream.setHasVideo(true);
                stream.setHasAudio(true);
                stream.setScreenStream(false);
                stream.setHasImprove(false);

                stream.setUserInfo(uid);

                mAllRemoteStreams.add(stream);
                getOtherStreams(CCAtlasClient.this).add(stream);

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

    /**
     * Zego room events; loginZegoRoom installs this once login completes. onDisconnect reports
     * source 2 to serverListener, while socket disconnects report 3 to mServerListener.
     */
    public IZegoRoomCallback zegoRoomCallback = new IZegoRoomCallback() {
        @Override
        public void onDisconnect(int errorCode, String roomId) {
            if (CCAtlasClient.this.serverListener != null) {
                CCAtlasClient.this.serverListener.onDisconnect(2);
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

        // Type 2001 is handled as streams added and 2002 as streams deleted; every other type is
        // ignored. Stream ids must contain a hyphen, because parts[1] is read without a length
        // check.
        @Override
        public void onStreamUpdated(int type, ZegoStreamInfo[] streamInfos, String roomId) {
            Log.e("SwitchPlatform", "loginZegoRoom-onStreamUpdated\uff1a" + type);
            for (ZegoStreamInfo info : streamInfos) {
                // the second part of the stream id tells the stream kind: "1" screen share, "10" improve stream
                String[] parts = info.streamID.split("-");
                if (type == 2001) {
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                            "[" + getFormattedTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: onStreamUpdated: " + info.streamID);
                    CCStream stream = new CCStream();
                    stream.setUserid(info.userID);
                    // Screen share: video only. While the client is not ready, continue skips the
                    // shared onStreamAdded at the end of the branch chain.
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
                    // Reached only by the screen and improve branches, after their readiness and
                    // observer checks passed.
                    getBarLeyObserver(CCAtlasClient.this).onStreamAdded(stream);
                } else if (type == 2002) {
                    // The deleted stream is rebuilt from the event with the same classification
                    // rules and added to publishedStreams. Later subscribe attempts treat that
                    // entry as a removed stream.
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
                    getRemoteStreams(CCAtlasClient.this).add(stream);
                    if (isReady(CCAtlasClient.this) && getBarLeyObserver(CCAtlasClient.this) != null) {
                        getBarLeyObserver(CCAtlasClient.this).onStreamRemoved(stream);
                    }
                    try {
                        // If the deleted stream is this client's own Zego stream, its server
                        // record is removed. The catch also absorbs a null Zego stream id.
                        if (CCAtlasClient.this.interactBean != null
                                && CCAtlasClient.this.interactBean.getZegoStreamId().equals(info.streamID)) {
                            getLiveApi(CCAtlasClient.this).removeAtlasStream(
                                    CCAtlasClient.this.interactBean.getRoom().getRoomId(),
                                    CCAtlasClient.this.interactBean.getUserId(), info.streamID,
                                    getVideoBitrate(CCAtlasClient.this), CCAtlasClient.this.bandwidthMode,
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
     * Chooses the API server before login-style calls; serverDomain is not read. If a server url
     * is already set, it is kept and the callback succeeds at once. Otherwise the domestic default
     * is set and detect asks the server. This method never calls onFailure: the callback gets
     * success whether detect succeeds, fails or returns data that cannot be parsed.
     */
    public void changeServerDomain(String serverDomain, String areaCode, final String roomId, final CCAtlasCallBack<Void> callBack) {
        LiveApi api = LiveApi.Holder.instance;
        // Copies this client's timeouts into the shared LiveApi instance. publishTimeout becomes
        // its write timeout and requestTimeout becomes its read timeout.
        api.connectTimeout = connectTimeout;
        api.writeTimeout = publishTimeout;
        api.readTimeout = requestTimeout;
        if (LiveApi.serverUrl != null) {
            LiveApi current = LiveApi.Holder.instance;
            //维持原来的服务器地址
            current.setServerUrl(current.getServerUrl());
            this.postSuccess(callBack, null);
        } else {
            LiveApi.Holder.instance.setServerUrl("https://api.example/");
            apiClient.detect(roomId, new EasyCallback() {
                @Override
                public void onResponse(EasyCall call, EasyResponse response) {
                    try {
                        RoomDomain roomDomain = ParseUtil.parseRoomDomain(response.string());
                        JSONObject jsonObject = ParseUtil.getJsonObj(response.string());
                        // abroad stays 0 when the key is absent or null.
                        int abroad = 0;
                        if (!jsonObject.isNull("abroad")) {
                            abroad = ParseUtil.getJsonObj(response.string()).getInt("abroad");
                        }
                        // With an area code, the first dispatch bean whose area code matches
                        // decides. abroad 1 selects that bean's own domain as an https base with a
                        // trailing slash, abroad 0 keeps the domestic default, and no match leaves
                        // the default that was set above. Example: area code X with beans (Y,
                        // abroad 1) and (X, abroad 1, domain d) selects host d.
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
                        // The return skips the second success call below, which runs only when
                        // parsing threw JSONException or ApiException.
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
                    // A failed detect still reports success, so callers go on with the default
                    // server.
                    notifyCallbackSuccess(CCAtlasClient.this, callBack, null);
                }
            });
        }
    }

    public void setServiceDomain() {
        LiveApi.Holder.instance.initClient();
    }

    /**
     * Drops the local subscription entries for the stream. Only when there were entries does it
     * send an unsubscribe request, without waiting for the answer. The callback succeeds in every
     * case.
     */
    private synchronized void unsubscribeStream(CCStream stream, final CCAtlasCallBack<Void> callBack) {
        if (subscriptions.size() > 0) {
            for (int i = 0; i < subscriptions.size(); i++) {
                if (subscriptions.get(i).getStream().getStreamId().equals(stream.getStreamId())) {
                    subscriptions.remove(i);
                    Log.i(TAG, "dbg---->unsubcribe: ");
                }
            }
            LiveApi api = this.apiClient;
            String roomId = interactBean.getRoom().getRoomId();
            String userId = interactBean.getUserId();
            String streamId = stream.getStreamId();
            long now = System.currentTimeMillis();
            EasyCall call = api.client.createCall("api/atlas/stream/unsubscribe",
                    api.buildOptions("api/atlas/stream/unsubscribe",
                            api.buildAtlasStreamParamsNoResolution(roomId, userId, streamId, mVideoBitrate, bandwidthMode, now)));
            // Enqueued with a null callback, so the response is never inspected. The call is still
            // tracked for cancelAllRequest.
            call.enqueue(null);
            pendingCalls.add(call);
        }
        postSuccess(callBack, null);
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                "[" + getTime(System.currentTimeMillis()) + "]: unsubscribe: OK");
    }

    /**
     * SyncMessageCallback reads this for list_sync messages. setUserSyncMessageListener sets it
     * together with userSyncMessageListener.
     */
    public OnUserSyncMessageListener userSyncListener;

    /**
     * One-shot marker. disableAudio, enableAudio and enableAudioNotUpdate set it. The next
     * allow_audio update for this user in applyUserAudioSetting clears it and returns without
     * touching the engine or the listener.
     */
    public boolean audioDisabled = false;

    /**
     * 是否是前置摄像头
     */
    public boolean frontCamera = true;

    /**
     * Live flag: 1 while the class is live, 0 otherwise. startLive, startLive2 and
     * startlivelistener set 1, stopLive and stoplistener set 0, and isRoomLive compares against 1.
     */
    public int connectCount2;

    /**
     * 分辨率参数
     */
    public int currentResolutionValue = 480;

    /**
     * While this is true and drawEnabled is false, applyUserAudioSetting and handleUserSetting
     * report audio and video as off to mediaListener, whatever the setting says.
     */
    public boolean published = false;

    /**
     * Token stored by requestCallbackToken through setChatId.
     */
    public String chatId = "";

    public boolean drawEnabled = false;

    /**
     * 是否启用预览铺满
     */
    public boolean listening = true;

    /**
     * Zego subscribe callbacks keyed by stream id. playStream fills it and leave clears it.
     */
    public final HashMap<Object, CCAtlasCallBack> callbackMap = new HashMap<>();

    public boolean leaving = false;

    /**
     * Keeps the Zego player callback from being installed more than once; leave resets it on the
     * Zego path.
     */
    public boolean playerCallbackSet = false;

    /**
     * Users checked by handleUserUpdate. It becomes null after a lianmai status update succeeds.
     */
    public ArrayList<CCUser> kpUsers = null;

    public OnSwitchSpeak switchSpeakListener;

    /**
     * 1：声网，2：即构，其他：CCStream推拉流
     */
    public int engineType = 0;

    /**
     * Pushes camera, preview mode, encode size, frame rate and bitrate into the Zego config.
     * Resolutions 240, 480 and 720 pick entries 0, 1 and 2 of the size tables; any other value
     * keeps entry 0.
     */
    private void applyVideoConfig(int resolution, int fps, int bitrate) {
        ZGConfigHelper.sharedInstance().setFrontCam(frontCamera);

        // listening selects preview mode 0 and false selects 1, the same choice setSubRender and
        // setAppOrientation make.
        if (listening) {
            ZGConfigHelper.sharedInstance().setPreviewViewMode(0);
        } else {
            ZGConfigHelper.sharedInstance().setPreviewViewMode(1);
        }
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
        // Portrait swaps the pair. For 480 in portrait, the height table value is passed as the
        // width and the width value as the height.
        if (landscape) {
            ZGConfigHelper.sharedInstance().setPublishResolution(videoEncodeWidth, videoEncodeHeight);
        } else {
            ZGConfigHelper.sharedInstance().setPublishResolution(videoEncodeHeight, videoEncodeWidth);
        }
        ZGConfigHelper.sharedInstance().setPublishVideoFps(fps);
        // Multiplied by 1000, so a bitrate of 500 from resolveBitrate is sent as 500000.
        ZGConfigHelper.sharedInstance().setVideoBitrate(bitrate * 1000);
    }

    /**
     * Starts the live session for the room; it is reached through startLiveWithCallback. The
     * request always passes 1 whatever type is. On a response, the live flag is set, the optional
     * liveId is stored, breakLeaveFlag is raised and success is posted. Presenters and assistants
     * then also send the base info report.
     */
    private void startLive2(int type, CCAtlasCallBack<Void> cb) {
        EasyCall call = apiClient.startLive(interactBean.getRoom().getRoomId(), channelId, 1, new EasyCallback() {
            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                String responseStr = response.string();
                try {
                    // Marks the room live before the body is parsed, so isRoomLive turns true even
                    // if parsing then fails.
                    connectCount2 = 1;
                    JSONObject jsonObj = ParseUtil.getJsonObj(responseStr);

                    // liveId is optional; when it is absent, the bean keeps its previous value.
                    if (CCAtlasClient.this.interactBean != null && !jsonObj.isNull("liveId")){
                        CCAtlasClient.this.interactBean.setLiveId(jsonObj.optString("liveId"));
                    }
                    if(CCAtlasClient.this.interactBean != null){
                        CCAtlasClient.this.interactBean.setLiveId(CCAtlasClient.this.interactBean.getLiveId());
                    }

                    // Makes leaveRoom call breakAtlasStream on the next leave.
                    CCAtlasClient.this.breakLeaveFlag = true;
                    // Success is posted before the report. An exception in the report step can
                    // therefore still send failure 260 to the same callback afterwards.
                    notifyCallbackSuccess(CCAtlasClient.this, cb, null);

                    // 只有老师和助教上报直播信息
                    if (CCAtlasClient.this.interactBean != null
                            && (CCAtlasClient.this.interactBean.getUserRole().equals("presenter")
                            || CCAtlasClient.this.interactBean.getUserRole().equals("assistant"))){

                        ReportApi reportApi = CCAtlasClient.this.apiProvider;
                        String roomId = CCAtlasClient.this.interactBean.getRoom().getRoomId();
                        String userId = CCAtlasClient.this.interactBean.getUserId();
                        String liveId = CCAtlasClient.this.interactBean.getLiveId();
                        String isp = CCAtlasClient.this.interactBean.getIsp();
                        String resolution = CCAtlasClient.this.resolutionSize;
                        String bitrate = CCAtlasClient.this.interactBean.getPresenterBitrate() + "";
                        String deviceInfo = SysUtils.getSystemInfo();
                        String uploadURL = CCAtlasClient.this.interactBean.getChatURL();
                        boolean hasReadPhoneStatePermission = false;
                        hasReadPhoneStatePermission = SysUtils.checkAudioPermission(CCAtlasClient.this.context);
                        CCAtlasClient.this.interactBean.getLiveToken();
                        reportApi.reportBaseInfo(roomId,userId, liveId, isp, resolution, bitrate, deviceInfo,
                                uploadURL, true, hasReadPhoneStatePermission , SysUtils.getVerName(CCAtlasClient.this.context), CCAtlasClient.this.interactBean.getUserRole(), defaultCallback);
                    }
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                            "[" + getTime(System.currentTimeMillis()) + "]: startLive: " + response.string());
                } catch (Exception e) {
                    reportFailure(CCAtlasClient.this, 260, e.getMessage(), cb);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }

            @Override
            public void onFailure(EasyCall call, Throwable t) {
                reportFailure(CCAtlasClient.this, 260, t.getMessage(), cb);
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                        "[" + getTime(System.currentTimeMillis()) + "]: startLive: " + t);
            }
        });
        pendingCalls.add(call);
    }

    /**
     * Posts the failure to the main thread, and a null callback makes it do nothing. Code 260 is
     * used for network and parse failures throughout this class.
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
     * SubscribeCallBack, which checks the stream against the room state.
     */
    private void playStream(final CCStream stream, CCAtlasCallBack<CCStream> callback) {
        switch (engineType) {
            case 1:
                // Unmutes both remote tracks of this uid; removeStream mutes them again.
                workerThread.getRtcEngine().muteRemoteVideoStream(stream.getUserInfo(), false);
                workerThread.getRtcEngine().muteRemoteAudioStream(stream.getUserInfo(), false);
                final SurfaceView surfaceV = RtcEngine.CreateRendererView(context);
                surfaceViews.put(stream.getUserInfo(), surfaceV);
                // With listening set, every stream fits. Otherwise camera streams fill and crop
                // (HIDDEN) and screen shares still fit.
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
                // Success is posted right after binding. The Agora path reports no later failure
                // for this subscription.
                postSuccess(callback, stream);
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                        "[" + getTime(System.currentTimeMillis()) + "]: 声网subscribe:  " + "订阅流id：" + stream.getUserInfo());
                break;
            case 2:
                // The stream goes into localStreams and its callback into callbackMap before
                // playback starts, so the shared player callback can find the stream by id.
                final SurfaceView mSurfaceView = CreateZegoView(context);

                surfaceViews.put(stream.getStreamId(),mSurfaceView);
                stream.setSurfaceView(mSurfaceView);
                localStreams.add(stream);
                callbackMap.put(stream.getStreamId(),callback);
                // The player callback is installed only once. Its anonymous class captures the
                // callback of the subscribe that installed it, and later play failures are
                // reported to that same callback.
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
                            // A width of 0 is ignored. With listening set, every stream plays in
                            // mode 0; otherwise a second id part containing the digit 1 picks mode
                            // 0 and any other picks mode 1. For example, x-1 and x-10 both contain
                            // 1 and get mode 0, while x-2 gets mode 1.
                            if (i1 != 0) {
                                if (isPreviewFill(CCAtlasClient.this)) {
                                    ZGConfigHelper.sharedInstance().setPlayViewMode(0, streamID);
                                } else {
                                    try {
                                        String[] split = streamID.split("-");
                                        // An id without a hyphen makes split[1] throw. The catch
                                        // below absorbs it and the play mode stays as it was.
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
                // Success is posted only when startPlaying accepts the request; a false return
                // posts nothing here.
                boolean startPlaySuccess = ZGPlayHelper.sharedInstance().startPlaying(stream.getStreamId(), mSurfaceView);
                if (startPlaySuccess) {
                    postSuccess(callback,stream);
                }
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                        "[" + getTime(System.currentTimeMillis()) + "]: startPlaying:  " + startPlaySuccess+"surfaceV:"+mSurfaceView);

                break;
            default:
                // The CCStream path sends no server request and goes straight to the room-state
                // checks in SubscribeCallBack.
                new SubscribeCallBack(callback).onSuccess(stream);
                break;
        }
    }

    /**
     * RoomContextListener calls this for this client's own online entry. It looks up the same user
     * id in kpUsers and replays that saved state to the server: a positive custom value through
     * updateCustomStatus, and lianmai status 1, 2 or 4 through updateLianmaiStatus. Status 3 sends
     * nothing, and a null kpUsers makes the call do nothing.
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
                                Log.i(TAG, "dbg---->onSuccess: ");
                            }

                            @Override
                            public void onFailure(int code, String msg) {

                            }
                        });
                    }

                    if (ccUser.getLianmaiStatus() == 3) {
                    } else if (ccUser.getLianmaiStatus() == 1 || ccUser.getLianmaiStatus() == 2 || ccUser.getLianmaiStatus() == 4){
                        String roomId = interactBean.getRoom().getRoomId();
                        String userId = interactBean.getUserId();
                        int lianmaiStatus = ccUser.getLianmaiStatus();
                        apiClient.updateLianmaiStatus(roomId, userId, String.valueOf(lianmaiStatus), null, new EasyCallback() {
                            @Override
                            public void onResponse(EasyCall call, EasyResponse response) {
                                // Once the server has accepted the status, the saved list is
                                // discarded, so the next room context replays nothing.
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
     * Applies an allow_audio or reset setting. Only this client's own entry changes the engine,
     * but the listener hears the result for every user, with isSupport as its third argument.
     */
    private void applyUserAudioSetting(UserSettingResult user, boolean isSupport) {
        if (interactBean != null && interactBean.getUserId() != null && interactBean.getUserId().equals(user.getUserId())) {
            // Consumes the one-shot audioDisabled marker. The whole update is skipped, including
            // the listener call, and the marker is cleared.
            if (audioDisabled) {
                audioDisabled = false;
                return;
            }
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

        // While published and drawing is disabled, audio is reported as off whatever the setting
        // says.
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

    public static boolean isLeaving(CCAtlasClient ccAtlasClient){
        return ccAtlasClient.leaving;
    }

    public static int getStatus(CCAtlasClient ccAtlasClient){
        return ccAtlasClient.bandwidthMode;
    }

    /**
     * Returns publishedStreams, which holds the streams Zego reported as deleted.
     */
    public static CopyOnWriteArrayList getRemoteStreams(CCAtlasClient ccAtlasClient){
        return ccAtlasClient.publishedStreams;
    }

    public static int getVideoResolution(CCAtlasClient ccAtlasClient){
        return ccAtlasClient.currentResolutionValue;
    }

    public static void resetClient(CCAtlasClient ccAtlasClient){
        ccAtlasClient.clearStream();
    }

    /**
     * Readiness check used before barLeyClientObserver is notified. It returns audioMuted, which
     * isBarLeyClass sets.
     */
    public static boolean isReady(CCAtlasClient ccAtlasClient){
        return ccAtlasClient.audioMuted;
    }

    /**
     * Returns listening, which decides fit versus fill rendering.
     */
    public static boolean isPreviewFill(CCAtlasClient ccAtlasClient){
        return ccAtlasClient.listening;
    }

    public static Map getErrorCounts(CCAtlasClient ccAtlasClient){
        return ccAtlasClient.errorCounts;
    }

    /**
     * Returns localStreams, the streams being played.
     */
    public static CopyOnWriteArrayList getPlayStreams(CCAtlasClient ccAtlasClient){
        return ccAtlasClient.localStreams;
    }

    /**
     * Returns cachedStreams.
     */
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
     * Writes the live flag that isRoomLive reads: 1 for live, 0 for stopped.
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

    /**
     * Forwards to updateDocument, which takes room id, user id and then two values sent as the
     * lianmai status fields. username therefore lands in the docId slot and userrole in the name
     * slot.
     */
    public static void registerUser(CCAtlasClient ccAtlasClient, String roomid, String userid, String username, String userrole, CCAtlasCallBack callback){
        ccAtlasClient.updateDocument(roomid,userid,username,userrole,callback);
    }

    public static void runOnUi(CCAtlasClient ccAtlasClient, Runnable action){
        ccAtlasClient.runOnUiThread(action);
    }

    public static void handleResponse(CCAtlasClient ccAtlasClient, EasyResponse response){
        ccAtlasClient.parseCityResponse(response);
    }

    /**
     * Forwards to fetchLegacyToken, whose body is empty, so the callback passed here is never
     * called.
     */
    public static void fetchData(CCAtlasClient ccAtlasClient, String userId, CCAtlasCallBack callback){
        ccAtlasClient.fetchLegacyToken(userId,callback);
    }

    public static void reportFailure(CCAtlasClient ccAtlasClient,final int code, final String msg, final CCAtlasCallBack cb){
        ccAtlasClient.notifyFailure(code,msg,cb);
    }

    /**
     * Forwards to requestToken. topic is the region, index is the autoCreate flag and size is the
     * type.
     */
    public static void reportError(CCAtlasClient ccAtlasClient,String topic, int index, String size, CCAtlasCallBack callback){
        ccAtlasClient.requestToken(topic,index,size,callback);
    }

    /**
     * Forwards to joinAgoraChannel.
     */
    public static void stopLive3(CCAtlasClient ccAtlasClient,CCAtlasCallBack callback){
        ccAtlasClient.joinAgoraChannel(callback);
    }

    /**
     * Forwards to unsubscribeStream.
     */
    public static void subscribeStream(CCAtlasClient ccAtlasClient,CCStream ccStream ,CCAtlasCallBack callback){
        ccAtlasClient.unsubscribeStream(ccStream,callback);
    }

    /**
     * Forwards to initZegoSdk. sign is the Zego user id, appId is the app id and the userId bytes
     * are the token.
     */
    public static void uploadBytes(CCAtlasClient ccAtlasClient,String sign, long appId, byte[] userId,CCAtlasCallBack callback){
        ccAtlasClient.initZegoSdk(sign,appId,userId,callback);
    }

    /**
     * Forwards to loginZegoRoom. resolution is used as the room id, customMessage as the user id
     * and bandwidthMode as the role.
     */
    public static void joinChannel2(CCAtlasClient ccAtlasClient,String resolution, String customMessage, int bandwidthMode, final OnCCJoinCallBack callback){
        ccAtlasClient.loginZegoRoom(resolution,customMessage,bandwidthMode,callback);
    }

    /**
     * Forwards to startLive2.
     */
    public static void startLiveWithCallback(CCAtlasClient ccAtlasClient,int i, CCAtlasCallBack callback){
        ccAtlasClient.startLive2(i,callback);
    }

    public static void notifyCallbackSuccess(CCAtlasClient ccAtlasClient, CCAtlasCallBack callback, Object result){
        ccAtlasClient.postSuccess(callback,result);
    }

    public int errorCount = 0;

    public boolean publishing = false;

    public boolean audioSwitching = false;

    public OnUserRoomStatus userRoomStatusListener;

    /**
     * 解析city信息
     *
     * @param EasyResponse
     */
    private void parseCityResponse(EasyResponse EasyResponse) {
        try {
            String  result = EasyResponse.string();
            Log.i(TAG, "initdispatch: " + result);

            // cityBean is replaced only after the body has been read, so a failed read keeps the
            // previous bean.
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
        // Requests a new room token for the region. On result OK the token goes to fetchData,
        // which reaches the empty fetchLegacyToken, so that path never calls the callback. Any
        // other result reports 260, and a body that is not JSON is only printed, with no callback.
        ObjectHelper.requireNonNull(region, "region == null");
        EasyCall call = apiClient.createAtlasToken(interactBean.getRoom().getRoomId(), channelId, region, autoCreate, type,

                new EasyCallback() {
                    @Override
                    public void onFailure(EasyCall EasyCall, Throwable throwable) {
                        CollectCrashToFile instance = CollectCrashToFile.getInstance();
                        StringBuilder builder = new StringBuilder("[");
                        instance.writeTxtToFile("CCApi.log", builder.append(getTime(System.currentTimeMillis())).append("]: createToken: ").append(throwable.getMessage()).toString());
                        CCAtlasClient.reportFailure(CCAtlasClient.this, 260, throwable.getMessage(), callback);
                    }

                    @Override
                    public void onResponse(EasyCall EasyCall, EasyResponse EasyResponse) {
                        String  result = EasyResponse.string();
                        try {
                            JSONObject root = new JSONObject(result);
                            String  status = root.getString("result");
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
        // The context call above caps the log size at 10 * 1024 * 1024 bytes and may pass a null
        // folder when external storage is not writable. Init code 0 posts success with the text 0;
        // any other code posts failure 8003 with the code as the message.
        ZGBaseHelper.sharedInstance().initZegoSDK(Appclass, token, false, new IZegoInitSDKCompletionCallback() {
            @Override
            public void onInitSDK(int i) {
                if (i == 0) {
                    LogUtil.i("zego", "初始化zegoSDK成功");
                    CCAtlasClient.notifyCallbackSuccess(CCAtlasClient.this, callBack, "" + i);

                } else {
                    LogUtil.i("zego", "初始化sdk失败 错误码 :" + i);
                    CCAtlasClient.reportFailure(CCAtlasClient.this, 8003, "" + i, callBack);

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
        // Logs into a Zego room. The room callback is installed when login completes, whatever the
        // result. Streams already in the room are classified the same way as in onStreamUpdated
        // and stored, but the observer is not told here; setSubscribeRemoteStreams replays them
        // later. The callback is called directly, not through the main-thread helpers.
        Log.e("SwitchPlatform", "loginZegoRoom");
        // A false return from loginRoom reports failure 8003 right away.
        if (!ZGBaseHelper.sharedInstance().loginRoom(roomid, userId, user_role, new IZegoLoginCompletionCallback() {
            @Override
            public void onLoginCompletion(int com, ZegoStreamInfo[] results) {
                Log.e("SwitchPlatform", "loginZegoRoom-com：" + com);
                ZGBaseHelper.sharedInstance().setZegoRoomCallback(CCAtlasClient.this.zegoRoomCallback);
                if (com == 0) {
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
                            stream.setRemoteIsLocal(false);
                            stream.setHasVideo(true);
                            stream.setHasAudio(true);
                            stream.setScreenStream(false);
                            stream.setHasImprove(false);
                        }

                        stream.setStreamId(info.streamID);
                        CCAtlasClient.this.mAllRemoteStreams.add(stream);
                        CCAtlasClient.getOtherStreams(CCAtlasClient.this).add(stream);
                    }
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
        // Requests a viewer token. The token is stored in sessionId and returned together with the
        // user id. The call is not kept in pendingCalls, so cancelAllRequest cannot cancel it.
        ObjectHelper.requireNonNull(userid, "userid == null");
        ObjectHelper.requireNonNull(roomid, "roomid == null");
        ObjectHelper.requireNonNull(name, "name == null");
        apiClient.createRoomToken(userid, roomid, name, role, new EasyCallback() {
            @Override
            public void onFailure(EasyCall EasyCall, Throwable throwable) {
                CollectCrashToFile instance = CollectCrashToFile.getInstance();
                StringBuilder builder = new StringBuilder("[");
                instance.writeTxtToFile("CCApi.log", builder.append(getTime(System.currentTimeMillis())).append("]: getAuditToken: ").append(throwable.getMessage()).toString());
                CCAtlasClient.reportFailure(CCAtlasClient.this, 260, throwable.getMessage(), callback);
            }

            @Override
            public void onResponse(EasyCall EasyCall, EasyResponse EasyResponse) {
                try {
                    JSONObject jsonObj = ParseUtil.getJsonObj(EasyResponse.string());
                    jsonObj.getString("result");
                    JSONObject data = jsonObj.getJSONObject("data");
                    CCAtlasClient.this.sessionId = data.getString("token");
                    String  userId = data.getString("userid");

                    CCAuditTokenBean auditTokenBean = new CCAuditTokenBean();
                    auditTokenBean.setToken(CCAtlasClient.this.sessionId);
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
        // Requests a playback token, stores it as chatId and returns it with the chat host and the
        // template. Like requestAuditToken, the call is not tracked in pendingCalls.
        ObjectHelper.requireNonNull(userid, "userid == null");
        ObjectHelper.requireNonNull(roomid, "roomid == null");
        apiClient.createRoomTokenWithLive(userid, roomid, classid, recordid, role, expand, new EasyCallback() {
            @Override
            public void onFailure(EasyCall EasyCall, Throwable throwable) {
                CCAtlasClient.reportFailure(CCAtlasClient.this, 260, throwable.getMessage(), callback);
            }

            @Override
            public void onResponse(EasyCall EasyCall, EasyResponse EasyResponse) {
                try {
                    JSONObject jsonObj = ParseUtil.getJsonObj(EasyResponse.string());
                    jsonObj.getString("result");
                    JSONObject data = jsonObj.getJSONObject("data");
                    CCAtlasClient.setChatId(CCAtlasClient.this, data.getString("token"));
                    String  chatHost = data.getString("chatHost");
                    String  templateInfo = data.getString("template");
                    CCAtlasClient.setChatId(CCAtlasClient.this, data.getString("token"));
                    CCCallbackToken auditTokenBean = new CCCallbackToken();
                    auditTokenBean.setToken(CCAtlasClient.this.chatId);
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
        // Ends the live session for presenter (0) and assistant (4): switchStopLive runs first,
        // then unpublish2 through callUnpublish. Other roles only unpublish. With a null callback,
        // presenter and assistant still send switchStopLive but nothing after it runs, and other
        // roles do nothing at all. checkSdkInitialized only prints a trace and never stops this
        // method.
        checkSdkInitialized();
        if (interactBean == null) {
            return;
        }
        CCAtlasCallBack<Void> callback1;
        if (role == 0) {
            errorCount = 2;
            callback1 = new CCAtlasCallBack<Void>() {
                @Override
                public void onSuccess(Void obj) {
                    if (callback != null) {
                        CCAtlasClient.this.videoEnabled = true;
                        Log.i(TAG, "dev--->stop-->onSuccess: ");
                        CCAtlasClient.callUnpublish(CCAtlasClient.this, callback);
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    // If stopping the live session fails, the presenter leaves the Agora channel
                    // and the caller still gets success. videoEnabled set to false marks that this
                    // path was taken.
                    if (callback != null) {
                        Log.i(TAG, "dev---->stop--->onFailure: ");
                        if (CCAtlasClient.this.workerThread != null) {
                            CCAtlasClient.this.workerThread
                                    .leaveChannel(CCAtlasClient.this.workerThread.getEngineConfig().mChannel);
                        }
                        CCAtlasClient.this.videoEnabled = false;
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
                    // An assistant whose stop fails is also reported as successful, without
                    // unpublishing.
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
        // Posts even when already on the main thread, so the callback always runs later and never
        // inside this call.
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

        // Only the first online user who is not in joinUsers is reported. For example, an old list
        // of A and B with A, B, C and D online reports only C. The check relies on CCUser equality
        // through contains.
        for (CCUser user : mRoomContext.getOnLineUsers()) {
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
        // Records a new audio permission (type 0) or video permission (other types) for this
        // client, both in interactBean and in its online entry. The listener's third argument is
        // false only while RoomSettingListener is switching audio for the whole room.
        try {
            if (type == 0) {
                interactBean.getUserSetting().setAllowAudio(isOpen);
                if (mediaListener != null) {
                    mediaListener.onAudio(interactBean.getUserId(), isOpen, !audioSwitching);
                }
            } else {
                interactBean.getUserSetting().setAllowVideo(isOpen);
                if (mediaListener != null) {
                    mediaListener.onVideo(interactBean.getUserId(), isOpen, !audioSwitching);
                }
            }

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

        // Sends an allow_audio change for publishId through updateUserSetting, which receives the
        // flag separately.
        JSONObject jo = new JSONObject();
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

        // Same pattern, with changed set to allow_assistant and the target's role string added.
        JSONObject jo = new JSONObject();
        jo.put("changed", "allow_assistant");
        jo.put("role", role);

        updateUserSetting(jo, opened, userId);

    }

    /**
     * Grants or revokes teacher rights on the document for a user, with the role the user has.
     */
    private void sendAuthTalker(boolean auth, String userId, String role) throws JSONException {
        JSONObject jo = new JSONObject();
        jo.put("changed", "setup_teacher");
        jo.put("role", role);

        updateUserSetting(jo, auth, userId);
    }

    /**
     * Sends an undo of a draw operation on the document.
     */
    private void sendUndoMessage(String userId, String sessionId, int type, String id, String data, String time) throws JSONException {
        // time is whole seconds since the live start given in time. For example, a clock of
        // 1,000,000 ms and time 940000 give 60. A non-numeric time throws NumberFormatException,
        // which is not a JSONException and so reaches undo's caller.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "draw");
        jsonObject.put("time", (System.currentTimeMillis() - Long.valueOf(time)) / 1000);
        JSONObject value = new JSONObject();
        value.put("userid", userId);
        value.put("sessionid", sessionId);
        value.put("type", type);
        value.put("id", id);
        value.put("data", data);
        jsonObject.put("value", value);
        emit("draw", jsonObject.toString());
    }

    public static boolean callSendSwitchPlatform(CCAtlasClient client, String first, String second, String third, String fourth) {
        return client.sendSwitchPlatform(first, second, third, fourth);
    }

    public static boolean setPublishing(CCAtlasClient client, boolean publishing) {
        client.publishing = publishing;
        return publishing;
    }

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
        client.dealWithMsg(message);
    }

    public static void callRemoveUser(CCAtlasClient client, String userId, CCAtlasCallBack<Void> back) {
        client.sendRoomRequest(userId, back);
    }

    @Deprecated
    private synchronized void processStream(CCStream stream, CCAtlasCallBack<CCStream> back) {}

    /**********************
     * 以下为数据中心内部回调
     *****************************/

    //让其他老师和助教下麦，成功后更新自己的发言状态
    private void muteOtherSpeakers(final CCUser cuser) {
        // Asks the server to take down every other online presenter or assistant. Each success
        // re-announces this client's own stream, using the Agora aid after setResolution 1 or the
        // Zego stream id, followed by a speak status report; the CCStream path calls publish
        // instead. With two such users online, the re-announcement runs twice.
        for (CCUser luser : mRoomContext.getOnLineUsers()) {
            if (!luser.getUserId().equals(cuser.getUserId())) {//不是自己
                if (luser.getUserRole() == 0) {//老师

                    teacherDownSpeak(luser.getUserId(), new CCAtlasCallBack<Void>() {
                        @Override
                        public void onSuccess(Void obj) {
                            if (CCAtlasClient.this.engineType == 1) {
                                CCAtlasClient.setResolution(CCAtlasClient.this, 1);
                                CCAtlasClient.getLiveApi(CCAtlasClient.this)
                                        .addAtlasStream(CCAtlasClient.this.interactBean.getRoom().getRoomId(), CCAtlasClient.this.interactBean.getUserId(),
                                        String.valueOf(CCAtlasClient.this.interactBean.getAid()),
                                        CCAtlasClient.getVideoBitrate(CCAtlasClient.this), CCAtlasClient.getStatus(CCAtlasClient.this),
                                        CCAtlasClient.getVideoResolution(CCAtlasClient.this), System.currentTimeMillis(), null);
                                CCAtlasClient.this.assistantUpdateSpeakStatus(CCAtlasClient.this.interactBean.getUserId(),
                                        CCAtlasClient.this.interactBean.getRoom().getRoomId(), "1",
                                        String.valueOf(CCAtlasClient.this.interactBean.getAid()),
                                        new PublishStatusCallback(CCAtlasClient.this));
                            } else if (CCAtlasClient.this.engineType == 2) {
                                CCAtlasClient.getLiveApi(CCAtlasClient.this)
                                        .addAtlasStream(CCAtlasClient.this.interactBean.getRoom().getRoomId(), CCAtlasClient.this.interactBean.getUserId(),
                                        CCAtlasClient.this.interactBean.getZegoStreamId(),
                                        CCAtlasClient.getVideoBitrate(CCAtlasClient.this), CCAtlasClient.getStatus(CCAtlasClient.this),
                                        CCAtlasClient.getVideoResolution(CCAtlasClient.this), System.currentTimeMillis(), null);
                                CCAtlasClient.this.assistantUpdateSpeakStatus(CCAtlasClient.this.interactBean.getUserId(),
                                        CCAtlasClient.this.interactBean.getRoom().getRoomId(), "1",
                                        CCAtlasClient.this.interactBean.getZegoStreamId(),
                                        new PublishStatusCallback(CCAtlasClient.this));
                            } else {
                                CCAtlasClient.this.publish(CCAtlasClient.isLeaving(CCAtlasClient.this), new PublishStatusCallback(CCAtlasClient.this));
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
                            if (CCAtlasClient.this.engineType == 1) {
                                CCAtlasClient.setResolution(CCAtlasClient.this, 1);
                                CCAtlasClient.getLiveApi(CCAtlasClient.this)
                                        .addAtlasStream(CCAtlasClient.this.interactBean.getRoom().getRoomId(), CCAtlasClient.this.interactBean.getUserId(),
                                        String.valueOf(CCAtlasClient.this.interactBean.getAid()),
                                        CCAtlasClient.getVideoBitrate(CCAtlasClient.this), CCAtlasClient.getStatus(CCAtlasClient.this),
                                        CCAtlasClient.getVideoResolution(CCAtlasClient.this), System.currentTimeMillis(), null);
                                CCAtlasClient.this.assistantUpdateSpeakStatus(CCAtlasClient.this.interactBean.getUserId(),
                                        CCAtlasClient.this.interactBean.getRoom().getRoomId(), "1",
                                        String.valueOf(CCAtlasClient.this.interactBean.getAid()),
                                        new PublishStatusCallback(CCAtlasClient.this));
                            } else if (CCAtlasClient.this.engineType == 2) {
                                CCAtlasClient.getLiveApi(CCAtlasClient.this)
                                        .addAtlasStream(CCAtlasClient.this.interactBean.getRoom().getRoomId(), CCAtlasClient.this.interactBean.getUserId(),
                                        CCAtlasClient.this.interactBean.getZegoStreamId(),
                                        CCAtlasClient.getVideoBitrate(CCAtlasClient.this), CCAtlasClient.getStatus(CCAtlasClient.this),
                                        CCAtlasClient.getVideoResolution(CCAtlasClient.this), System.currentTimeMillis(), null);
                                CCAtlasClient.this.assistantUpdateSpeakStatus(CCAtlasClient.this.interactBean.getUserId(),
                                        CCAtlasClient.this.interactBean.getRoom().getRoomId(), "1",
                                        CCAtlasClient.this.interactBean.getZegoStreamId(),
                                        new PublishStatusCallback(CCAtlasClient.this));
                            } else {
                                CCAtlasClient.this.publish(CCAtlasClient.isLeaving(CCAtlasClient.this), new PublishStatusCallback(CCAtlasClient.this));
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
     * Forwards Zego live events to the registered CCLiveEventCallBack; loginZegoRoom installs it.
     * The callback is looked up on every event, so one set later is still used.
     */
    public class ZegoLiveForwarder implements CCLiveEventCallBack {

        @Override
        public void onLiveEvent(int type, HashMap<String, String> hashMap) {
            if (CCAtlasClient.getLiveEventCallBack(CCAtlasClient.this) != null) {
                CCAtlasClient.getLiveEventCallBack(CCAtlasClient.this).onLiveEvent(type, hashMap);
            }
        }
    }

    public String channelName;

    public String extraInfo;

    public int recorderStatus = 0;

    public boolean mediaPublishing = false;

    /**
     * True between a successful start live and a stop live. While it is true, leaveRoom breaks the
     * server stream before disconnecting.
     */
    public boolean breakLeaveFlag = false;

    /**
     * Password from joinAudit, used as the session id in buildChatUrlWithSession.
     */
    public String auditRoomId = "";

    public String agoraToken = "";

    public int frameRate = 60;

    public int maxRetries2 = 2;

    public InnerListener innerListener;

    /**
     * Wraps a caller's callback on the CCStream removal path. The stream leaves localStreams only
     * after the unsubscribe succeeded, and failures pass through unchanged.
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
     * Video counterpart of applyUserAudioSetting. Here the one-shot marker is mediaPublishing,
     * which enableVideo and enableVideoNotUpdate set. Only this client's own entry changes the
     * engine, and the listener hears the result for every user, with allowFlag as the third
     * argument.
     */
    private void handleUserSetting(UserSettingResult result, boolean allowFlag) {
        if (interactBean != null && interactBean.getUserId() != null && interactBean.getUserId().equals(result.getUserId())) {
            // Consumes the marker and returns before the listener call, so this update is not
            // reported.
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
        // As in the audio path, video is reported as off while published with drawing disabled.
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
     * Sends switchStopLive for the room; only stopSession calls it. Success is posted once the
     * body parses, and a parse exception or a transport failure reports 260.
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
                            notifyFailure(260, e.getMessage(), callback);
                        }

                    }

                    @Override
                    public void onFailure(EasyCall easyCall, Throwable e) {
                        notifyFailure(260, e.getMessage(), callback);
                        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: stopLive: " +
                                e.getMessage());
                    }
                });
        pendingCalls.add(call);
    }

    @Deprecated
    private void queryInteract(String token, CCAtlasCallBack<CCInteractBean> callback) {

    }

    /**
     * Builds a type 10 draw message for one stroke and emits it on the draw event; time is seconds
     * since timeStr. sendEraser is the public entry that fills these slots.
     */
    private void sendDraw(String viewername, String viewerid, String name, int page, String docid, int width, int height, String color,
            double thickness, ArrayList<LinePoint> draw, String drawid, String timeStr) throws JSONException {

        JSONObject obj = new JSONObject();
        obj.put("action", "draw");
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
        // JSONObject.put throws for NaN or infinite doubles. The catch leaves thickness out rather
        // than dropping the whole message.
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
     * Sends two values through updateLianmaiStatus. The callback is called directly rather than
     * through the main-thread helpers, and a null callback is allowed.
     */
    private void updateDocument(String roomid, String userid, String docId, String name, CCAtlasCallBack<Void> callBack) {
        apiClient.updateLianmaiStatus(roomid, userid, docId, name, new EasyCallback() {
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
        if (mRoomContext != null && mRoomContext.getOnLineUsers() != null && users != null && users.size() > 0) {
            for (CCUser user : users) {
                // Compares against the current online list. RoomContextListener passes the
                // previous snapshot, so with A, B and C before and A and C now online, B is
                // reported.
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
     * Sends an allow_video change for userId. setAllowDraw2 and setAllowChat2 below follow the
     * same pattern and add the target's role string.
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
     * Reports a play stream level to the report server. Any failure, including a missing bean,
     * ends in the catch without effect.
     */
    private void reportStreamStatus(int playStreamLevel) {
        try {
            apiProvider.reportError(interactBean.getRoom().getRoomId(), interactBean.getUserId(), interactBean.getLiveId(),
                    "" + playStreamLevel, interactBean.getUserRole(), feedbackCallback);
        } catch (Exception e) {
           e.toString();
        }
    }

    /**
     * Stops playing a remote stream. Agora mutes the uid's audio and video, and Zego stops
     * playback when the stream has an id; both then drop the stream from localStreams and post
     * success. The CCStream path instead unsubscribes and lets StopStreamCallBack drop the stream
     * once that succeeds.
     */
    private void removeStream(CCStream stream, CCAtlasCallBack<Void> callback) {

        if (engineType == 1) {
            workerThread.getRtcEngine().muteRemoteAudioStream(stream.getUserInfo(), true);
            workerThread.getRtcEngine().muteRemoteVideoStream(stream.getUserInfo(), true);
        } else if (engineType == 2) {
            if (stream.getStreamId() != null)
                ZGPlayHelper.sharedInstance().stopPlaying(stream.getStreamId());
        }else {
            unsubscribeStream(stream, new StopStreamCallBack(stream, callback));
            return;
        }
        localStreams.remove(stream);
        postSuccess(callback, null);

    }

    /**
     * Leaves the room. While breakLeaveFlag is set, the server stream is broken first and the
     * socket is torn down only when that call answers. Otherwise the audio record is destroyed and
     * the socket torn down at once. Either way disconnectSocket clears interactBean, so callers
     * cannot rely on it afterwards.
     */
    private void leaveRoom(CCAtlasCallBack<Void> callback) {
        if (breakLeaveFlag) {
            EasyCall call = apiClient.breakAtlasStream(interactBean.getUserId(), interactBean.getRoom()
                    .getRoomId(), new EasyCallback() {

                @Override
                public void onFailure(EasyCall call, Throwable t) {
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: " +
                            "leave->leaveBreak: " + t.getMessage());
                    notifyFailure(260, t.getMessage(), callback);
                }

                @Override
                public void onResponse(EasyCall call, EasyResponse r) {
                    String result = r.string();
                    // The socket is disconnected before the body is checked, so even an error body
                    // leaves the socket closed and still reports success.
                    disconnectSocket();
                    try {
                        ParseUtil.getJsonObj(result);
                    } catch (JSONException e) {
                       e.printStackTrace();
                    } catch (ApiException e) {
                       e.printStackTrace();
                    }
                    postSuccess(callback, null);
                    breakLeaveFlag = false;
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: " +
                            "leave->leaveBreak: " + r.string());
                }
            });
            pendingCalls.add(call);
        } else {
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
     * Reconfigures the Agora engine for the current resolution. 240, 480 and 720 pick dimension
     * entries 0, 1 and 2 and update currentResolutionValue. Any other value, such as the 1 or 2
     * stored by the static setResolution, uses entry 0 and leaves currentResolutionValue as it
     * was. reconnect is passed through unchanged.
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
     * Sends preSpeak for the user in this room; callRemoveUser reaches it. A null callback still
     * sends the request.
     */
    private void sendRoomRequest(String value, CCAtlasCallBack<Void> callback) {
        apiClient.preSpeak(value, interactBean.getRoom().getRoomId(), new EasyCallback() {
            @Override
            public void onFailure(EasyCall call, Throwable t) {
                if (callback != null) {
                    notifyFailure(260, t.getMessage(), callback);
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
     * Maps a resolution to a bitrate and records the resolution: 240 gives 250, 480 gives 500 and
     * 720 gives 800, each also setting currentResolutionValue. Any other value gives 250 and keeps
     * currentResolutionValue.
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
     * Stops publishing on the active engine and always posts success. On Agora, roles other than 0
     * and 4 reconfigure the engine while presenter and assistant leave the channel, and then the
     * aid stream is removed on the server. On Zego, other roles stop the preview, publishing stops
     * and the Zego stream is removed. The CCStream path only clears state and stops voice
     * collection. published becomes false on every path.
     */
    private synchronized void unpublish2(CCAtlasCallBack<Void> callback) {

        if (engineType == 1) {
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
     * Joins the Agora channel for roles other than presenter and assistant: it fetches a token,
     * then joins the room-id channel under the aid. For roles 0 and 4 it does nothing and the
     * callback is never called. The join result reaches joinChannelCallBack through agoraHandler;
     * this callback only hears token failures.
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
                        notifyFailure(260, msg, callback);
                    }
                });
            }
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    /**
     * Fetches an Agora token and hands the token string to the callback directly. Parse failures
     * are printed and no callback is called.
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
     * Formats HH:mm:ss in the default time zone. A new SimpleDateFormat is made per call because
     * that class holds mutable state and must not be shared between threads.
     */
    private String getTime(long currentTimeMillis) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        return format.format(new Date(currentTimeMillis));
    }

    /**
     * Maps a role name to its numeric code. A null name throws NullPointerException from the
     * string switch, and an unknown name keeps the current role.
     */
    public void setRole(String role) {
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

    /**
     * Orientation value 1 is Configuration.ORIENTATION_PORTRAIT.
     */
    public static boolean isScreenOriatationPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == 1;
    }

    /**
     * A null url skips the reconnect entirely; getChatUrl returns null when there is no bean.
     * Otherwise the socket is reset and opened on the new url.
     */
    public void initSocket(String url) {
        LogUtil.e(TAG, url);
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

    /**
     * Builds the chat socket url from the bean: chat url, slash and room id, then sessionid,
     * platform=2 and terminal=1 as query parameters. Example: chat url c, room r and session s
     * give c/r?sessionid=s&platform=2&terminal=1.
     */
    public String getChatUrl() {
        if (interactBean == null) {
            return null;
        }
        String chatUrl = interactBean.getChatURL() + "/" + interactBean.getRoom().getRoomId() + "?sessionid=" + interactBean.getUserSessionId()
                + "&platform=2&terminal=1";

        return chatUrl;
    }

    /**
     * Same format as getChatUrl, but with auditRoomId as the session id and no null check on the
     * bean.
     */
    public String buildChatUrlWithSession(){
        String chatUrl = interactBean.getChatURL()+"/"+interactBean.getRoom().getRoomId()+"?sessionid="+auditRoomId+"&platform=2&terminal=1";

        return chatUrl;
    }

  public CCSurfaceRenderer renderer;

  public OnUserHand userHandListener;

  public OnDoubleTeacherSpeakDown doubleTeacherSpeakDownListener;

  public boolean allowDraw = false;

  public boolean doubleTeacherSetUp = false;

  public ArrayList<String> answeredUserIds = new ArrayList<>();

  public boolean firstFrameReady = false;

  // 被踢出房间后置为true
  public boolean hasAudio = false;

  /**
   * Online users that RoomContextListener saves just before it reconnects because this client is
   * missing from the list.
   */
  public ArrayList<CCUser> pendingUsers = null;

  /**
   * Makes sure RoomContextListener shifts the live start time only once per client.
   */
  public volatile boolean liveTimeSynced = false;

  /**
   * The list from the previous room context message, used to detect departures. lastOnLineUsers is
   * updated at the end of each message and becomes this value on the next one.
   */
  public volatile ArrayList<CCUser> onlineUsers = null;

  public volatile ArrayList<CCUser> lastOnLineUsers = null;

  /**
   * 1 when the last assistant in a queue message is speaking, otherwise 0; getSpeakStatus returns
   * it.
   */
  public int speakStatus = 0;

  @Deprecated
  private void clearDeprecated() {
  }

  /**
   * Runs on switch_on. It offers every subscribable stream with template 8 to the observer and
   * points documents at the tech room. Draw and set-up rights are reported as false when they are
   * currently true. It also reports publishing through isDoubleTeacher and asks the speaker to
   * step down.
   */
  private void notifyDoubleTeacherState() {
    List<SubscribeRemoteStream> objsList = getSubscribeRemoteStreams();
    for (SubscribeRemoteStream streams : objsList) {
      if (this.mClientObserver != null && streams.getRemoteStream().getTemplate() == 8) {
        this.mClientObserver.onStreamAllowSub(streams);
      }
    }
    if (interactBean != null && interactBean.getTechRoomId() != null && doubleTeacherDocListener != null) {
      doubleTeacherDocListener.doubleTeacherToDoc(interactBean.getTechRoomId());
    }
    if (doubleTeacherIsDrawListener != null) {
      if (allowDraw) {
        doubleTeacherIsDrawListener.DoubleTeacherIsDraw(!allowDraw);
      }
      if (doubleTeacherSetUp) {
        doubleTeacherIsDrawListener.DoubleTeacherIsSetUpTeacher(!doubleTeacherSetUp);
      }
    }
    if (doubleTeacherListener != null) {
      doubleTeacherListener.isDoubleTeacher(publishing);
    }
    if (doubleTeacherSpeakDownListener != null) {
      doubleTeacherSpeakDownListener.doubleTeacherSpeakDown();
    }
  }

  /**
   * Undoes switch_on when switch_off arrives. Template 8 streams are removed, documents return to
   * the room's own id, and draw and set-up rights are reported as true when set.
   */
  private void notifyDoubleTeacherRemoved() {
    List<SubscribeRemoteStream> objsList = getSubscribeRemoteStreams();
    for (SubscribeRemoteStream streams : objsList) {
      if (this.mClientObserver != null && streams.getRemoteStream().getTemplate() == 8) {
        // 断流就会移除订阅渲染
        this.mClientObserver.onStreamRemoved(streams);
      }
    }
    if (interactBean != null && doubleTeacherDocListener != null) {
      doubleTeacherDocListener.doubleTeacherToDoc(interactBean.getRoom().getRoomId());
    }
    if (doubleTeacherIsDrawListener != null) {
      if (allowDraw) {
        doubleTeacherIsDrawListener.DoubleTeacherIsDraw(allowDraw);
      }
      if (doubleTeacherSetUp) {
        doubleTeacherIsDrawListener.DoubleTeacherIsSetUpTeacher(doubleTeacherSetUp);
      }
    }
    if (doubleTeacherListener != null) {
      doubleTeacherListener.isDoubleTeacher(publishing);
    }
  }

  /**
   * Always posts, so the work runs on a later turn of the main loop even when the caller is
   * already on the main thread.
   */
  private void runOnUiThread(Runnable runnable) {
    mMainHandler.post(runnable);
  }

  /**
   * The exception is thrown and caught right here, so callers always go on; the only effect is a
   * printed stack trace.
   */
  private void checkSdkInitialized() {
    if (CCInteractSDK.getInstance() == null) {
      try {
        throw new InitializeException("请调用CCInteractSDK.init()进行初始化操作");
      } catch (InitializeException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Asks the worker to exit, then blocks until it has finished before dropping the reference. An
   * interrupt during the wait is printed, and the reference is cleared anyway.
   */
  private synchronized void stopWorkerThread() {
    workerThread.exit();
    try {
      workerThread.join();
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
    workerThread = null;
  }

  /**
   * Returns null when external storage is missing or not writable, and initZegoSdk passes that
   * value on.
   */
  private String getLogDirectory() {
    String logDirectory = null;
    String state = Environment.getExternalStorageState();
    if (state.equals(Environment.MEDIA_MOUNTED) && Environment.getExternalStorageDirectory().canWrite()) {
      // We can read and write the media
      logDirectory = Environment.getExternalStorageDirectory().getPath() + "/bokecc/zg";
    }
    return logDirectory;
  }

  /**
   * Grants or revokes teacher rights for a talker. Only presenters and assistants may call it, the
   * user id must be non-empty and a room context must exist. The role sent is talker when the user
   * is online and audience otherwise.
   */
  public boolean AuthTeacherToTalker(boolean auth, String userId) {
    if (role != 0 && role != 4) {
      return false;
    }
    if (TextUtils.isEmpty(userId)) {
      return false;
    }
    if (mRoomContext != null && mRoomContext.getOnLineUsers() != null) {
      String userRole = "audience";
      for (CCUser onLineUser : mRoomContext.getOnLineUsers()) {
        if (onLineUser.getUserId().equals(userId)) {
          userRole = "talker";
        }
      }
      try {
        sendAuthTalker(auth, userId, userRole);
        return true;
      } catch (JSONException e) {
        return false;
      }
    }
    return false;
  }

  /**
   * Uploads the zipped crash log in two steps. First a token request for this channel and room,
   * then a progress upload to that response's url, whose reply holds accessid, policy, signature,
   * dir and host. Those fields form a signed form upload of the zip to host under dir plus the
   * file name. Every failure along the way is silent.
   */
  public void CCReportLogInfo() {
    if (channelId != null) {
      CCInteractBean roomInfo = interactBean;
      if (roomInfo != null) {
        apiClient.getOssTokenClientLog(
          channelId,
          interactBean.getRoom().getRoomId(), new EasyCallback() {
            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
              String zipfile = CollectCrashToFile.getInstance().setZipFile();
              if (zipfile != null) {
                File crashFile = new File(zipfile);
                try {
                  OKHttpUtil.updateFileWithProgress(CCInteractSDK.getInstance().getContext(), response.url(),
                    crashFile, null, new OKHttpStatusListener() {
                      @Override
                      public void onSuccessed(final String message) {
                        Log.e(TAG, message);
                        try {
                          JSONObject jsonObject=new JSONObject(message);
                          final Map<String, String> urlParams = new HashMap<>();
                          urlParams.put("OSSAccessKeyId", jsonObject.getString("accessid"));
                          urlParams.put("policy", jsonObject.getString("policy"));
                          urlParams.put("signature", jsonObject.getString("signature"));
                          final String key = jsonObject.getString("dir") + "/" + crashFile.getName();
                          urlParams.put("key", key);
                          urlParams.put("success_action_status", "200");
                          String ossUrl = jsonObject.getString("host");
                          OKHttpUtil.updateFile(CCInteractSDK.getInstance().getContext(), ossUrl, crashFile, urlParams, new OKHttpStatusListener() {
                            @Override
                            public void onSuccessed(String message) {
                              Log.e(TAG, "onSuccessed: crash file" + message);
                            }

                            @Override
                            public void onFailed(int code, String message) {
                              return;
                            }
                          });
                        } catch (JSONException e) {
                          e.printStackTrace();
                        }
                      }

                      @Override
                      public void onFailed(int code, final String message) {
                        return;
                      }
                    }, new ProgressListener() {
                      @Override
                      public void onProgressStart(long totalBytes) {

                      }

                      @Override
                      public void onProgressChanged(long bytesRead, long totalBytes) {

                      }

                      @Override
                      public void onProgressFinish() {
                      }
                    });
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            }

            @Override
            public void onFailure(EasyCall call, Throwable t) {

            }
          });
      }
    }
  }

  /**
   * Creates a full-size SurfaceView for Zego, with match-parent RelativeLayout params, made
   * visible.
   */
  public SurfaceView CreateZegoView(Context context) {
    SurfaceView zegoView = new SurfaceView(context);
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT);
    zegoView.setLayoutParams(layoutParams);
    // 设置可见
    zegoView.setVisibility(View.VISIBLE);
    return zegoView;
  }

  @Override
  public void AnnouncementListener(String message) {

  }

  /**
   * Counts each user once per roll call. The listener sees the list before the new id is added: a
   * first answer from u1 passes an empty list, then u1 is stored and a repeated u1 is ignored.
   * RollCallListListener clears the list when a new roll call starts.
   */
  @Override
  public void AnswerRollCallListener(String message) {
    try {
      String userId = ParseUtil.parseUserId(message);
      if (!answeredUserIds.contains(userId)) {
        if (answerNamedListener != null) {
          answerNamedListener.onAnswered(userId, answeredUserIds);
        }
        answeredUserIds.add(userId);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Setting hasAudio here stops RoomContextListener from reconnecting after this client drops out
   * of the user list.
   */
  @Override
  public void KickOutListener(String message) {
    if (barLeyListener != null) {
      barLeyListener.onKickOut(message);
    }
    hasAudio = true;
  }

  @Override
  public void PPtAnimationListener(String message) {
    if (docViewListener != null) {
      docViewListener.onWebView(message);
    }
  }

  @Override
  public void PageChangeListener(String message) {
    if (docViewListener != null) {
      docViewListener.onImageView(message);
    }
  }

  /**
   * Updates the online list from a queue message. Without an existing room context the message is
   * ignored.
   */
  @Override
  public void QueueMaiListener(String message) {
    try {
      if (mRoomContext == null || mRoomContext.getOnLineUsers() == null) {
        return;
      }
      lastTimestamp = ParseUtil.parseTimestamp(message);
      ArrayList<CCUser> onLineUsers = ParseUtil.parseOnLineUsers(message, mRoomContext.getOnLineUsers());
      mRoomContext.setOnLineUsers(onLineUsers);
      if (barLeyListener != null) {
        barLeyListener.onQueueMai(message);
      }
      for (CCUser onLineUser : onLineUsers) {
        // In named mode (1), a user whose status went from 0 to 1 is reported as raising a hand.
        if (interactBean != null && interactBean.getLianmaiMode() == 1 && onLineUser.getLianmaiStatusPre() == 0 && onLineUser.getLianmaiStatus() == 1) {
          if (userHandListener != null) {
            userHandListener.UserHand(onLineUser);
          }
        }
        // speakStatus follows the last assistant in the list.
        if (onLineUser.getUserRole() == 4) {
          int speakStatus = onLineUser.getLianmaiStatus();
          if (speakStatus == 0) {
            this.speakStatus = 0;
          } else {
            this.speakStatus = 1;
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Clears the answered ids first, so each roll call counts its answers afresh. Presenters always
   * get the result; assistants get it only when mRollCallListListener is set.
   */
  @Override
  public void RollCallListListener(String message) {
    try {
      answeredUserIds.clear();
      NamedResult namedResult = ParseUtil.parseNamedResult(message);
      if ((role == 0 || (role == 4 && mRollCallListListener != null)) && startNamedListener != null) {
        startNamedListener.onStartNamedResult(namedResult.isAllow(), namedResult.getNamedids());
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Main room state handler. It shifts the live start time once and replaces mRoomContext. It
   * reports one joiner or one leaver and replays this client's saved state. It reconnects when
   * this client is missing from a list that is not the first. Finally it tells teacherGoListener
   * whether a presenter is online and forwards the raw message.
   */
  @Override
  public void RoomContextListener(String message) {
    boolean hadRoomContext = false;
    try {
      // Adds the local clock minus the server timestamp to liveTime, once. Example: liveTime 1000,
      // server timestamp 5000 and local clock 5200 give 1200.
      if (interactBean != null && interactBean.getLiveTime() != null && !this.liveTimeSynced) {
        long startTime = ParseUtil.parseTimestamp(message);
        long ntpTime = System.currentTimeMillis();
        long localTime = ntpTime - startTime;
        try {
          long remoteTime = Long.valueOf(interactBean.getLiveTime());
          interactBean.setLiveTime(String.valueOf(remoteTime + localTime));
        } catch (Exception e) {

        }
        liveTimeSynced = true;
      }
      // oldUsers is the list before this message. It stays null on the first message, which turns
      // off both the join report and the reconnect.
      ArrayList<CCUser> oldUsers = null;
      if (mRoomContext != null) {
        oldUsers = mRoomContext.getOnLineUsers();
      }
      // onlineUsers takes the snapshot from the previous message before the new context is parsed.
      if (lastOnLineUsers != null) {
        onlineUsers = lastOnLineUsers;
      }
      mRoomContext = ParseUtil.parseRoomContext(message, mRoomContext, interactBean);
      // A longer list than before reports the first joiner.
      if (oldUsers != null && mRoomContext != null && mRoomContext.getOnLineUsers().size() > oldUsers.size()) {
        notifyJoinRoomUsers(oldUsers);
      }
      // A list no longer than the previous snapshot reports the first leaver, if there is one.
      // Equal sizes can still report a leaver when one user replaced another.
      if (onlineUsers != null && mRoomContext != null && mRoomContext.getOnLineUsers().size() <= onlineUsers.size()) {
        notifyExitUsers(onlineUsers);
      }
      if (mRoomContext != null) {
        lastOnLineUsers = mRoomContext.getOnLineUsers();
      }
      for (CCUser onLineUser : mRoomContext.getOnLineUsers()) {
        // Inspectors (role 3) are not matched here; the inspector check below counts this client
        // as present instead.
        if (interactBean != null && onLineUser.getUserId().equals(interactBean.getUserId()) && onLineUser.getUserRole() != 3) {
          handleUserUpdate(onLineUser);
          hadRoomContext = true;
        }
      }
      if (interactBean != null && interactBean.getUserRole().equals("inspector")) {
        hadRoomContext = true;
      }
      // When a list that is not the first lacks this client and this client was not kicked out,
      // the old list is saved, the inherited socket is released and initSocket reconnects to the
      // chat url built from the bean.
      if (oldUsers != null) {
        if (!hadRoomContext && !hasAudio) {
          pendingUsers = oldUsers;
          release();
          initSocket(getChatUrl());
        }
      }
      if (teacherGoListener != null) {
        // isUnTeacherGo is true when no presenter (role 0) is online.
        boolean isUnTeacherGo = true;
        for (CCUser onLineUser : mRoomContext.getOnLineUsers()) {
          if (onLineUser.getUserRole() == 0) {
            isUnTeacherGo = false;
          }
        }
        teacherGoListener.OnTeacherGo(isUnTeacherGo);
      }
      Log.i(TAG, "wdh---->atlas--1-->RoomContextListener: ");
      if (barLeyListener != null) {
        barLeyListener.onRoomContext(message);
      }
    } catch (JSONException e) {
      Log.i(TAG, "wdh----->RoomContextListener: " + e.toString());
      e.printStackTrace();
    }
  }

  /**
   * Applies the room settings to interactBean first, then reacts to each changed key in order. A
   * return inside the loop ends the whole method, so keys after it in the list are skipped.
   */
  @Override
  public void RoomSettingListener(String message) {
    try {
      ArrayList<String> list = ParseUtil.parseChangeAction(message);
      ParseUtil.parseSetting(message, interactBean);
      for (String str : list) {
        switch (str) {
          case "allow_speak":
            // allow_speak without a room context stops processing of all remaining keys.
            if (mRoomContext != null && mRoomContext.getOnLineUsers() != null) {
              if (barLeyListener != null) {
                barLeyListener.onAllowKickOut();
              }
            } else {
              return;
            }
            break;
          case "allow_audio":
            // Presenters and assistants ignore allow_audio, and this return also skips any keys
            // after it.
            if (role == 0 || role == 4)
              return;
            // While audioSwitching is set, setMediaAllowed reports false as the listener's third
            // argument. enableAudio and disableAudio also send this client's own allow_audio to
            // the server.
            audioSwitching = true;
            if (interactBean.isAllAllowAudio()) {
              enableAudio(true);
              interactBean.setAllAllowAudio(true);
            } else {
              disableAudio(true);
              interactBean.setAllAllowAudio(false);
            }
            audioSwitching = false;
            break;
          case "allow_chat":
            if (chatManagerListener != null) {
              chatManagerListener.onGag(interactBean.isAollowChat());
            }
            break;
          case "templatetype":
            break;
          case "classtype":
            if (barLeyListener != null) {
              barLeyListener.onUpdate(interactBean.getLianmaiMode());
            }
            break;
          case "video_mode":
            if (mediaModeUpdateListener != null) {
              mediaModeUpdateListener.onUpdate(interactBean.getMediaMode());
            }
            break;
          case "is_follow":
            if (followUpdateListener != null) {
              followUpdateListener.onFollow(interactBean.getFollowId());
            }
            break;

          case "talker_audio":
            if (talkerAudioStatusListener != null) {
              talkerAudioStatusListener.OnTalkerAudioStatus(interactBean.getTalkerOpenAudio());
            }
            break;
          case "publisher_bitrate":

            break;
          case "talker_bitrate":
            break;
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Stores the roll call for every role. Only talkers are notified, and studentNamed later answers
   * using the stored value.
   */
  @Override
  public void StartRollCallListener(String message) {
    try {
      namedInfo = ParseUtil.parseNamedInfo(message);
      if (role == 1) {
        if (receiveNamedListener != null) {
          receiveNamedListener.onReceived(namedInfo.getDuration());
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Unpublishes after a stream exception, and only while the room is live. Failures are only
   * logged.
   */
  public synchronized void StreamExceptionUnpublish(CCAtlasCallBack<Void> voidCCAtlasSDKCallBack) {
    if (!isRoomLive()) {
      return;
    }
    unpublish2(new CCAtlasCallBack<Void>() {
      @Override
      public void onSuccess(Void aVoid) {
        if (voidCCAtlasSDKCallBack != null) {
          voidCCAtlasSDKCallBack.onSuccess(null);
        }
        Log.i(TAG, "wdh---->onSuccess: StreamExceptionUnpublish");
      }

      @Override
      public void onFailure(int errorCode, String msg) {
        Log.i(TAG, "wdh---->onFailure: StreamExceptionUnpublish");
        return;
      }
    });
  }

  /**
   * Acts only while the room is live; onPublishDone has an empty body.
   */
  public synchronized void StreamExceptionpublish() {
    if (!isRoomLive()) {
      return;
    }
    onPublishDone(null);
  }

  /**
   * 订阅 Subscription
   *
   * @param remoteStream                    用于成功接收远端流的流信息
   */
  @SneakyThrows
  public synchronized void SubscribeStream(CCStream remoteStream, CCAtlasCallBack<CCStream> ccAtlasCallBack) {
    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: SubscribeStream_CCInteractSDK:" + CCInteractSDK.getInstance());
    checkSdkInitialized();
    // Without a bean the request is only logged and the callback is never called.
    if (interactBean == null) {
      CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: SubscribeStream_mInteractBean:  " + interactBean);
      return;
    }
    // Lombok's SneakyThrows lets these StreamExceptions leave the method without a throws clause.
    // They are thrown for a null stream, for a stream already being played (in localStreams) and
    // for one Zego reported deleted (in publishedStreams).
    if (remoteStream == null) {
      throw new StreamException("remoteStream is null");
    }

    if (localStreams.contains(remoteStream)) {
      throw new StreamException("Can not subscribe to a stream that has been subscribed");
    }

    if (publishedStreams.contains(remoteStream)) {
      throw new StreamException("Can not subscribe to a stream that has been removed");
    }

    playStream(remoteStream, ccAtlasCallBack);
  }

  /**
   * 发送翻页所需要的信息
   * {
   * "action":"draw",
   * "time": 距time的秒数,
   * "value": {
   * "fileName":"文件名",
   * "page":2,
   * "data": {
   * "drawid":"报文id",
   * "docid":"文档id",
   * "page":2,
   * "type": 9
   * }
   * }
   * }
   */
  public void sendDrawAction(String roomId, String fileName, int page, String docid, String drawId, String time) throws JSONException {
    // time is whole seconds since the live start passed as time. A non-numeric value throws
    // NumberFormatException out of this method.
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("action", "draw");
    long intelval = (System.currentTimeMillis() - Long.valueOf(time)) / 1000;
    jsonObject.put("time", intelval);
    JSONObject value = new JSONObject();
    JSONObject data = new JSONObject();
    data.put("drawid", drawId);
    data.put("docid", docid);
    data.put("page", page);
    data.put("type", 9);
    value.put("fileName", fileName);
    value.put("page", page);
    value.put("data", data);
    jsonObject.put("value", value);
    emit("draw", jsonObject.toString());

  }

  /**
   * Emits a reward cup on the router event. The id is the device serial, and time is epoch seconds
   * rather than time since the live start.
   */
  public void sendRewardCup(final String uid, String uname, String sender) throws JSONException {
    JSONObject data = new JSONObject();
    JSONArray plist = new JSONArray();
    data.put("id", android.os.Build.SERIAL);
    data.put("uid", uid);
    data.put("uname", uname);
    data.put("sender", sender);
    long time = System.currentTimeMillis() / 1000;

    JSONObject jsonObject = new JSONObject();
    jsonObject.put("type", "reward");
    jsonObject.put("action", "cup");
    jsonObject.put("time", time);
    jsonObject.put("data", data);
    Log.e(TAG, jsonObject.toString());
    emit("router", jsonObject.toString());
  }

    public OnRecivePublishError publishErrorListener;

    public HashMap<String, Boolean> publishConfig = new HashMap<>();

    public List<EasyCall> calls;

    /**
     * An rtmp url is accepted with no further action and no callback. Any other url fails with
     * 261.
     */
    public void addExternalOutput(@NonNull String url, final CCAtlasCallBack<Void> callBack) {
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
        // Asks the server to take an assistant down; a null uid means this client. Only when a
        // callback is given does anything follow: success is posted first. Agora then stores
        // resolution 2 and removes the aid stream, and Zego removes its stream id; both then call
        // OnSwitchSpeakOff. The CCStream path stops the session instead.
        if (uid == null) {
            uid = this.interactBean.getUserId();
        }
        apiClient.assistDown(uid, interactBean.getRoom().getRoomId(), new EasyCallback() {
            @Override
            public void onFailure(EasyCall call, Throwable ex) {
                if (callback != null) {
                    CCAtlasClient.reportFailure(CCAtlasClient.this, 260, ex.getMessage(), callback);
                }
            }

            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                if (callback != null) {
                    CCAtlasClient.notifyCallbackSuccess(CCAtlasClient.this, callback, null);

                    if (CCAtlasClient.this.engineType == 1) {
                        CCAtlasClient.setResolution(CCAtlasClient.this, 2);
                        CCAtlasClient.getLiveApi(CCAtlasClient.this).removeAtlasStream(CCAtlasClient.this.interactBean.getRoom().getRoomId(),
                                CCAtlasClient.this.interactBean.getUserId(),
                                String.valueOf(CCAtlasClient.this.interactBean.getAid()),
                                CCAtlasClient.getVideoBitrate(CCAtlasClient.this), CCAtlasClient.getStatus(CCAtlasClient.this),
                                System.currentTimeMillis(), null);
                        if (CCAtlasClient.getSwitchSpeakListener(CCAtlasClient.this) == null) return;
                        CCAtlasClient.getSwitchSpeakListener(CCAtlasClient.this).OnSwitchSpeakOff();
                    } else if (CCAtlasClient.this.engineType == 2) {
                        CCAtlasClient.getLiveApi(CCAtlasClient.this).removeAtlasStream(CCAtlasClient.this.interactBean.getRoom().getRoomId(),
                                CCAtlasClient.this.interactBean.getUserId(),
                                CCAtlasClient.this.interactBean.getZegoStreamId(),
                                CCAtlasClient.getVideoBitrate(CCAtlasClient.this), CCAtlasClient.getStatus(CCAtlasClient.this),
                                System.currentTimeMillis(), null);
                        if (CCAtlasClient.getSwitchSpeakListener(CCAtlasClient.this) == null) return;
                        CCAtlasClient.getSwitchSpeakListener(CCAtlasClient.this).OnSwitchSpeakOff();

                    } else {
                        CCAtlasClient.this.stopSession(null);
                        return;
                    }
                }

            }
        });
    }

    /**
     * Reports a speak status. Failures are ignored, and success calls the callback directly rather
     * than through the main-thread helpers.
     */
    public void assistantUpdateSpeakStatus(String uid, String fid, String streamId, String status, final CCAtlasCallBack<Void> callback) {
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

    /**
     * Starts the local preview and stores its view under key 0, where setResolution later finds
     * it. Agora picks fit or fill from listening, Zego keeps its current preview mode, and the
     * CCStream path does nothing.
     */
    public void attachLocalCameraStram(CCSurfaceRenderer render) {
        if (engineType == 1) {
            SurfaceView textureView = RtcEngine.CreateRendererView(CCInteractSDK.getInstance().getContext());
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
     * Like the overload above, but with an explicit mode: 0 fits and 1 fills. On Agora, any other
     * mode sets no local canvas yet still starts the preview.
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

    /**
     * startNamed passes the caller's user id as rollCallId, so publisherId and rollcallId carry
     * the same value, and its long argument becomes duration.
     */
    public void sendStartRollCall(String rollCallId, long time) throws JSONException {
        JSONObject jsonObject = new JSONObject();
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
        // time is left out when startTime is blank, null or not a number, because the catch
        // swallows every exception here.
        try {
            if (startTime.trim().length() != 0) {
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
        drawRecord.put("type", 0);

        jsonObject.put("fileName", fileName);
        jsonObject.put("page", page);
        jsonObject.put("data", drawRecord);
        rootObject.put("value", jsonObject);
        emit("draw", rootObject.toString());
    }

    /**
     * Emits a draw stroke of type 2 with alpha 1. time is left out for a null or blank startTime,
     * but a non-numeric one throws NumberFormatException out of the method, since only
     * JSONException is caught around it.
     */
    public void sendDrawEvent(String viewername, String viewerid, String fileName, int page, String docId, int width, int height,
                              String color, double thickness, ArrayList<LinePoint> arrayList, String drawId, String startTime) throws JSONException {

        JSONObject rootObject = new JSONObject();
        rootObject.put("action", "draw");
        try {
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
            // A null point list is swallowed by the catch, and an empty draw array is sent.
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

    /**
     * Answers a roll call on the answer_rollcall event with the roll call, publisher and answering
     * user.
     */
    public void sendRollCallAnswer(String rollCallId, String publisherId, String userId, String userName) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("publisherId", publisherId);
        jsonObject.put("rollcallId", rollCallId);
        jsonObject.put("userId", userId);
        jsonObject.put("userName", userName);
        emit("answer_rollcall", jsonObject.toString());
    }

    /**
     * Emits a brainstorm reply on router, with time in seconds since the live start.
     */
    public void sendBrainstormReply(String id, String uid, String reply, String uname, String title, String startTime) throws JSONException {
        JSONObject data = new JSONObject();
        data.put("id", id);
        data.put("uid", uid);
        data.put("title", title);
        data.put("uname", uname);
        data.put("reply", reply);

        long time = (System.currentTimeMillis() - Long.valueOf(startTime)) / 1000;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", "brainstom");
        jsonObject.put("action", "reply_brainstom");
        jsonObject.put("time", time);
        jsonObject.put("data", data);
        Log.e(TAG, jsonObject.toString());
        emit("router", jsonObject.toString());
    }

    /**
     * Single choice (type true) sends the first option as a plain number; multiple choice sends
     * the whole list as an array. For example, options 2 and 0 become [2,0].
     */
    public void sendVoteAnswer(String voteId, String publisherId, String userName, boolean type, ArrayList<Integer> voteOption) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        Object result;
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

    /**
     * Sends the chosen vote options as an array, together with title and user, on router; time is
     * relative to startTime.
     */
    public void sendVoteChoices(String voteId, String uid, ArrayList<Integer> choices, String uname, String title, String startTime) throws JSONException {
        JSONObject data = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        data.put("id", voteId);
        data.put("uid", uid);
        data.put("title", title);
        data.put("uname", uname);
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

    /**
     * Cancels only the calls that report isExecuted, then clears the whole list. Calls that had
     * not started are dropped from tracking without being cancelled.
     */
    public void cancelAllRequest() {
        for (EasyCall call : pendingCalls) {
            if (call.isExecuted()) {
                call.cancel();
            }
        }
        pendingCalls.clear();
    }

    /**
     * Sends a cup only while the room is live, as presenter or assistant, for a non-empty uid and
     * with a room context; the sender is this client's user id.
     */
    public boolean ccSendCupData(String uid, String uname) {
        if (isRoomLive()) {
            int role = this.role;
            if (role == 0 || role == 4) {
                if (TextUtils.isEmpty(uid)) {
                    return false;
                }
                if (mRoomContext != null && mRoomContext.getOnLineUsers() != null) {
                    try {
                        sendRewardCup(uid, uname, interactBean.getUserId());
                        return true;
                    } catch (JSONException e) {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Talkers send a flower to the last presenter found online. With no presenter online, uid and
     * uname go out as null.
     */
    public boolean ccSendFlowerData() {
        if (isRoomLive() && role == 1 && mRoomContext != null && mRoomContext.getOnLineUsers() != null) {
            String uid = null;
            String uname = null;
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

    /**
     * Clears room state like disconnectSocket does, but keeps apiService, the listeners,
     * cachedStreams and the MQTT connection.
     */
    public void changeDomainRelease() {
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

    /**
     * Sends a clear action for the page, using the live start as the time base.
     */
    public void clear(String fileName, int page, String docId, String drawId) {
        try {
            sendDrawRecord(interactBean.getUserId(), fileName, page, docId, drawId, interactBean.getLiveTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    public void closeLocalCameraStream() {
        clearStream();
    }

    /**
     * Prepares local publishing. It switches Zego audio and video on, derives the bitrate from the
     * resolution and applies the Zego config for engine 2. Then it enforces room rules for
     * talkers: tag 0 turns video off and tells the server, and a room that does not allow audio
     * for everyone turns the microphone off and tells the server. Any exception ends the method
     * silently.
     */
    public void createLocalStream(Context context, int tag, final boolean audio) {
        try {
            if (interactBean == null) return;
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
            // Only fps is read from config, and only for Zego.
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

    /**
     * Publishes a doc_sync message over MQTT with the room id as the topic. SyncMessageCallback
     * handles this type by passing its data to docSyncMessageListener.
     */
    public void dealDocSync(String uid, String pageData, long timstamp) {
        JSONObject jsonObject = new JSONObject();
        JSONObject data = new JSONObject();
        try {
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

    /**
     * list_sync counterpart of dealDocSync. getInteractBean never returns null, so the userid is
     * read even without a bean, but publishing happens only when a bean exists.
     */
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

    /**
     * Flower reward on router, with the same layout as sendRewardCup.
     */
    public void sendFlowerReward(String uid, String uname, String sender) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        jsonObject.put("id", Build.SERIAL);
        jsonObject.put("uid", uid);
        jsonObject.put("uname", uname);
        jsonObject.put("sender", sender);
        long time = System.currentTimeMillis() / 1000;

        JSONObject allData = new JSONObject();
        allData.put("type", "reward");
        allData.put("action", "flower");
        allData.put("time", time);
        allData.put("data", jsonObject);
        Log.e(TAG, allData.toString());
        emit("router", allData.toString());
    }

    /**
     * Clears every key in this client's preferences file; commit writes synchronously.
     */
    public void deleteContent(Context context) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Stops the local preview: Agora through the worker, Zego through its helper, and engine 0 by
     * detaching the renderer from localStream. Other engine values do nothing.
     */
    public void detachLocalCameraStram(CCSurfaceRenderer render) {
        if (engineType == 1) {
            getWorkerThread().stopPreview();
        }
        if (engineType == 2) {
            ZGPublishHelper.sharedInstance().stopPreviewView();
        } else if (engineType == 0)
            if (localStream != null) {
                localStream.detach(render);
            }
    }

    /**
     * Mutes the microphone on the active engine and sets the audioDisabled marker, so the next
     * allow_audio update for this user is skipped. With isAllForbidden, the new state is also
     * recorded locally and sent to the server.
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
        if (isAllForbidden) {
            setMediaAllowed(false, 0);
            try {
                sendAllowAudio(false, interactBean.getUserId());
            } catch (JSONException e) {
            }
        }

    }

    /**
     * Stops capturing local video on Agora only; other engines ignore the call.
     */
    public void disableLocalVideo() {
        if (engineType == 1) {
            if (this.workerThread != null) {
                this.workerThread.getRtcEngine().enableLocalVideo(false);
            }
        }
    }

    public boolean videoDisabled = false;

    /**
     * Video counterpart of disableAudio. It sets videoDisabled and, with isAllForbidden, records
     * the change and sends allow_video false.
     */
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
        // Tears down room state in order: local stream, observer, every stream list, room context,
        // bean, api service, gag list and some listeners, then the socket through release and
        // finally MQTT. After this, methods that read interactBean need a new join.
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

    /**
     * baseUrl is passed as changeServerDomain's roomId argument. After the domain step,
     * getDispatch runs and DispatchCallback delivers the city bean. changeServerDomain never calls
     * onFailure, so the empty branch below is not reached by it.
     */
    public void dispatch(String baseUrl, final CCAtlasCallBack<CCCityBean> callback) {
        changeServerDomain(null, null, baseUrl, new CCAtlasCallBack<Void>() {
            @Override
            public void onSuccess(Void data) {
                EasyCall call = CCAtlasClient.getLiveApi(CCAtlasClient.this).getDispatch("1", new DispatchCallback(CCAtlasClient.this, callback));
                CCAtlasClient.getPendingCalls(CCAtlasClient.this).add(call);
            }

            @Override
            public void onFailure(int failureCode, String failureMsg) {

            }
        });
    }

    /**
     * Runs the domain step with room id 1 and hands the result to CCAtlasClientPublishCallback.
     */
    public void dispatchDelay(CCAtlasCallBack<CCCityListSet> callback) {
        changeServerDomain(null, null, "1", new CCAtlasClientPublishCallback(this, callback));
    }

    /**
     * Forwards a device failure with the user id and name from the JSON. Malformed JSON is
     * ignored.
     */
    @Override
    public void devicefaillistener(String error) {
        try {
            JSONObject jsonObject = new JSONObject(error);
            if (this.publishErrorListener != null) {
                this.publishErrorListener.onError(jsonObject.getString("userid"), jsonObject.getString("name"));
            }
        } catch (JSONException e) {
        }
    }

    @Override
    public void chatmessagelistener(String message) {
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

    public boolean joinAsPublisher = false;

    @Override
    public void drawlistenerlistener(String emit) {
        if (docViewListener != null)
            docViewListener.onDrawData(emit);
    }

    /**
     * 开启音频
     */
    public void enableAudio(boolean update) {

        // Unmutes the microphone on the active engine. Like disableAudio, it sets audioDisabled,
        // so the next allow_audio update for this user is skipped too. With update, the state is
        // recorded and sent.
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
        audioDisabled = true;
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


        // Turns the camera on and sets mediaPublishing, the one-shot marker that makes
        // handleUserSetting skip the next allow_video update for this user.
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
        // Same as enableAudio, except that Zego uses enableMicNotUpdate.
        if (engineType == 1) {
            if (workerThread != null) {
                workerThread.getRtcEngine().muteLocalAudioStream(false);
            }
        } else if (engineType == 2) {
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
        // Same as enableVideo, except that Zego uses enableCameraNotUpdate.
        if (engineType == 1) {
            if (workerThread != null) {
                workerThread.getRtcEngine().muteLocalVideoStream(false);
            }
        } else if (engineType == 2) {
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
     * Resumes local capture on Agora and turns the Zego camera on; the CCStream path is
     * unaffected.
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

    /**
     * Keys that are not stored read as true.
     */
    public boolean getBoolean(String key) {
        return getBoolean(key, true);
    }

    public boolean getBoolean(String key, boolean defValue) {
        // An empty or null key throws NullPointerException before any lookup.
        if (TextUtils.isEmpty(key)) {
            throw new NullPointerException();
        }
        return sharedPreferences.getBoolean(key, defValue);
    }

    /**
     * userId is also passed as changeServerDomain's roomId. The rtmp play information arrives
     * through PlayRtmpCallback.
     */
    public void getAuditRtmp(String userId, String roomId, CCAtlasCallBack<CCRtmpBean> callResult) {
        ObjectHelper.requireNonNull(userId, "userid == null");
        ObjectHelper.requireNonNull(roomId, "roomid == null");

        changeServerDomain(null, null, userId, new CCAtlasCallBack<Void>() {
            @Override
            public void onSuccess(Void bean) {
                apiClient.playRtmp(userId, roomId, new PlayRtmpCallback(CCAtlasClient.this, callResult));
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * Posts the raw response body without parsing it.
     */
    public void getCallbackInfo(String userId, String recordId, String liveId, CCAtlasCallBack<String> callResult) {
        ObjectHelper.requireNonNull(userId, "userid == null");
        ObjectHelper.requireNonNull(recordId, "roomid == null");
        ObjectHelper.requireNonNull(liveId, "liveid == null");
        EasyCall call = apiClient.getCallbackInfo(userId, recordId, liveId, new EasyCallback() {
            @Override
            public void onFailure(EasyCall call, Throwable t) {
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: getCallbackInfo: " + t.getMessage());
                notifyFailure(260, t.getMessage(), callResult);
            }

            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: getCallbackInfo: " + response.string());
                postSuccess(callResult, response.string());
            }
        });
        pendingCalls.add(call);
    }

    public void getLocalPlayInfo(String userId, String recordId, CCAtlasCallBack<String> callResult) {
        ObjectHelper.requireNonNull(userId, "userid == null");
        ObjectHelper.requireNonNull(recordId, "recordid == null");

        EasyCall call = apiClient.searchRecord(userId, recordId, new EasyCallback() {
            @Override
            public void onFailure(EasyCall call, Throwable t) {
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: getLocalPlayInfo: " + t.getMessage());
                notifyFailure(260, t.getMessage(), callResult);
            }

            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                postSuccess(callResult, response.string());
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: getLocalPlayInfo: " + response.string());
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
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: getCallbackPlayUrl: " + t.getMessage());
                notifyFailure(260, t.getMessage(), callResult);
            }

            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                postSuccess(callResult, response.string());
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: getCallbackPlayUrl: " + response.string());
            }
        });
        pendingCalls.add(call);
    }

    /**
     * Needs a bean with a room id. It looks up the live id through getLiveStatus, then calls
     * dispatchLive with channelId. Failures of the status step are dropped.
     */
    public void getRewardHistory(CCAtlasCallBack<RoomDocs> callback) {
        if (interactBean.getRoom().getRoomId() == null)
            return;
        getLiveStatus(new CCAtlasCallBack<CCStartBean>() {
            @Override
            public void onSuccess(CCStartBean startBean) {
                apiClient.dispatchLive(getUserId(), startBean.getLiveId(), new DispatchLiveCallback(CCAtlasClient.this, callback));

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
        // Mutes (flag true) or unmutes one user's chat. Only presenter or assistant may do it, and
        // a room context is required. allow_chat is sent as the opposite of flag, and gagList
        // gains or loses the id. Adding the same id twice stores it twice, and remove deletes one
        // copy.
        if (role != 0 && role != 4) {
            return false;
        }
        try {
            String userType = "audience";
            if (mRoomContext != null && mRoomContext.getOnLineUsers() != null) {
                for (CCUser user : mRoomContext.getOnLineUsers()) {
                    if (user.getUserId().equals(userId)) {
                        userType = "talker";
                    }
                }
                setAllowChat2(!flag, userId, userType);
                if (flag) {
                    gagList.add(userId);
                } else {
                    gagList.remove(userId);
                }
                return true;
            } else {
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

    /**
     * Only a stream of type 0 gets a callback, as failure 258; any other type returns without
     * calling it.
     */
    public void getRegion(@NonNull CCStream stream, CCAtlasCallBack<String> callBack) {
        ObjectHelper.requireNonNull(stream, "stream == null");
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
        // Asks over the socket for the user count; the answer arrives in roomusercountlistener.
        checkSdkInitialized();
        requestRoomUserCount();
    }

    /**
     * Without a bean it returns without calling the callback. started is required, and a missing
     * key ends in failure 257; liveid is read with optString and becomes empty when absent.
     */
    public void getLiveStatus(CCAtlasCallBack<CCStartBean> callResult) {
        if (interactBean == null) return;
        EasyCall call = apiClient.getLiveStat(interactBean.getRoom().getRoomId(), new EasyCallback() {
            @Override
            public void onFailure(EasyCall call, Throwable t) {
                notifyFailure(260, t.getMessage(), callResult);
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: getLiveStatus: " + t.getMessage());
            }

            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                try {
                    JSONObject jsonObject = ParseUtil.getJsonObj(response.string());
                    CCStartBean bean = new CCStartBean();
                    bean.setStart(jsonObject.getBoolean("started"));
                    bean.setLiveId(jsonObject.optString("liveid"));
                    postSuccess(callResult, bean);
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: getLiveStatus: " + response.string());
                } catch (Exception e) {
                    notifyFailure(257, e.getMessage(), callResult);
                }
            }
        });
        pendingCalls.add(call);

    }

    /**
     * 获取房间消息
     */
    public synchronized void getRoomMsg(String roomId, CCAtlasCallBack<String> callResult) {
        apiClient.getRoomDesc(roomId, new EasyCallback() {
            @Override
            public void onFailure(EasyCall call, Throwable t) {
                notifyFailure(260, t.getMessage(), callResult);
            }

            @Override
            public void onResponse(EasyCall call, EasyResponse response) {

                try {
                    String roomMsg = ParseUtil.parseRoomMsg(response.string());
                    postSuccess(callResult, roomMsg);
                } catch (JSONException e) {
                    e.printStackTrace();
                    notifyFailure(260, e.getMessage(), callResult);
                } catch (ApiException e) {
                    e.printStackTrace();
                    notifyFailure(260, e.getMessage(), callResult);

                }
            }
        });
    }

    /**
     * 获取本地支持的分辨率种类
     */
    public int[] getResolution() {
        // Lists resolutions up to the room maximum: 240 gives [240] and 480 gives [240, 480]. A
        // maximum of 720, any other value or a missing bean gives all three.
        try {
            int resolution = interactBean.getMax_resolution();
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
        // Returns the room default when it is 240, 480 or 720 and caps larger values at 720;
        // anything else becomes 240. For example, 1080 gives 720 and 360 gives 240.
        int resolution = interactBean.getDefault_resolution();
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
        // Parse failures are printed and no callback is called.
        apiClient.addDoc(channelId, uploadLoadImageds, filSzie, interactBean.getRoom().getRoomId(), new EasyCallback() {
            @Override
            public void onFailure(EasyCall call, Throwable t) {
                notifyFailure(260, t.getMessage(), callbackResult);
            }

            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                try {
                    String uploadImageUrl = ParseUtil.getUploadImageUrl(response.string());
                    postSuccess(callbackResult, uploadImageUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (ApiException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reads the stored server url under the key severUrl.
     */
    public String getDomainUrl() {
        return CCSharePBaseUtil.getInstance().getString("severUrl");
    }

    // 获取云回放地址
    public void getPlayerVideoUrl(String videoId, CCAtlasCallBack<String> callResult) {
        // Posts app_playurl, or null when the data has no such value.
        apiClient.getVideoPlayUrlByAccount(channelId, videoId, new EasyCallback() {
            @Override
            public void onFailure(EasyCall call, Throwable t) {
                Log.i(TAG, "onFailure: " + t.getMessage());
                notifyFailure(260, t.getMessage(), callResult);
            }

            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                String rsp = response.string();
                try {
                    JSONObject jsonObject = ParseUtil.getJsonObj(rsp);
                    JSONObject videoInfo = jsonObject.getJSONObject("data");
                    String playUrl = null;
                    if (!videoInfo.isNull("app_playurl")) {
                        playUrl = videoInfo.getString("app_playurl");
                    }
                    postSuccess(callResult, playUrl);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    notifyFailure(260, e1.getMessage(), callResult);
                } catch (ApiException e) {
                    e.printStackTrace();
                    notifyFailure(260, e.getMessage(), callResult);
                }
            }
        });
    }

    // 获取图片token
    public void getPicUploadToken(CCAtlasCallBack<PicToken> callback) {
        // Parse failures are printed without a callback.
        apiClient.getOssTokenChatImg(interactBean.getUserId(), interactBean.getRoom().getRoomId(), new EasyCallback() {
            @Override
            public void onFailure(EasyCall call, Throwable t) {
                notifyFailure(260, t.getMessage(), callback);
            }

            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                try {
                    PicToken picToken = ParseUtil.parsePicToken(response.string());
                    postSuccess(callback, picToken);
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

    /**
     * On result OK the token goes to fetchLegacyToken, whose body is empty, so that path calls no
     * callback. Any other result reports 260.
     */
    public void getToken(CCAtlasCallBack<String> callResult) {
        EasyCall call = apiClient.getAtlasToken(interactBean.getRoom().getRoomId(), channelId, new EasyCallback() {
            @Override
            public void onFailure(EasyCall call, Throwable t) {
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: getToken: " + t.getMessage());
                notifyFailure(260, t.getMessage(), callResult);
            }

            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                String json = response.string();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String result = jsonObject.getString("result");
                    if (result.equals("OK")) {
                        String token = jsonObject.getString("token");
                        fetchLegacyToken(token, callResult);
                    } else {
                        notifyFailure(260, "重新获取token失败", callResult);
                    }
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: getToken: " + response.string());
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
        if (mRoomContext != null) {
            return mRoomContext.getOnLineUsers();
        }
        return null;
    }

    /**
     * 是否双区切换
     */
    public boolean getIsDoubleSwitch() {
        // Reports the publishing flag.
        return publishing;
    }

    /**
     * @return 直播时间
     */
    public String getLiveTime() {
        // Without a bean, returns the current epoch milliseconds as text.
        if (interactBean == null) {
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
        // Returns channelId, which join sets from its roomId argument.
        return channelId;
    }

    /**
     * 获取推流端用户id
     */
    public String getUserIdInPusher() {
        checkSdkInitialized();
        if (interactBean == null) return channelId;
        return interactBean.getUserId();
    }

    /**
     * 获取房间id
     */
    public String getRoomId() {
        checkSdkInitialized();
        if (interactBean != null) {
            return interactBean.getRoom().getRoomId();
        }
        return channelName;
    }

    /**
     * 获取CCInteractBean
     */
    public CCInteractBean getInteractBean() {
        // Never null. Without a joined bean it returns a fresh empty bean on each call, so changes
        // made to that bean are not kept.
        checkSdkInitialized();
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
        // Engine 2 gets a Zego view and any other non-zero engine an Agora renderer view; engine 0
        // gets null.
        SurfaceView surfaceView = null;
        if (engineType == 2) {
            surfaceView = CreateZegoView(context);
        } else if (engineType != 0) {
            surfaceView = RtcEngine.CreateRendererView(context);
        }
        return surfaceView;

    }

    public int getMediaMode() {
        checkSdkInitialized();
        if (interactBean == null)
            return 1;
        else
            return interactBean.getMediaMode();
    }

    /**
     * 获取视图列表
     */
    public HashMap<Object, SurfaceView> getSurfaceViewList() {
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

    public OnServerListener mServerListener;

    public AtomicBoolean connecting = new AtomicBoolean(false);

 //用户角色
    public String pushUrl = "";

    public synchronized WorkerThread getWorkerThread() {
        return workerThread;
    }

    public String getmSessionId() {
        return sessionId;
    }

    /**
     * Maps the bean's zoomed stream id to the id of the online user who owns it. Without a bean it
     * returns channelId; with an empty id, no room context or no match it returns null.
     */
    public String getVideoZoom() {
        checkSdkInitialized();
        String userId;
        if(interactBean == null){
            return channelId;
        }
        String stream = interactBean.getVideZoom();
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
        // Sent through updateUserSetting like the allow_* changes, with the raised or lowered
        // state as the flag.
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
        if(engineType == 1) {
            // Render id 0 is the local camera; any other id is treated as a remote Agora uid.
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
            // Zego applies the preview mode first. Render id 0 then restarts the preview on the
            // stream's view, and any other id moves playback of that stream id to the view.
            if (viewMode == 0) {
                ZGBaseHelper.sharedInstance().getZegoLiveRoom().setPreviewViewMode(0);

            } else {
                ZGBaseHelper.sharedInstance().getZegoLiveRoom().setPreviewViewMode(1);
            }
            if(String.valueOf(stream.getSubRenderId()).equals("0")) {
                ZGPublishHelper.sharedInstance().startPreview(stream.getSurfaceView());
            }else{
                ZGPlayHelper.sharedInstance().updatePlayView(String.valueOf(stream.getSubRenderId()),stream.getSurfaceView());
            }
        }
    }

    //--------------------- UI 相关 end --------------------------------------------------------

    public synchronized void initWorkerThread() {
        // Creates and starts the Agora worker once and blocks until it reports ready. The app id
        // comes from interactBean, so join must have filled the bean first. agoraHandler is added
        // on every call.
        if (workerThread == null) {
            workerThread = new WorkerThread(CCInteractSDK.getInstance().getContext(), this.interactBean.getAgoAppId());
            workerThread.start();
            workerThread.waitForReady();
        }
        workerThread.eventHandler().addEventHandler(agoraHandler);
    }

    public boolean isAuditorGag(String studentId){
        return gagList.contains(studentId);
    }

    /**
     * 设置课堂状态
     */
    public void isBarLeyClass(boolean value){
        // Sets audioMuted, the readiness flag that isReady reports and that gates the stream-added
        // and stream-removed notifications.
        audioMuted = value;
    }

    /**
     * 房间是否正在直播
     */
    public boolean isRoomLive(){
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
        this.channelId = roomId;
        this.sessionId = sessionId;
        this.userToken = userId;
        this.joinAsPublisher = joinAsPublisher;
        // The userId argument is passed as changeServerDomain's areaCode and channelId as its
        // roomId. CCAtlasClientApiCallback continues the join once the domain is chosen.
        changeServerDomain(null,userId, channelId, new CCAtlasClientApiCallback(this, roomId, sessionId, userId, callback));
    }

    /**
     * 审核进入房间
     */
    public void joinAudit(String userId, String password, String sign, final CCAtlasCallBack<CCAuditBean> callback) {
        // The password is kept as auditRoomId for buildChatUrlWithSession, and userId becomes
        // channelId.
        this.auditRoomId = password;
        this.channelId = userId;
        ObjectHelper.requireNonNull(userId, "userid == null");
        changeServerDomain(null,null, userId, new CCAtlasCallBack() {
            @Override
            public void onSuccess(Object data) {
                EasyCall call;
                call = apiClient.loginRoom(userId, "", password, sign, new AuditJoinCallback(CCAtlasClient.this, callback));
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

        // Logs into a playback room as a viewer and posts the parsed login data; parse errors
        // report 260.
        EasyCall call = apiClient.loginRoomAsViewer(userid, schooldid, roomid, callback, new EasyCallback() {
            @Override
            public void onFailure(EasyCall call,Throwable t) {
                notifyFailure(260, t.getMessage(), back);
            }

            @Override
            public void onResponse(EasyCall call,EasyResponse response) {
                try {
                    CCCallBackLogin jsonObject = ParseUtil.parseCallbackLogin(response.string());
                    postSuccess(back,jsonObject);
                } catch (JSONException e) {
                    if(back != null){
                        notifyFailure(260, e.getMessage(), back);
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

    /**
     * Leaves on the Agora and Zego engines; engine 0 does nothing and never calls back. published
     * is cleared and connecting is set before anything else, and any exception is only logged.
     */
    public void leave(final CCAtlasCallBack<Void> back) {
        try {
            published = false;
            connecting.set(true);
            // Agora leaves the room on the server first, and only then leaves the channel and
            // removes agoraHandler. The surface map is cleared at once. Without a worker or its
            // event handler, the server call is skipped and no callback comes.
            if (engineType == 1){
                if (workerThread != null && workerThread.eventHandler() != null) {
                    leaveRoom(new CCAtlasCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            workerThread.leaveChannel(workerThread.getEngineConfig().mChannel);
                            workerThread.eventHandler().removeEventHandler(agoraHandler);
                            clearStream();
                            postSuccess(back, null);
                        }

                        @Override
                        public void onFailure(int code, String desc) {
                            notifyFailure(260, "离开房间失败", back);
                        }
                    });
                }
                surfaceViews.clear();
                return;
            }
            // Zego stops every remote playback, logs out, releases the SDK and resets the player
            // callback flag, then leaves the room on the server.
            if(engineType == 2){
                if(published) {
                    ZGPublishHelper.sharedInstance().stopPreviewView();
                    ZGPublishHelper.sharedInstance().stopPublishing();
                }
                for (CCStream stream : mAllRemoteStreams) {
                    ZGPlayHelper.sharedInstance().stopPlaying(stream.getStreamId());
                }
                ZGBaseHelper.sharedInstance().loginOutRoom();
                ZGBaseHelper.sharedInstance().releaseZegoRoomCallback();
                ZGBaseHelper.sharedInstance().unInitZegoSDK();
                ZGBaseHelper.sharedInstance().release();
                playerCallbackSet = false;
                leaveRoom(new CCAtlasCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        postSuccess(back, null);
                    }

                    @Override
                    public void onFailure(int code, String desc) {
                        notifyFailure(260, "离开房间失败", back);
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

    /**
     * Tells lockListener, then applies the lock to this client's bean when the id is its own and
     * to the matching online entry.
     */
    @Override
    public void locklistener(String string) {
        try {
            JSONObject jsonObject = ParseUtil.parseLockData(string);
            String userId = jsonObject.getString("id");
            boolean lock = jsonObject.getBoolean("lock");
            if (lockListener != null) {
                lockListener.onLock(userId,lock);
            }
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
        // Logs out the session held in sessionId; the result is posted through the main-thread
        // helpers.
        apiClient.logout(sessionId, new EasyCallback() {
            @Override
            public void onFailure(EasyCall call, Throwable t) {
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",  "[" + getTime(System.currentTimeMillis()) + "]" + ": " + "logOut: " + t.getMessage());
                notifyFailure(260, t.getMessage(), back);
            }

            @Override
            public void onResponse(EasyCall call,EasyResponse response) {
                String responseData = response.string();
                try {
                    ParseUtil.getJsonObj(responseData);
                    postSuccess(back,null);
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",  "[" + getTime(System.currentTimeMillis()) + "]" + ": " + "logOut: " + response.string());
                } catch (Exception e) {
                    notifyFailure(260, e.getMessage(), back);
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
        // Chooses the server with userId as the room id argument, then authenticates through
        // authRoom. AuthRoomCallback delivers the result.
        changeServerDomain(null, null, userId,new CCAtlasCallBack() {
            @Override
            public void onSuccess(Object data) {
                EasyCall call;
                call = apiClient.authRoom(roomId, userId, userRole, userName, watchCode, new AuthRoomCallback(CCAtlasClient.this, callback));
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
        if(canStudentShowVideo) {
            openVideo = "true";
        }else {
            openVideo = "false";
        }
        String closeVideo = ParseUtil.parseRole(role);
        String roomId = getRoomId();

        // Sends a media switch for another user: the flag as true or false text, the role
        // converted by ParseUtil.parseRole, this client's pushUrl and its role. Result OK calls
        // onSuccess; any other result or JSON that cannot be parsed calls onFailure with 260,
        // directly on the callback.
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
            // Agora mutes the uid, and Zego deactivates the stream's audio; both return without
            // calling the callback.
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
        // Only the CCStream path checks the stream. It fails for type 0 or when nothing is
        // subscribed, and otherwise returns without a callback.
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

    /**
     * Socket connection events go to mServerListener. A socket disconnect is reported with source
     * 3, while Zego disconnects use 2.
     */
    @Override
    public void onConnet() {
        if (mServerListener != null) {
            mServerListener.onConnect();
        }
    }

    @Override
    public void onDisconnect() {
        if (mServerListener != null) {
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

    /**
     * Presenter-only platform switch. It records whether it was publishing in firstFrameReady,
     * stops the session and detaches the camera. It then sends the switch message with the old
     * channel, the current channel, the time and the new service, and rejoins with the stored
     * session, channel and token. A failed stop goes to onRouteOptimizationError.
     */
    @Override
    public void onTeacherSwitchPlatform(String channelId, String newService) {
        if(mClientObserver != null) {
            mClientObserver.onStartRouteOptimization();
        }
        if(role == 0) {
            firstFrameReady = published ? true : false;
            stopSession(new CCAtlasCallBack<Void>() {
                @Override
                public void onSuccess(Void data) {
                    try {
                        detachLocalCameraStram(localRenderer);
                        closeLocalCameraStream();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    sendSwitchPlatform(channelId, CCAtlasClient.this.channelId,
                            getTime(System.currentTimeMillis()), newService);
                    join(sessionId, CCAtlasClient.this.channelId, userToken,
                            false, new TeacherSwitchJoinCallback(CCAtlasClient.this));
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

    /**
     * Non-presenters rejoin with the stored session, and a successful join replays the Zego stream
     * list. onStudentDownMai is called right away, before the join finishes, and a missing
     * observer is caught.
     */
    @Override
    public void onTalkerSwitchPlatform() {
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

    public boolean needPublisher = false;

    public boolean doubleTeacherSwitchOn = false;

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
        // Same engine handling as playAudio, but for video.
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
        // Live rooms get the animation over the socket. Offline, a presenter applies it to the
        // local PPT view, and other roles do nothing.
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
            if (role == 0) {
                pptView.setPPTDocBackground(jsonObject);
            }
        }
    }

    /**
     * 开始推流，已推流时回调失败
     */
    public synchronized void publish(boolean needPublisher, CCAtlasCallBack<Void> callBack) {
        // Stores needPublisher and refuses a second publish with 262. It then checks the live
        // state through getLiveStatus; without a bean that check returns early and the callback is
        // never called.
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
        // Adds the bean's Agora rtmp cdn url as a publish target; this needs the worker thread.
        workerThread.getRtcEngine().addPublishStreamUrl(interactBean.getAgoRtmpCdn(), true);
    }

    /**
     * 保存字符串到 SharedPreferences
     */
    public void put(String userId, String streamId) {
        // Stores streamId under the user id key; an empty user id stores nothing.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(userId, streamId);
        editor.apply();
    }

    public void putBoolean(String key, boolean value) {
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
        // Ends recording and sets recorderStatus to 0. Without a liveId, the live state is fetched
        // first and CCAtlasClientLiveIdCallback takes over.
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
                    CCAtlasClient.this.recorderStatus = 0;
                    postSuccess(callBack, null);
                }
            });
            pendingCalls.add(call);
        }
    }

    /**
     * 暂停直播录制
     */
    public void recordPause(final CCAtlasCallBack<Void> callBack) {
        // Pauses recording and sets recorderStatus to 2; 1 means recording and 0 ended. Without a
        // liveId the id is looked up first, and failures of that lookup call no callback.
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
                        result = response.string();
                        JSONObject json = ParseUtil.getJsonObj(result);
                        String liveid = json.optString("liveid");
                        EasyCall call = CCAtlasClient.getLiveApi(CCAtlasClient.this).pauseRecord(liveid, new EasyCallback() {
                            @Override
                            public void onFailure(EasyCall api, Throwable t) {
                                CCAtlasClient.reportFailure(CCAtlasClient.this, 260, t.getMessage(), callBack);
                            }

                            @Override
                            public void onResponse(EasyCall api, EasyResponse response) {
                                String result = response.string();
                                CCAtlasClient.this.recorderStatus = 2;
                                try {
                                    JSONObject json = ParseUtil.getJsonObj(result);
                                    postSuccess(callBack, null);
                                } catch (Exception e) {
                                    CCAtlasClient.reportFailure(CCAtlasClient.this, 260, e.getMessage(), callBack);
                                }
                            }
                        });
                        CCAtlasClient.getPendingCalls(CCAtlasClient.this).add(call);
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
                    CCAtlasClient.this.recorderStatus = 2;
                    try {
                        JSONObject json = ParseUtil.getJsonObj(result);
                        postSuccess(callBack, null);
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
        // Resumes recording with the stored liveId. recorderStatus is not changed here.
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
                    postSuccess(callBack, null);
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
        // Starts recording and sets recorderStatus to 1, with the same liveId lookup fallback as
        // recordPause.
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
                        result = response.string();
                        JSONObject json = ParseUtil.getJsonObj(result);
                        String liveid = json.optString("liveid");
                        EasyCall call = CCAtlasClient.getLiveApi(CCAtlasClient.this).startRecord(liveid, new EasyCallback() {
                            @Override
                            public void onFailure(EasyCall api, Throwable t) {
                                CCAtlasClient.reportFailure(CCAtlasClient.this, 260, t.getMessage(), callBack);
                            }

                            @Override
                            public void onResponse(EasyCall api, EasyResponse response) {
                                String result = response.string();
                                CCAtlasClient.this.recorderStatus = 1;
                                try {
                                    JSONObject json = ParseUtil.getJsonObj(result);
                                    postSuccess(callBack, null);
                                } catch (Exception e) {
                                    CCAtlasClient.reportFailure(CCAtlasClient.this, 260, e.getMessage(), callBack);
                                }
                            }
                        });
                        CCAtlasClient.getPendingCalls(CCAtlasClient.this).add(call);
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
                    CCAtlasClient.this.recorderStatus = 1;
                    try {
                        JSONObject json = ParseUtil.getJsonObj(result);
                        postSuccess(callBack, null);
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
        // leave starts asynchronous work, and disconnectSocket runs as soon as leave returns, so
        // room state is already cleared when leave's server calls answer.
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
        // Same url check as addExternalOutput.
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
        // Removes the bean's Agora rtmp cdn url from the publish targets.
        workerThread.getRtcEngine().removePublishStreamUrl(interactBean.getAgoRtmpCdn());
    }

    @Override
    public void roombroadcastlistener(String data) {
        try {
            if (roomBroadcastListener != null) {
                roomBroadcastListener.onReceiveContent(data);
            }
        } catch (Exception e) {

        }
    }

    /**
     * A negative second value stops the timer; otherwise both values go to onTimer.
     */
    @Override
    public void roomtimerlistener(String data) {
        try {
            long[] resultArr = ParseUtil.parseRoomTimer(data);
            if (roomTimerListener != null) {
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
        try {
            Count user = ParseUtil.parseUserCount(data);
            if (userCountUpdateListener != null) {
                userCountUpdateListener.onUpdate(user.getClassCount(), user.getAudienceCount());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves the handler name from the action: router uses the operate field and video_sync uses
     * the type field. For example, action router with operate cup dispatches to the cup case.
     * Unknown names do nothing, and JSON errors are printed.
     */
    @Override
    public void routerlistener(String data) {
        try {
            JSONObject mDataJson = new JSONObject(data);
            String handler = ParseUtil.parseRouterAction(data);
            if (handler.equals("router")) {
                handler = mDataJson.getString("operate");
            }
            if (handler.equals("video_sync")) {
                handler = mDataJson.getString("type");
            }
            switch (handler) {
                case "rtmp_sync":

                    if (rtmpSyncListener != null) {
                        rtmpSyncListener.onRtmpSync(true);
                    }
                    break;
                case "information":

                    // Stores the custom value on every online user with that id and notifies the
                    // callback for each match.
                    CCCustomBean customBean = ParseUtil.parseCustomData(data);
                    if (mRoomContext != null) {
                        List<CCUser> ccUserList = mRoomContext.getOnLineUsers();
                        for (CCUser user : ccUserList) {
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
                // Cups count only while the room is live. Only the first matching user is flagged
                // and has its cup index reset.
                case "cup":
                    SendReward cup = ParseUtil.parseRewardData(data);
                    if (mRoomContext != null) {
                        List<CCUser> ccUserList = mRoomContext.getOnLineUsers();
                        if (ccUserList != null) {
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
                                    // Flowers match only a presenter (role 0) with that id.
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
                        interWramMediaListener.onInterWram(handler);
                    }
                    break;
                case "warm_open":
                    if (interWramMediaListener != null) {
                        interWramMediaListener.onInterWram(handler);
                    }
                    break;
                // Maps the stream id to its online user and reports that user together with the
                // scale type.
                case "video_scale":
                    JSONObject videoSacle = new JSONObject();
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
                    doubleTeacherSwitchOn = true;
                    notifyDoubleTeacherState();
                    break;
                case "switch_off":
                    doubleTeacherSwitchOn = false;
                    notifyDoubleTeacherRemoved();
                    break;
                // Interlude media: the id is optional, while type and handler are required. A
                // missing msg, or the string null, is sent as null.
                case "avMedia":
                    JSONObject media = new JSONObject();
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
                        media.put("msg", null);
                    }
                    if (interludeMediaListener != null) {
                        interludeMediaListener.onInterlude(media);
                    }
                    break;
                // Records the first stream id announced for each user; putIfAbsent keeps any
                // earlier mapping.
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
        // An empty id throws NullPointerException. The vote goes out with this client's name, with
        // the live start as the time base.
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
        // Forwards to sendDraw with these slots: shapeID as name, type as page, key as docid,
        // pageNumber as width, stepNumber as height, size as thickness and broadCastId as drawid.
        try {
            sendDraw(interactBean.getUserName(), interactBean.getUserId(), shapeID, type,
                    key, pageNumber, stepNumber, color, size, points, broadCastId, interactBean.getLiveTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public boolean localAudioMuted = false;

    public OnGetVoiceVolumeListener voiceVolumeListener;

    /**
     * Forwards to sendDrawEvent with these slots: lineId as fileName, SN as page, color as docId,
     * PT as width, width as height, tool as color, alpha as thickness and pageId as drawId.
     * Without a bean nothing is sent.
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
     * Wraps the object as publish_message on router; routerlistener passes the data field of such
     * messages to publishMessageListener.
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
     * Question id, template id and a non-empty answer list are required, and single choice needs
     * exactly one answer. templateId is sent as publisherId.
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
     * Only Zego uses the orientation, and listening picks preview mode 0.
     */
    public void setAppOrientation(int direction) {
        if (engineType == 2) {
            ZGPublishHelper.sharedInstance().setAppOrientation(direction, listening ? 0 : 1);
        }
    }

    /**
     * Remembered in landscape for applyVideoConfig, and applied at once on Zego.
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
     * Stored for applyVideoConfig and createLocalStream; Zego applies it immediately.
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
     * Agora uses mirror mode 1 when mirrored and 2 when not, while Zego toggles preview mirroring.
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
     * The observer must be non-null; disconnectSocket resets it to null.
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

    /**
     * Sets both fields: Zego disconnects use serverListener and socket events use mServerListener.
     */
    public void setOnServerListener(OnServerListener serverListener) {
        this.serverListener = serverListener;
        this.mServerListener = serverListener;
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

    /**
     * true makes every playback fit. false fills camera streams, while screen shares keep fitting
     * in playStream.
     */
    public void setPlayViewModeFit(boolean mode) {
        listening = mode;
    }

    /**
     * Only Zego can rotate the preview; other engines report false.
     */
    public boolean setPreviewRotation(int rotation) {
        boolean isValid = false;
        if (engineType == 2) {
            isValid = ZGPublishHelper.sharedInstance().setPreviewRotation(rotation);
        }
        return isValid;
    }

    /**
     * Only the first subscribable stream with this id is sent. With no match the callback is not
     * called.
     */
    public void setRegion(@NonNull String remoteStreamId, final CCAtlasCallBack<Void> callBack) {
        //去找一下流
        for (SubscribeRemoteStream subscribeRemoteStream : mSubableRemoteStreams) {
            if (subscribeRemoteStream.getRemoteStream().getStreamId().equals(remoteStreamId)) {
                //找到流，向服务器发送请求
                EasyCall call = apiClient.replaceAtlasStream(interactBean.getRoom().getRoomId(), channelId, subscribeRemoteStream.getRemoteStream().getStreamId(), role, new EasyCallback() {
                    @Override
                    public void onFailure(EasyCall call, Throwable throwable) {
                        CCAtlasClient.reportFailure(CCAtlasClient.this, 257, throwable.getMessage(), callBack);
                    }

                    @Override
                    public void onResponse(EasyCall call, EasyResponse response) {
                        CCAtlasClient.notifyCallbackSuccess(CCAtlasClient.this, callBack, null);
                    }
                });
                pendingCalls.add(call);
                break;
            }
        }
    }

    /**
     * Validates, caps and applies a resolution. Values other than 240, 480 and 720 fall back to
     * the room default, then the room maximum caps the result; for example, 720 with a maximum of
     * 480 becomes 480. Zego recomputes the bitrate, applies the config at 15 fps and restarts the
     * preview on the view stored under key 0. Agora reconfigures its engine.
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
            mVideoBitrate = resolveBitrate(this.resolution);
            applyVideoConfig(this.resolution, 15, mVideoBitrate);
            ZGPublishHelper.sharedInstance().startPreview(surfaceViews.get(0));
        } else if (engineType == 1) {
            applyResolution(1);
        }

    }

    public void setRoomBroadcastListener(OnRoomBroadcastListener listener) {
        this.roomBroadcastListener = listener;
    }

    /**
     * Binds a view to a uid. VideoCanvas mode 2 is RENDER_MODE_FIT and 1 is RENDER_MODE_HIDDEN, so
     * listening fits and otherwise the view fills. Uid 0 is the local camera. On Zego, 0 restarts
     * the preview and other ids move playback of that stream id.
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
     * Turns hearing on or off for all remote streams and the local microphone, and needs a room
     * context. Agora skips uid 0. When enabling, Agora unmutes the microphone unless this user's
     * online entry forbids audio, Zego does nothing, and the CCStream path unmutes only if the
     * bean allows audio.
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
     * Only Zego replays the stored remote streams, and only while isReady holds; Agora and engine
     * 0 do nothing.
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
     * Sends the talker audio status to the server and ignores the result.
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

    /**
     * Converts seconds to milliseconds; for example, 5, 8 and 12 give 5000, 8000 and 12000.
     * changeServerDomain applies them to LiveApi on its next run.
     */
    public void setTimeOut(int connect_second, int publish_second, int request_second) {
        connectTimeout = connect_second * 1000l;
        publishTimeout = publish_second * 1000l;
        requestTimeout = request_second * 1000l;
    }

    public boolean recording = false;

    public CopyOnWriteArrayList<CCStream> remoteStreamList;

    public void setUpdateCustomStatus(CustomCallback listener) {
        customCallback = listener;
    }

    public void setUserSyncMessageListener(OnUserSyncMessageListener listener) {
        userSyncMessageListener = listener;
        userSyncListener = listener;
    }

    /**
     * time is seconds since the live start. It is left out when liveTime is not a number, such as
     * the single space that stoplistener writes.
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
        try {
            // 相对开课时间的秒数
            object.put("time", (System.currentTimeMillis() - Long.valueOf(interactBean.getLiveTime())) / 1000L);
        } catch (Exception e) {
        }
        emit("page_change", object.toString());
    }

    /**
     * Runs dealWithMsg on the message before emitting it as chat_message.
     */
    public void socketsendMsg(String msg) {
        dealWithMsg(msg);
        emit("chat_message", msg);
    }

    /**
     * Empty content is refused with ChatMsgIllegalException before anything is sent.
     */
    public void socketsendPic(String content) throws ChatMsgIllegalException, JSONException {
        if (TextUtils.isEmpty(content)) {
            throw new ChatMsgIllegalException("\u7981\u6b62\u53d1\u9001\u7a7a\u6d88\u606f");
        }
        JSONObject object = new JSONObject();
        object.put("type", "img");
        object.put("content", content);
        emit("media_chat", object.toString());
    }

    /**
     * Public twin of startLive2. The request always passes 1 whatever mode is. The live flag is
     * set before parsing, breakLeaveFlag is raised and success is posted, and presenters and
     * assistants then send the base info report.
     */
    public void startLive(int mode, final CCAtlasCallBack<Void> callback) {
        EasyCall call = apiClient.startLive(interactBean.getRoom().getRoomId(), channelId, 1, new EasyCallback() {

            @Override
            public void onFailure(EasyCall call, Throwable t) {

                notifyFailure(260, t.getMessage(), callback);

                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", new StringBuilder("[").append(getFormattedTime(CCAtlasClient.this, System.currentTimeMillis())).append("]: startLive: ").append(t).toString());
            }

            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                String followJson = response.string();
                try {
                    setLiveStatus(CCAtlasClient.this, 1);

                    JSONObject followJsonObject = ParseUtil.getJsonObj(followJson);
                    if (CCAtlasClient.this.interactBean != null && !followJsonObject.isNull("liveId")) {
                        CCAtlasClient.this.interactBean.setLiveId(followJsonObject.optString("liveId"));
                    }
                    if (CCAtlasClient.this.interactBean != null) {
                        CCAtlasClient.this.interactBean.setLiveId(CCAtlasClient.this.interactBean.getLiveId());
                    }
                    CCAtlasClient.this.breakLeaveFlag = true;

                    notifyCallbackSuccess(CCAtlasClient.this, callback, null);
                    if (CCAtlasClient.this.interactBean != null
                            && (CCAtlasClient.this.interactBean.getUserRole().equals("presenter")
                            || CCAtlasClient.this.interactBean.getUserRole().equals("assistant"))) {
                        ReportApi reportApi = CCAtlasClient.this.apiProvider;
                        String roomId = CCAtlasClient.this.interactBean.getRoom().getRoomId();
                        String userId = CCAtlasClient.this.interactBean.getUserId();
                        String liveId = CCAtlasClient.this.interactBean.getLiveId();
                        String isp = CCAtlasClient.this.interactBean.getIsp();
                        String resolution = CCAtlasClient.this.resolutionSize;
                        String bitrate = "" + CCAtlasClient.this.interactBean.getPresenterBitrate();
                        String systemInfo = SysUtils.getSystemInfo();
                        String chatURL = CCAtlasClient.this.interactBean.getChatURL();
                        boolean checkAudioPermission = SysUtils.checkAudioPermission(CCAtlasClient.this.context);
                        CCAtlasClient.this.interactBean.getLiveToken();
                        reportApi.reportBaseInfo(roomId, userId, liveId, isp, resolution, bitrate, systemInfo, chatURL, true,
                                checkAudioPermission, SysUtils.getVerName(CCAtlasClient.this.context),
                                CCAtlasClient.this.interactBean.getUserRole(), CCAtlasClient.this.defaultCallback);
                    }
                    //保存请求startLive日志
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getFormattedTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: startLive: " + response.string());
                } catch (Exception e) {
                    notifyFailure(260, e.getMessage(), callback);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        });
        pendingCalls.add(call);
    }

    /**
     * 发起点名
     */
    public boolean startNamed(long rollcallId) {
        // Presenter or assistant only; the long argument becomes the roll call duration.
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
            Vote vote = ParseUtil.parseVote(result);
            if (rollCallListener != null)
                rollCallListener.onStart(vote);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the live-start event once. If the room is already live, it only fills a missing or
     * single-space liveTime. Otherwise it sets liveTime to now, marks the room live, and joins
     * Agora on engine 1, which does nothing for presenter and assistant. It then tells
     * classStatusListener.
     */
    @Override
    public void startlivelistener(String data) {
        try {
            if (connectCount2 == 1) {
                if (TextUtils.isEmpty(interactBean.getLiveTime()) || " ".equals(interactBean.getLiveTime())) {
                    interactBean.setLiveTime("" + System.currentTimeMillis());
                }
                return;
            }
            interactBean.setLiveTime("" + System.currentTimeMillis());
            connectCount2 = 1;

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

    /**
     * Stops the live session. On a response it marks the room not live and clears breakLeaveFlag
     * before parsing, so both change even when parsing fails.
     */
    public void stopLive(final CCAtlasCallBack<Void> callback) {
        EasyCall call = apiClient.stopLive(interactBean.getRoom().getRoomId(), channelId, new EasyCallback() {

            @Override
            public void onFailure(EasyCall call, Throwable t) {

                notifyFailure(260, t.getMessage(), callback);

                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", new StringBuilder("[").append(getFormattedTime(CCAtlasClient.this, System.currentTimeMillis())).append("]: stopLive: ").append(t).toString());
            }

            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                String followJson = response.string();
                JSONObject followJsonObject;
                try {
                    setLiveStatus(CCAtlasClient.this, 0);

                    followJsonObject = ParseUtil.getJsonObj(followJson);
                    CCAtlasClient.this.breakLeaveFlag = false;

                    notifyCallbackSuccess(CCAtlasClient.this, callback, null);
                    //保存请求stopLive日志
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getFormattedTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: stopLive: " + response.string());
                } catch (Exception e) {
                    notifyFailure(260, e.getMessage(), callback);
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

    /**
     * Handles the live-stop event once and returns when the room is already stopped. It resets
     * recording, clears subscriptions and marks liveTime with a single space. Every online user
     * gets audio and video back, and this client's camera and microphone are re-enabled and
     * reported as on.
     */
    @Override
    public void stoplistener(String data) {
        if (connectCount2 == 0)
            return;

        connectCount2 = 0;

        this.recorderStatus = 0;
        recording = false;
        if (classStatusListener != null)
            classStatusListener.onStop();

        //清空流
        subscriptions.clear();


        if (interactBean != null) {
            interactBean.getUserSetting().setAllowAudio(true);
            interactBean.getUserSetting().setAllowVideo(true);
            interactBean.setLiveTime(" ");
        }
        if (mRoomContext != null && mRoomContext.getOnLineUsers() != null) {
            for (CCUser ccUser : mRoomContext.getOnLineUsers()) {
                ccUser.getUserSetting().setAllowAudio(true);
                ccUser.getUserSetting().setAllowVideo(true);
                if (interactBean != null && ccUser.getUserId().equals(interactBean.getUserId())) {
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

    /**
     * Agora answers at once with otherLive. Other engines report and drop every remote stream,
     * then run CCAtlasClientAreaRefreshTask after 100 ms on a new Timer.
     */
    public void streamServerReConnect(final CCAtlasCallBack<String> callback) {
        if (engineType == 1) {
            postSuccess(callback, "otherLive");
        } else {
            if (mAllRemoteStreams != null) {
                // After a remove, the next element shifts into slot i, and i-- makes the loop look
                // at that slot again. The loop empties mAllRemoteStreams and reports each stream as
                // removed first.
                for (int i = 0; i < mAllRemoteStreams.size(); i++) {
                    if (barLeyClientObserver != null) {
                        barLeyClientObserver.onStreamRemoved(mAllRemoteStreams.get(i));
                    }
                    mAllRemoteStreams.remove(i);
                    // 删除后后续元素前移
                    i--;
                }
            }

            Timer timer = new Timer();//实例化Timer类
            timer.schedule(new CCAtlasClientAreaRefreshTask(this, callback), 100L);
        }
    }

    /**
     * 回复点名
     */
    public boolean studentNamed() {
        // Answers the current roll call; only a talker with a stored roll call can.
        if (role != 1 || namedInfo == null) {
            return false;
        }
        try {
            sendRollCallAnswer(namedInfo.getRollcallId(), namedInfo.getPublisherId(),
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
        // Grants or revokes drawing, with the same checks and the same role string as
        // AuthTeacherToTalker.
        if (role != 0 && role != 4) {
            return false;
        }

        if (TextUtils.isEmpty(currentId)) {
            return false;
        }

        // This local string shadows the int role field for the rest of the method; the permission
        // check above already read the field.
        String role = "audience";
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

    /**
     * Agora switches the camera without updating frontCamera, while Zego flips frontCamera and
     * applies it. The callback is not called.
     */
    public void switchCamera(final CCAtlasCallBack<Boolean> callback) {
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

    /**
     * Re-announces the Agora stream of a presenter or assistant when the room has started: it
     * stores resolution 1, adds the aid stream, reports the speak status and sets videoEnabled.
     * The callback is not called.
     */
    public void switchOnPublish(final CCAtlasCallBack<Void> callback) {

        getLiveStatus(new CCAtlasCallBack() {
            @Override
            public void onSuccess(Object obj) {
                CCStartBean bean = (CCStartBean) obj;
                try {
                    if (bean.getStart() && (CCAtlasClient.this.role == 0 || CCAtlasClient.this.role == 4)) {

                        CCAtlasClient.setResolution(CCAtlasClient.this, 1);
                        getLiveApi(CCAtlasClient.this).addAtlasStream(CCAtlasClient.this.interactBean.getRoom().getRoomId(), CCAtlasClient.this.interactBean.getUserId(), String.valueOf(CCAtlasClient.this.interactBean.getAid()), getVideoBitrate(CCAtlasClient.this), getStatus(CCAtlasClient.this), getVideoResolution(CCAtlasClient.this), System.currentTimeMillis(), null);
                        CCAtlasClient.this.assistantUpdateSpeakStatus(CCAtlasClient.this.interactBean.getUserId(), CCAtlasClient.this.interactBean.getRoom().getRoomId(), "1", String.valueOf(CCAtlasClient.this.interactBean.getAid()), new PublishStatusCallback(CCAtlasClient.this));
                        CCAtlasClient.this.videoEnabled = true;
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

    /**
     * Swaps speaking between presenter and assistant; it needs a live room and assistantSwitch set
     * to 1. A presenter who is speaking (status 3) steps down and then sends preSpeak for each
     * assistant. A presenter who is not speaking makes the others step down. Assistants do the
     * same with presenters.
     */
    public void switchSpeak() {

        if (!isRoomLive()) {
            return;
        }

        if (getInteractBean().getAssistantSwitch() != 1) {
            return;
        }

        for (final CCUser user : mRoomContext.getOnLineUsers()) {
            //1.找到自己
            if (user.getUserId().equals(interactBean.getUserId())) {
                //老师角色
                if (user.getUserRole() == 0) {
                    if (user.getLianmaiStatus() == 3) {
                        teacherDownSpeak(user.getUserId(), new CCAtlasCallBack<Void>() {
                            @Override
                            public void onSuccess(Void obj) {
                                //2.通知其他助教
                                List<CCUser> users = mRoomContext.getOnLineUsers();

                                for (int i = 0; i < users.size(); i++) {
                                    CCUser user2 = users.get(i);
                                    if (!user2.getUserId().equals(user.getUserId())) {
                                        if (user2.getUserRole() == 4)
                                            callRemoveUser(CCAtlasClient.this, user2.getUserId(), null);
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
                                            callRemoveUser(CCAtlasClient.this, user2.getUserId(), null);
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
     * Unpublishes on the Agora path: reconfigures the engine, clears isPublished, removes the aid
     * stream on the server and reports success.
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

    /**
     * Takes a presenter down on the server; a null id means this client.
     */
    public void teacherDownSpeak(String userId, final CCAtlasCallBack<Void> callback) {
        apiClient.presenterDown(userId == null ? interactBean.getUserId() : userId, interactBean.getRoom().getRoomId(),
                new EasyCallback() {
                    @Override
                    public void onFailure(EasyCall call, Throwable t) {
                        if (callback != null) {
                            notifyFailure(260, t.getMessage(), callback);
                        }
                    }

                    @Override
                    public void onResponse(EasyCall call, EasyResponse response) {
                        if (callback != null) {

                            notifyCallbackSuccess(CCAtlasClient.this, callback, null);

                            // For live types 1 and 2 the stream is removed only when the down user
                            // id is null or contains the local id, which is a substring match. Type 1 also
                            // applies resolution 2 and passes the aid, while type 2 passes the
                            // Zego stream id. Any other type stops the session regardless of which
                            // user went down.
                            if (CCAtlasClient.this.engineType == 1) { //光线
                                if (userId == null || userId.contains(CCAtlasClient.this.interactBean.getUserId())) {
                                    CCAtlasClient.setResolution(CCAtlasClient.this, 2);
                                    getLiveApi(CCAtlasClient.this).removeAtlasStream(CCAtlasClient.this.interactBean.getRoom().getRoomId(), CCAtlasClient.this.interactBean.getUserId(), String.valueOf(CCAtlasClient.this.interactBean.getAid()), getVideoBitrate(CCAtlasClient.this), getStatus(CCAtlasClient.this), System.currentTimeMillis(), null);
                                    if (getSwitchSpeakListener(CCAtlasClient.this) != null)
                                        getSwitchSpeakListener(CCAtlasClient.this).OnSwitchSpeakOff();
                                }
                            } else if (CCAtlasClient.this.engineType == 2) { //即构

                                if (userId == null || userId.contains(CCAtlasClient.this.interactBean.getUserId())) {
                                    getLiveApi(CCAtlasClient.this).removeAtlasStream(CCAtlasClient.this.interactBean.getRoom().getRoomId(), CCAtlasClient.this.interactBean.getUserId(), CCAtlasClient.this.interactBean.getZegoStreamId(), getVideoBitrate(CCAtlasClient.this), getStatus(CCAtlasClient.this), System.currentTimeMillis(), null);
                                    if (getSwitchSpeakListener(CCAtlasClient.this) != null)
                                        getSwitchSpeakListener(CCAtlasClient.this).OnSwitchSpeakOff();
                                }
                            } else {

                                //停止推流
                                CCAtlasClient.this.stopSession((CCAtlasCallBack) null);
                            }

                        }
                    }
                });
    }

    /**
     * Without a bean returns channelId; otherwise returns the id of the user being followed.
     */
    public String teacherFollowUserID() {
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
        // Only presenter and assistant may switch a user's microphone; other roles get false.
        boolean result = true;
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
        // Presenters can always switch video. Assistants can only when the media mode is not
        // audio-only (0).
        boolean result = true;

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

    public int platform;

    public int liveState;

    public int publishState = 0;

    public LiveApi liveApi;

    @Deprecated
    public void unMuteLocalStream() {
    }

    /**
     * Same guards as SubscribeStream, then removeStream. Without a bean the callback is never
     * called.
     */
    @SneakyThrows
    public synchronized void unSubscribeStream(CCStream remoteStream, final CCAtlasCallBack<Void> callback) {
        checkSdkInitialized();
        if (interactBean == null) {
            return;
        }

        if (remoteStream == null) {
            throw new StreamException("remoteStream is null");
        }

        removeStream(remoteStream, callback);
    }

    /**
     * Sends the undo under this client's user id, with the live start as the time base.
     */
    public void undo(String sessionId, int type, String id, String data) {
        try {
            String roomToken = interactBean.getUserId();
            sendUndoMessage(roomToken, sessionId, type, id, data, interactBean.getLiveTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void unmix(CCAtlasCallBack<Void> callback) {
    }

    /**
     * Unpublishes according to platform. Platform 0 while liveState is 0, platform 4 while the
     * room is not live, and every other platform only unpublish. Otherwise stopLive runs first,
     * then stopSession stops the switch session and unpublishes. If stopLive fails, platform 0
     * leaves the Agora channel and still reports success, and platform 4 reports success without
     * unpublishing.
     */
    public void unpublish(final CCAtlasCallBack<Void> callback) {
        checkSdkInitialized();
        if (interactBean == null) {
            return;
        }
        CCAtlasCallBack<Void> stopCallback;
        if (platform == 0) {
            publishState = 2;
            // Nothing is live yet, so only the local publishing is stopped
            if (liveState == 0) {
                if (callback != null) {
                    Log.i(TAG, "dev---->unpublish: ");
                    unpublish2(callback);
                }
                return;
            }
            stopCallback = new CCAtlasCallBack<Void>() {
                @Override
                public void onSuccess(Void result) {
                    if (callback != null) {
                        CCAtlasClient.this.videoEnabled = true;
                        Log.i(TAG, "dev--->stop-->onSuccess: ");
                        CCAtlasClient.this.stopSession(callback);
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    if (callback != null) {
                        Log.i(TAG, "dev---->stop--->onFailure: ");
                        if (CCAtlasClient.this.workerThread != null) {
                            CCAtlasClient.this.workerThread
                                    .leaveChannel(CCAtlasClient.this.workerThread.getEngineConfig().mChannel);
                        }
                        CCAtlasClient.this.videoEnabled = false;
                        postSuccess(callback, null);
                    }
                }
            };
        } else {
            if (platform != 4) {
                if (callback != null) {
                    unpublish2(callback);
                }
                return;
            }
            publishState = 2;
            if (!isRoomLive()) {
                if (callback != null) {
                    unpublish2(callback);
                }
                return;
            }
            stopCallback = new CCAtlasCallBack<Void>() {
                @Override
                public void onSuccess(Void result) {
                    if (callback != null) {
                        CCAtlasClient.this.stopSession(callback);
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    if (callback != null) {
                        postSuccess(callback, null);
                    }
                }
            };
        }
        stopLive(stopCallback);
    }

    public void updateCustomStatus(int status, final CCAtlasCallBack<String> callback) {
        // Without apiClient or interactBean the callback is never invoked.
        if (apiClient != null && interactBean != null) {
            // Zero and negative statuses are sent as 0.
            apiClient.updateSpeakDevice(interactBean.getRoom().getRoomId(), interactBean.getUserId(),
                    status <= 0 ? 0 : status, new EasyCallback() {
                        @Override
                        public void onFailure(EasyCall call, Throwable t) {
                            if (callback != null) {
                                callback.onFailure(260, t.getMessage());
                            }
                        }

                        @Override
                        public void onResponse(EasyCall call, EasyResponse response) {
                            if (callback != null) {
                                callback.onSuccess(null);
                            }
                        }
                    });
        }
    }

    /**
     * Same url check as addExternalOutput.
     */
    public void updateExternalOutput(@NonNull String serverUrl, CCAtlasCallBack<Void> callback) {
        if (!TextUtils.isEmpty(serverUrl) && serverUrl.startsWith("rtmp")) {
            return;
        }
        if (callback != null) {
            callback.onFailure(261, "serverUrl is wrong");
        }
    }

    /**
     * Applies a user setting change. The matching online entry and this client's bean take the new
     * setting, and reset keeps their previous chat and draw rights. The changed key is then
     * dispatched to its listener.
     */
    @Override
    public void usersettinglistener(String msg) {
        try {
            final UserSettingResult userSettingResult = ParseUtil.parseUserSetting(msg);

            if (barLeyListener != null) {
                barLeyListener.switchSetting(userSettingResult);
            }

            if (mRoomContext != null && mRoomContext.getOnLineUsers() != null) {
                for (CCUser ccUser : mRoomContext.getOnLineUsers()) {
                    if (ccUser.getUserId().equals(userSettingResult.getUserId())) {
                        boolean allowChat = ccUser.getUserSetting().isAllowChat();
                        boolean allowDraw = ccUser.getUserSetting().isAllowDraw();
                        ccUser.setUserSetting(userSettingResult.getUserSetting());
                        // A reset keeps the previous chat and draw permissions
                        if (userSettingResult.getChanged().equals("reset")) {
                            ccUser.getUserSetting().setAllowChat(allowChat);
                            ccUser.getUserSetting().setAllowDraw(allowDraw);
                        }
                        break;
                    }
                }
            }

            if (interactBean != null && interactBean.getUserId().equals(userSettingResult.getUserId())) {
                boolean allowChat = interactBean.getUserSetting().isAllowChat();
                boolean allowDraw = interactBean.getUserSetting().isAllowDraw();
                interactBean.setUserSetting(userSettingResult.getUserSetting());
                if (userSettingResult.getChanged().equals("reset")) {
                    interactBean.getUserSetting().setAllowChat(allowChat);
                    interactBean.getUserSetting().setAllowDraw(allowDraw);
                }
            }

            switch (userSettingResult.getChanged()) {
                case "hand_up":
                    if (barLeyListener != null) {
                        barLeyListener.onHandup(userSettingResult.getUserId(), userSettingResult.getUserSetting().isHandUp());
                    }
                    break;
                case "allow_draw":
                    // allowDraw and doubleTeacherSetUp are read later by the double-teacher
                    // notifications. Document listeners are told only while publishing is false.
                    allowDraw = userSettingResult.getUserSetting().isAllowDraw();
                    if (operationDocListener != null && !publishing) {
                        operationDocListener.onAuth(userSettingResult.getUserId(), userSettingResult.getUserSetting().isAllowDraw());
                    }
                    break;
                case "allow_assistant":
                    doubleTeacherSetUp = userSettingResult.getUserSetting().isSetupTeacher();
                    if (operationDocListener != null && !publishing) {
                        operationDocListener.onSetTeacherStatus(userSettingResult.getUserId(), userSettingResult.getUserSetting().isSetupTeacher());
                    }
                    break;
                case "allow_video":
                    // allow_video and allow_audio pass through the one-shot marker checks. reset
                    // applies both, with the listener's third argument true.
                    handleUserSetting(userSettingResult, false);
                    break;
                case "allow_audio":
                    applyUserAudioSetting(userSettingResult, false);
                    break;
                case "allow_chat":
                    if (chatManagerListener != null) {
                        chatManagerListener.onGagOne(userSettingResult.getUserId(), userSettingResult.getUserSetting().isAllowChat());
                    }
                    break;
                case "reset":
                    applyUserAudioSetting(userSettingResult, true);
                    handleUserSetting(userSettingResult, true);
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards live events to the registered live event callback.
     */
    public class LiveEventForwarder implements CCLiveEventCallBack {

        @Override
        public void onLiveEvent(int event, HashMap<String, String> map) {
            if (getLiveEventCallBack(CCAtlasClient.this) != null) {
                getLiveEventCallBack(CCAtlasClient.this).onLiveEvent(event, map);
            }
        }
    }

    /**
     * Source-retention annotations for the constant groups above; they are not available at run
     * time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface HDSRenderMode {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface HuoDePlatform {}

    /**
     * Handles the sync messages pushed over MQTT.
     */
    public final class SyncMessageCallback implements MqttCallbackExtended {

        @Override
        public void messageArrived(String topic, MqttMessage message) {
            try {
                // A payload without a type key throws before the action check, so avMedia messages
                // also need a type key; the exception is printed.
                JSONObject object = new JSONObject(new String(message.getPayload()));
                if (object.getString("type").equals("list_sync")) {
                    long timestamp = object.getJSONObject("data").getLong("timestamp");
                    if (getUserSyncListener(CCAtlasClient.this) != null) {
                        getUserSyncListener(CCAtlasClient.this).OnUserSyncMessageReceived(timestamp);
                    }
                } else if (object.getString("type").equals("doc_sync")) {
                    JSONObject jsonObject = object.getJSONObject("data");
                    if (getDocSyncListener(CCAtlasClient.this) != null) {
                        getDocSyncListener(CCAtlasClient.this).OnDocSyncMessageReceived(jsonObject.toString());
                    }
                } else if (object.getString("action").equals("avMedia")) {
                    JSONObject jsonObject = object.getJSONObject("data");
                    JSONObject interlude = new JSONObject();
                    interlude.put("timeId", jsonObject.getString("id"));
                    interlude.put("type", jsonObject.getString("type"));
                    interlude.put("handler", jsonObject.getString("handler"));
                    if (!jsonObject.has("msg") || jsonObject.getString("msg").equals("null")) {
                        interlude.put("msg", null);
                    } else {
                        interlude.put("msg", jsonObject.getJSONObject("msg"));
                    }
                    if (getInterludeListener(CCAtlasClient.this) != null) {
                        getInterludeListener(CCAtlasClient.this).onInterlude(interlude);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                JSONObject object = new JSONObject(new String(message.getPayload()));
                if (object.getString("type").equals("publish_sync")) {
                    JSONObject jsonObject = object.getJSONObject("data");
                    jsonObject.getInt("status");
                    jsonObject.getString("streamid");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void connectComplete(boolean reconnect, String serverUri) {
        }

        @Override
        public void connectionLost(Throwable cause) {
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
        }
    }

    /**
     * Removes the stream from the played streams once it is unsubscribed.
     */
    public final class UnsubscribeCallBack implements CCAtlasCallBack<Void> {
        public CCStream stream;
        public CCAtlasCallBack<Void> callBack;

        @Override
        public void onSuccess(Void result) {
            // Same behaviour as StopStreamCallBack, but through the getPlayStreams accessor.
            getPlayStreams(CCAtlasClient.this).remove(stream);
            if (callBack != null) {
                callBack.onSuccess(result);
            }
        }

        public UnsubscribeCallBack(CCStream stream, CCAtlasCallBack<Void> callBack) {
            this.stream = stream;
            this.callBack = callBack;
        }

        @Override
        public void onFailure(int code, String message) {
            if (callBack != null) {
                callBack.onFailure(code, message);
            }
        }
    }

    /**
     * Checks a subscribed remote stream against the room state before it is played.
     */
    public final class SubscribeCallBack implements CCAtlasCallBack<CCStream> {
        public CCAtlasCallBack<CCStream> callBack;

        @Override
        public void onSuccess(CCStream stream) {
            LogUtil.i(TAG,
                    new StringBuilder("subscribe remotestream success -  | ").append(stream.getStreamId()).toString());
            // Type 1 streams only need to be subscribable. A match posts success with null, and no
            // match returns without any callback.
            if (stream.getStreamType() == 1) {
                for (int i = 0; i < mSubableRemoteStreams.size(); i++) {
                    if (stream.getStreamId().equals(mSubableRemoteStreams.get(i).getRemoteStream().getStreamId())) {
                        if (callBack != null) {
                            callBack.onSuccess(null);
                        }
                        return;
                    }
                }
                return;
            }
            // Other streams need an online owner with lianmai status 3. Otherwise the caller gets
            // 257 and the stream is removed.
            if (mRoomContext != null) {
                CCUser streamUser = null;
                for (CCUser user : mRoomContext.getOnLineUsers()) {
                    if (stream.getStreamId().equals(user.getStreamId())) {
                        streamUser = user;
                        break;
                    }
                }
                if (streamUser == null) {
                    if (callBack != null) {
                        callBack.onFailure(257, "\u6ca1\u6709\u627e\u5230\u8be5\u7528\u6237");
                    }
                    removeStream(stream, null);
                    return;
                }
                if (streamUser.getLianmaiStatus() != 3) {
                    if (callBack != null) {
                        callBack.onFailure(257, "\u8be5\u7528\u6237\u6ca1\u6709\u8fde\u9ea6");
                    }
                    removeStream(stream, null);
                    return;
                }
            }
            // A stream that Zego reported deleted is refused with 257 and removed.
            for (Object item : getRemoteStreams(CCAtlasClient.this)) {
                if (((CCStream) item).getStreamId().equals(stream.getStreamId())) {
                    if (callBack != null) {
                        callBack.onFailure(257, "\u8be5\u7528\u6237\u6d41\u5df2\u7ecf\u88ab\u79fb\u9664");
                    }
                    removeStream(stream, null);
                    return;
                }
            }
            // Success carries the stream of the matching subscribable entry and removes that
            // entry. The stream is added to localStreams even when no entry matched, and in that
            // case no callback is made.
            for (int i = 0; i < mSubableRemoteStreams.size(); i++) {
                if (stream.getStreamId().equals(mSubableRemoteStreams.get(i).getRemoteStream().getStreamId())) {
                    if (callBack != null) {
                        callBack.onSuccess(mSubableRemoteStreams.remove(i).getRemoteStream());
                    }
                    break;
                }
            }
            getPlayStreams(CCAtlasClient.this).add(stream);
        }

        public SubscribeCallBack(CCAtlasCallBack<CCStream> callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onFailure(int code, String message) {
        }
    }

    /**
     * Main-looper handler with an empty handleMessage; messages sent to it are dropped.
     */
    public final class MainHandler extends Handler {
        public MainHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
        }
    }

    /**
     * Like the annotation types above, these have source retention and mark ints that take values
     * from the matching constant groups.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BitrateLevel {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface DisconnectSrc {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface Role {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface LianmaiStatus {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface Template {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface RotateStatus {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface LianmaiMode {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface MediaMode {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface PlatForm {}
}
