package com.bokecc.sskt.base;
import android.view.SurfaceView;
import com.bokecc.sskt.base.bean.CCAuditBean;
import com.bokecc.sskt.base.bean.CCBaseBean;
import com.bokecc.sskt.base.bean.CCCityBean;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.bean.CCStream;
import com.bokecc.sskt.base.bean.CCSubScriptionBean;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.NamedInfo;
import com.bokecc.sskt.base.bean.RoomContext;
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
import com.bokecc.sskt.base.doc.DocInfo;
import com.bokecc.sskt.base.model.WorkerThread;
import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyResponse;
import com.bokecc.sskt.base.renderer.CCSurfaceRenderer;
import com.bokecc.sskt.base.socket.SocketEvent;
import com.bokecc.sskt.base.util.AcquisitionDB;
import com.bokecc.sskt.base.util.ParseUtil;

import app.text.SignedText;
import app.api.ReportApi;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CCAtlasClient extends SocketEvent {
    public static final String TAG;

    /**
     * This numbering (0, 1, 2) is separate from the PLATFORM_* group below, where 2 means
     * PLATFORM_ATLAS. Don't compare values across the two groups.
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

    /**
     * Each value is a single distinct bit (1, 2, 4, 16). 8 is not defined here.
     */
    public static final int TEMPLATE_SPEAK = 1;
    public static final int TEMPLATE_SINGLE = 2;
    public static final int TEMPLATE_TILE = 4;
    public static final int TEMPLATE_DOUBLE_TEACHER = 16;

    public static final String SHARE_SCREEN_STREAM_ID = "isScreen";
    public static final String SHARE_SCREEN_STREAM_NAME = "共享桌面";

    public static final String MEDIA_URL = "cc_video_client_media_url";
    public static final String IS_VIDEO = "cc_video_client_is_video_type";
    public static final String PREFS_NAME = "cc_video_client";

    public static final int HDSRenderMode_AspactFit = 0;
    public static final int HDSRenderMode_AspactFill = 1;

    public static final int PRESENTER = 0;
    public static final int TALKER = 1;
    public static final int AUDITOR = 2;
    public static final int INSPECTOR = 3;
    public static final int ASSISTANT = 4;

    public static final int LIANMAI_STATUS_IDLE = 0;
    public static final int LIANMAI_STATUS_IN_MAI = 1;
    public static final int LIANMAI_STATUS_UP_MAI = 2;
    public static final int LIANMAI_STATUS_MAI_ING = 3;
    public static final int LIANMAI_STATUS_INVITE_MAI = 4;
    public static final int LIANMAI_STATUS_PRE_MAI = 5;
    
    public static final int LIANMAI_MODE_FREE = 0;
    public static final int LIANMAI_MODE_NAMED = 1;
    /**
     * No mode has the value 2.
     */
    public static final int LIANMAI_MODE_AUTO = 3;

    public static final int MEDIA_MODE_AUDIO = 0;
    public static final int MEDIA_MODE_BOTH = 1;

    public static final int PC = 0;
    public static final int MOBILE = 1;

    public static final int IDLE = 8193;
    public static final int STATE_CONNECTING = 8194;
    public static final int STATE_CONNECTED = 8195;

    public static final int Bitrate_Level1 = 100;
    public static final int Bitrate_Level2 = 200;
    public static final int Bitrate_Level3 = 300;
    public static final int Bitrate_Level4 = 500;
    public static final int Bitrate_Level5 = 1000;
    /**
     * Levels are not in numeric order by name: 750 falls between Level4 (500) and Level5 (1000).
     */
    public static final int Bitrate_Level720 = 750;
    /**
     * Equal to Bitrate_Level3 (300), and Bitrate_Level240 equals Bitrate_Level2 (200). A switch
     * using both names of a pair as case labels would not compile as duplicate labels.
     */
    public static final int Bitrate_Level480 = 300;
    public static final int Bitrate_Level240 = 200;

    // Reads the report domain and interval from the server response and starts reporting.
    public EasyCallback domainCallback = new EasyCallback() {
        @Override
        public void onFailure(EasyCall call, Throwable e) {
            e.toString();
        }

        @Override
        public void onResponse(EasyCall call, EasyResponse response) {
            try {
                JSONObject jsonObj = ParseUtil.getJsonObj(response.string());
                // getString throws when "result" is absent, so a reply without it stops here
                // before the interval or domain is stored; the catch below swallows that.
                jsonObj.getString("result");
                JSONObject data = jsonObj.getJSONObject("data");
                String newDomain = data.getString("domain");
                // getInt throws on a missing or non-numeric value. Both values are read before
                // either is stored, so a bad interval leaves the old domain in place too.
                int interval = data.getInt("interval");
                // The interval and domain are both set before the report URL is built and
                // reporting is started.
                CCAtlasClient.setReportInterval(CCAtlasClient.this, interval);
                CCAtlasClient.setDomain(CCAtlasClient.this, newDomain);
                ReportApi reportApi = CCAtlasClient.getReportApi(CCAtlasClient.this);
                CCAtlasClient.buildReportUrl(CCAtlasClient.this);
                reportApi.start();
            } catch (Exception e) {}
        }
    };
    public EasyCallback timerCallback = new EasyCallback() {
        @Override
        public void onFailure(EasyCall call, Throwable e) {
            e.toString();
        }

        @Override
        public void onResponse(EasyCall call, EasyResponse response) {
            try {
                JSONObject jsonObj = ParseUtil.getJsonObj(response.string());
                // As above, a reply without "result" ends the handler and the stored interval
                // stays as it was.
                jsonObj.getString("result");
                // Read from the top level under "timer", not from a nested "data" object as in
                // domainCallback.
                int interval = jsonObj.getInt("timer");
                CCAtlasClient.setReportInterval(CCAtlasClient.this, interval);
            } catch (Exception e) {}
        }
    };
    public static final int HEARTBEAT_DELAY = 2000;
    public static final int RETRY_DELAY = 500;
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
     * These ThreadLocal holders have no initializer and stay null until assigned. Each thread then
     * sees only its own value.
     */
    public static ThreadLocal<Integer> threadCounter;
    public static ThreadLocal<NumberList> threadLongHolder;
    public NumberList numberHolder = new NumberList();
    public List<Long> timestamps = new ArrayList<>();
    public static ThreadLocal<JSONArray> threadJsonArray;
    public static ThreadLocal<List<Integer>> threadIntList;
    public List<Integer> levels = new ArrayList<>();
    public JSONArray jsonCache = new JSONArray();
    public String userToken;
    public String channelId;
    public String sessionId;
    public int role;
    public int bandwidthMode;
    public String resolutionSize = "640x480";
    public boolean landscape = false;
    /**
     * A TimerTask can be scheduled only once. Scheduling the same instance again throws
     * IllegalStateException, so a new task is needed each time.
     */
    public TimerTask heartbeatTask;
    public OnClassStatusListener classStatusListener;
    public OnAGEListener ageListener;
    public OnNotifyStreamListener mClientObserver;
    /**
     * Volatile makes a newly assigned context visible to other threads. It does not make a
     * read-then-write sequence on this field atomic.
     */
    public volatile RoomContext mRoomContext;
    /**
     * Starts at 0, which matches none of IDLE, STATE_CONNECTING or STATE_CONNECTED until it is
     * assigned.
     */
    public int mState;
    public String deviceId;
    public int streamCount = 0;
    public int pendingCount = 0;
    public int sequenceNumber = 0;
    public String shareId;
    public String pushKey;
    public boolean audioMuted = false;
    public long lastTimestamp;
    public CCLiveEventCallBack liveEventCallBack;
    public CCBaseBean baseBean;

    public CCInteractBean interactBean;
    public CCSurfaceRenderer localRenderer;
    public CCCityBean cityBean;
    public OnBarLeyClientObserver barLeyClientObserver;
    public OnAtlasServerListener atlasServerListener;
    public OnPublishStreamErrListener publishStreamErrListener;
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
    public NamedInfo namedInfo;
    public int videoPlatform;
    public int mVideoBitrate;
    public int reconnectCount = 0;
    /**
     * ConcurrentHashMap rejects null keys and null values with NullPointerException.
     */
    public ConcurrentHashMap<String, String> streamMap = new ConcurrentHashMap<>();
    public int publishRetry = 0;
    public boolean videoEnabled = true;
    public boolean isPublished = false;
    public boolean isPreviewing = false;
    public boolean isReconnecting = false;
    public boolean autoSubscribe = true;
    public int fps = 15;
    public int resolution = 240;
    public int highResolution = 480;
    public boolean isLocked = false;
    public boolean isRollCall = false;
    /**
     * Atomic so a test-and-set of the joining flag happens in one step across threads.
     */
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
     * Default interval, used until a server reply replaces it through setReportInterval.
     */
    public int reportInterval = 60;
    public String domain = "";
    public int retryLimit = 5;
    public boolean namedStarted = false;
    public boolean namedAnswered = false;
    public ArrayList<String> streamIds = new ArrayList<>();
    /**
     * Iterators work on a snapshot and never throw ConcurrentModificationException. Every add or
     * remove copies the backing array.
     */
    public CopyOnWriteArrayList<CCSubScriptionBean> subscriptions = new CopyOnWriteArrayList<>();
    public AcquisitionDB acquisitionDB = null;
    public boolean released = false;
    public boolean firstJoin = true;
    /**
     * Final fixes only the reference. These HashMaps are not synchronized, and lookups use the
     * key's own equals and hashCode.
     */
    public final HashMap<Object, SurfaceView> surfaceViews = new HashMap<>();
    public final HashMap<Object, CCAtlasCallBack> callbacks = new HashMap<>();
    public HashMap<String, Boolean> streamStates = new HashMap<>();
    public CopyOnWriteArrayList<CCSurfaceRenderer> renderers = new CopyOnWriteArrayList<>();
    public long connectTimeout = 10000L;
    public long readTimeout = 10000L;
    public long writeTimeout = 10000L;
    public String userName = "";
    public boolean isSwitching = false;
    public boolean isLeaving = false;
    /**
     * A java.util.Timer starts its non-daemon thread as soon as it is constructed, so this runs
     * from instance creation until cancel(). After cancel() it cannot schedule again.
     */
    public Timer timer = new Timer();
    public boolean timerStarted = false;
    public boolean timerScheduled = false;
    /**
     * Starts null, unlike the other collections here, which start empty.
     */
    public ArrayList<CCUser> userList = null;
    public volatile boolean usersLoaded = false;
    /**
     * Only the reference is volatile. Elements added to a list after it is published are not made
     * visible by this, so assign a fully built list.
     */
    public volatile ArrayList<CCUser> talkerUsers = null;
    public volatile ArrayList<CCUser> auditorUsers = null;
    public int auditorCount = 0;
    public boolean doubleTeacher = false;
    public boolean isDrawing = false;

    public interface OnAGEListener {
        public void onJoinChannelListener(int d_uid);

        public void onRemoteVideoListener(int d_uid);

        public void onUserOfflineListener(int d_uid);
    }

    /**
     * Wrapper whose list is created in the constructor, so it is non-null unless the public field
     * is reassigned.
     */
    public static class NumberList {
        public List<Long> numbers;

        public NumberList() {
            super();
            this.numbers = new ArrayList<Long>();
        }

        @Override
        public String toString() {
            // Reports only the count, not the values. Three entries print as "Number [num=3]".
            return SignedText.begin("Number [num=").append(this.numbers.size()).append("]").toString();
        }
    }
}
