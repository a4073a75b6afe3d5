package com.dravotec.cloundclass.activity;

import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;

import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.drm.DWDRMServer;
import com.bokecc.sskt.base.renderer.CCSurfaceRenderer;
import com.dravotec.cloundclass.fragment.ClassBaseFragment;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import app.audio.NetworkSpeedMonitor;
import app.chat.base.BaseRecyclerAdapter;
import app.chat.model.DeviceInfo2;
import app.chat.model.RemoteStreamView;
import app.classroom.callback.StudentLiveStatusChecker;
import app.classroom.callback.StudentMediaSyncListener;
import app.classroom.callback.StudentRecyclerScrollListener;
import app.classroom.callback.StudentStreamSubscriber;
import app.classroom.callback.StudentSurfaceCallback;
import app.ids.R;
import app.ids.ResourceIds;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The CC classroom screen of a student: teacher and linked-mic videos, shared screen, the media the
 * teacher plays (proxied through the local DRM server), hand-up and the lecture fragment.
 */
public class StudentActivity extends ClassBaseActivity {
    public ClassBaseFragment currentFragment;
    public BaseRecyclerAdapter adapter;
    public ArrayList<RemoteStreamView> videoStreamViews = new ArrayList<>();
    public ArrayList<DeviceInfo2> chatMessages = new ArrayList<>();
    // "videoMedia" / "audioMedia" -> player of the media the teacher plays
    public HashMap<String, IMediaPlayer> mediaPlayers = new HashMap<>();
    public IMediaPlayer mediaPlayer;
    public IMediaPlayer warmUpPlayer;
    public JSONObject mPauseMedia;
    public long savedPosition;
    public int currentTimeMs;
    public boolean needReattachMedia;
    public boolean isVideoMediaPlaying;
    public boolean hasVideoStream;
    public DWDRMServer drmServer;
    public int drmPort;
    public CCSurfaceRenderer localRenderer;
    public SurfaceView shareScreenSurface;
    public SurfaceView improveSurface;
    public boolean hideShareScreenOnLayout;
    public boolean shareScreenVisible;
    public boolean hideImproveOnLayout;
    public boolean improveVisible;
    public boolean liveStarted;
    public boolean videoControllerShown;
    public boolean drawEnabled;
    public boolean isHandUp;
    public int lianmaiState;
    public boolean barsToggled;
    public boolean scrollIdle = true;
    public boolean reachedBottom;

    @Override
    public int getLayoutId() {
        return R.layout.activity_student;
    }

    @Override
    public void initData() {
        drmServer = new DWDRMServer();
        drmServer.start();
        drmPort = drmServer.getPort();
        ((SurfaceView) findViewById(ResourceIds.id_student_tv_warm_up_video)).getHolder().addCallback(new StudentSurfaceCallback(this));
        ((RecyclerView) findViewById(ResourceIds.id_student_chat_list)).addOnScrollListener(new StudentRecyclerScrollListener(this));
        NetworkSpeedMonitor.Holder.INSTANCE.listener = new NetworkSpeedCallback(this);
        NetworkSpeedMonitor.Holder.INSTANCE.handler.sendEmptyMessage(1);
        CCAtlasClient client = getMCCAtlasClient();
        client.setOnMediaSyncListener(new StudentMediaSyncListener(this));
        handler.post(new StudentStreamSubscriber(this));
        handler.post(new StudentLiveStatusChecker(this));
    }

    /** Plays the teacher's media (video or audio only) from url on the warm-up surface, keyed by its type. */
    public final void initMediaPlayer(boolean isVideo, String url) {
        IjkMediaPlayer player = new IjkMediaPlayer();
        player.setOnCompletionListener(PlaybackCompletionListener.INSTANCE);
        player.setOnErrorListener(PlayerErrorListener.INSTANCE);
        player.setDisplay(((SurfaceView) findViewById(ResourceIds.id_student_tv_warm_up_video)).getHolder());
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            showToast(e.getMessage());
            return;
        }
        mediaPlayers.put(isVideo ? "videoMedia" : "audioMedia", player);
        mediaPlayer = player;
    }

    public final void executeDismissTopAndBottom() {
        findViewById(ResourceIds.id_student_top_layout).setVisibility(View.GONE);
        findViewById(ResourceIds.id_student_bottom_layout).setVisibility(View.GONE);
    }

    public final void updateLianmaiState(int state) {
        this.lianmaiState = state;
    }

    public final void onAtlasSaved() {
        updateLianmaiState(lianmaiState);
    }

    public final void prepareLianmai() {
        showLoadingPopup();
    }

    /** Turns the own microphone off when the room allows it, else on (the audio pendant of the video action). */
    public final void handleSecondaryAction() {
        CCInteractBean bean = getMCCAtlasClient().getInteractBean();
        if (bean != null && bean.getUserSetting().isAllowAudio()) {
            getMCCAtlasClient().disableAudio(true);
        } else {
            getMCCAtlasClient().enableAudio(true);
        }
    }

    @Override
    public void onDestroy() {
        NetworkSpeedMonitor.Holder.INSTANCE.handler.removeMessages(1);
        NetworkSpeedMonitor.Holder.INSTANCE.listener = null;
        for (IMediaPlayer player : mediaPlayers.values()) {
            player.release();
        }
        if (drmServer != null) {
            drmServer.stop();
        }
        super.onDestroy();
    }

    /** Receives the traffic samples of NetworkSpeedMonitor for this screen. */
    public static final class NetworkSpeedCallback implements NetworkSpeedMonitor.NetworkSpeedListener {
        public final StudentActivity activity;

        public NetworkSpeedCallback(StudentActivity activity) {
            this.activity = activity;
        }
    }

    /** A remote stream's view on its way into videoStreamViews. */
    public static final class VideoStreamHolder {
        public final StudentActivity activity;
        public RemoteStreamView videoStreamView;

        public VideoStreamHolder(StudentActivity activity, RemoteStreamView videoStreamView) {
            this.activity = activity;
            this.videoStreamView = videoStreamView;
        }
    }

    public static final class HandUpHolder {
        public final StudentActivity studentActivity;

        public HandUpHolder(StudentActivity studentActivity) {
            this.studentActivity = studentActivity;
        }
    }
}
