package com.dravotec.cloundclass.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.bean.Ballot;
import com.bokecc.sskt.base.bean.BallotResult;
import com.bokecc.sskt.base.bean.BrainStom;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.bean.CCStream;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.SendReward;
import com.bokecc.sskt.base.bean.SubscribeRemoteStream;
import com.bokecc.sskt.base.bean.Vote;
import com.bokecc.sskt.base.bean.VoteResult;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.drm.DWDRMServer;
import com.bokecc.sskt.base.exception.StreamException;
import com.bokecc.sskt.base.renderer.CCSurfaceRenderer;
import com.bokecc.sskt.base.util.ParseUtil;
import com.dravotec.cloundclass.fragment.ClassBaseFragment;
import com.dravotec.cloundclass.fragment.LectureFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import classroom.app.core.session.InteractSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;

import app.audio.NetworkSpeedMonitor;
import app.barley.BarLeyCallback;
import app.chat.base.BaseRecyclerAdapter;
import app.chat.model.ChatEntity;
import app.chat.model.RemoteStreamView;
import app.classroom.callback.HandUpToggleCallback;
import app.classroom.callback.RemoteStreamAttachTask;
import app.classroom.callback.ShareScreenCallback;
import app.classroom.callback.StudentAnimationListener;
import app.classroom.callback.StudentLiveStatusChecker;
import app.classroom.callback.StudentMediaSyncListener;
import app.classroom.callback.StudentRecyclerScrollListener;
import app.classroom.callback.StudentStreamSubscriber;
import app.classroom.callback.StudentSurfaceCallback;
import app.classroom.callback.ToggleBarsRunnable;
import app.classroom.chat.ChatAdapter;
import app.ids.R;
import app.ids.RoomState;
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
    public ArrayList<ChatEntity> chatMessages = new ArrayList<>();
    // "videoMedia" / "audioMedia" -> player of the media the teacher plays
    public HashMap<String, IMediaPlayer> mediaPlayers = new HashMap<>();
    // "videoMedia" / "audioMedia" -> the teacher's medium (its id and msg) that player plays
    public HashMap<String, String> mediaPlayed = new HashMap<>();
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
    // the chat list starts empty, at its bottom
    public boolean reachedBottom = true;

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
        RecyclerView chatList = findViewById(ResourceIds.id_student_chat_list);
        chatList.addOnScrollListener(new StudentRecyclerScrollListener(this));
        chatList.setLayoutManager(new LinearLayoutManager(this));
        ChatAdapter chatAdapter = new ChatAdapter(this, 1);
        chatAdapter.items = chatMessages;
        chatList.setAdapter(chatAdapter);
        NetworkSpeedMonitor.Holder.INSTANCE.listener = new NetworkSpeedCallback(this);
        NetworkSpeedMonitor.Holder.INSTANCE.handler.sendEmptyMessage(1);
        CCAtlasClient client = getMCCAtlasClient();
        client.setOnMediaSyncListener(new StudentMediaSyncListener(this));
        adapter = new VideoAdapter(this);
        currentFragment = new LectureFragment();
        getSupportFragmentManager().beginTransaction().replace(ResourceIds.id_student_content, currentFragment).commitNow();
        findViewById(ResourceIds.id_student_handup).setOnClickListener(v -> handUp());
        eventBus.register(this);
        getMNetWorkStateReceiver().observers.computeIfAbsent(this, key -> new CopyOnWriteArrayList<>()).add(new NetworkStateListener(this));
        // the room login kept the room's session id (RoomState.avatarUrl), its room and user
        client.join(RoomState.avatarUrl, RoomState.roomId, RoomState.userId, false, new RoomJoinCallback(this));
    }

    /** The lecture's views stand once its fragment started: a tap on its document toggles the screen's bars. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        findViewById(ResourceIds.id_lecture_doc_area).setOnTouchListener(new GestureTouchListener(new GestureDetector(this, new ScreenTapListener(this))));
    }

    /**
     * The room joined (its socket opening): the streams and the live state are asked for, and a room already live is
     * taken up as its class starting (the document shows the room's so far); a refusal is shown.
     */
    public static final class RoomJoinCallback implements CCAtlasCallBack<CCInteractBean> {
        public final StudentActivity activity;

        public RoomJoinCallback(StudentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(CCInteractBean bean) {
            activity.handler.post(new StudentStreamSubscriber(activity));
            activity.handler.post(new StudentLiveStatusChecker(activity));
            if (activity.getMCCAtlasClient().isRoomLive()) activity.interactSessionManager.post("onClassStart");
            // the warm-up open (the room's video playing, "1") shows; StudentSurfaceCallback starts it on the surface
            else if (bean.getVideo() != null && "1".equals(bean.getVideo().optString("status"))) activity.showMedia();
        }

        @Override
        public void onFailure(int code, String message) {
            activity.showToast(message);
        }
    }

    /** Puts the hand up or down; in the room's auto lianmai mode (3) a failure is told in a dialog. */
    public final void handUp() {
        CCInteractBean bean = getMCCAtlasClient().getInteractBean();
        BarLeyCallback<Void> callback = bean != null && bean.getLianmaiMode() == 3
                ? new AutoHandupCallback(this) : new HandUpToggleCallback(new HandUpHolder(this));
        getMCCBarLeyManager().handup(!isHandUp, callback);
    }

    /** The room's events (InteractSessionManager), each to the screen's part for it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomEvent(InteractSessionManager.Event event) {
        Object[] args = event.args;
        switch (event.name) {
            case "onClassStart":
                handler.post(new StudentLiveStatusChecker(this));
                break;
            case "onClassStop":
                liveStarted = false;
                findViewById(ResourceIds.id_student_other_layout).setVisibility(View.VISIBLE);
                break;
            case "onHandup":
                // the teacher putting this user's hand down (or up): the button follows
                if (getMCCAtlasClient().getInteractBean().getUserId().equals(args[0]) && (Boolean) args[1] != isHandUp) {
                    new HandUpToggleCallback(new HandUpHolder(this)).onSuccess(null);
                }
                break;
            case "onKickOut":
                try {
                    if (!getMCCAtlasClient().getInteractBean().getUserId().equals(new JSONObject((String) args[0]).optString("userId"))) break;
                } catch (JSONException e) {
                    break;
                }
                showToast("您已被老师踢出房间");
                finish();
                break;
            case "onReceiveNamed":
                showNamedPopup((Integer) args[0]);
                break;
            case "onVoteStart":
                showVote((Vote) args[0]);
                break;
            case "onVoteStop":
                dismissVotePopup((String) args[0]);
                break;
            case "onVoteResult":
                showVoteResult((VoteResult) args[0]);
                break;
            case "onBallotStart":
                showBallot((Ballot) args[0]);
                break;
            case "onBallotResult":
                showBallotResult((BallotResult) args[0]);
                break;
            case "onBrainStomStart":
                showBrainStom((BrainStom) args[0]);
                break;
            case "onBrainStomStop":
                dismissBrainStomPopup((String) args[0]);
                break;
            case "onStreamAllowSub":
                subscribe((SubscribeRemoteStream) args[0]);
                break;
            case "onStreamRemoved":
                removeStreamView((SubscribeRemoteStream) args[0]);
                break;
            case "onQueueMai":
                // the teacher's invitation: the own lianmai status 4 in the room's speak list
                try {
                    for (CCUser user : ParseUtil.parseOnLineUsers((String) args[0], null)) {
                        if (!user.getUserId().equals(getMCCAtlasClient().getInteractBean().getUserId())) continue;
                        if (user.getLianmaiStatus() == 4) {
                            showInvitePopup();
                        } else {
                            dismissInvitePopup();
                        }
                    }
                } catch (JSONException e) {
                    showToast(e.getMessage());
                }
                break;
            case "onSendCup":
            case "onSendFlower":
                showReward((SendReward) args[0], event.name.equals("onSendCup"));
                break;
            case "onInterlude":
                playMedia((JSONObject) args[0]);
                break;
            case "onInterWram":
                if ("warm_open".equals(args[0])) {
                    // the room's video: StudentSurfaceCallback asks for its address once the surface is there
                    showMedia();
                } else {
                    if (warmUpPlayer != null) warmUpPlayer.stop();
                    findViewById(ResourceIds.id_student_tv_warm_up_video).setVisibility(View.GONE);
                }
                break;
            case "onChatMessage":
            case "onChatImage":
                showChatMessage((String) args[0], event.name.equals("onChatImage"));
                break;
            default:
        }
    }

    /**
     * The reward overlay shows the cup (or the flower) with the rewarded user's name and fades out;
     * StudentAnimationListener hides it at the end.
     */
    public final void showReward(SendReward reward, boolean cup) {
        findViewById(ResourceIds.id_student_animation_image).setVisibility(cup ? View.VISIBLE : View.GONE);
        findViewById(ResourceIds.id_student_flower_animation_image).setVisibility(cup ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(ResourceIds.id_student_reward_text)).setText(reward.getUserName() + (cup ? "获得一个奖杯！" : "获得一朵鲜花！"));
        View overlay = findViewById(ResourceIds.id_student_reward);
        overlay.setVisibility(View.VISIBLE);
        Animation fade = AnimationUtils.loadAnimation(this, R.anim.animation_hide_alpha);
        fade.setAnimationListener(new StudentAnimationListener(this));
        overlay.startAnimation(fade);
    }

    /**
     * The teacher's media ({timeId, type, handler, msg: {src}}): a pause pauses its player, the medium its player
     * plays goes on, a new one waits in mPauseMedia for StudentSurfaceCallback to start it on the surface: when the
     * surface shows, or at once when it is shown already.
     */
    public final void playMedia(JSONObject media) {
        String type = media.optString("type");
        IMediaPlayer player = mediaPlayers.get(type);
        String medium = media.optString("timeId") + " " + media.optString("msg");
        if ("pause".equals(media.optString("handler"))) {
            if (player != null) new Timer(true).schedule(new PausePlayerTask(player), 0);
        } else if (player != null && player != warmUpPlayer && medium.equals(mediaPlayed.get(type))) {
            mediaPlayer = player;
            player.start();
        } else {
            SurfaceView surface = findViewById(ResourceIds.id_student_tv_warm_up_video);
            boolean shown = surface.isShown();
            mediaPlayed.put(type, medium);
            mPauseMedia = media;
            showMedia();
            if (shown) new StudentSurfaceCallback(this).surfaceCreated(surface.getHolder());
        }
    }

    /** The media surface shows for a medium to start on it (hasVideoStream), not for a player it held before. */
    public final void showMedia() {
        hasVideoStream = true;
        needReattachMedia = false;
        findViewById(ResourceIds.id_student_warm_up_video_layout).setVisibility(View.VISIBLE);
        findViewById(ResourceIds.id_student_tv_warm_up_video).setVisibility(View.VISIBLE);
    }

    /**
     * A message of the room's chat ({userid, username, userrole, msg}: its text, or its image's address) joins the
     * chat list, which follows it while at its bottom.
     */
    public final void showChatMessage(String message, boolean image) {
        ChatEntity item = new ChatEntity();
        try {
            JSONObject json = new JSONObject(message);
            item.type = image ? 1 : 0;
            item.userId = json.getString("userid");
            item.userName = json.getString("username");
            item.userRole = json.getInt("userrole");
            item.content = json.getString("msg");
        } catch (JSONException e) {
            showToast(e.getMessage());
            return;
        }
        item.isSelf = item.userId.equals(getMCCAtlasClient().getInteractBean().getUserId());
        chatMessages.add(item);
        RecyclerView list = findViewById(ResourceIds.id_student_chat_list);
        list.getAdapter().notifyItemInserted(chatMessages.size() - 1);
        if (reachedBottom) {
            list.scrollToPosition(chatMessages.size() - 1);
        }
    }

    /** A stream the room offers: the shared screen to its place, any other to the video row. */
    public final void subscribe(SubscribeRemoteStream stream) {
        CCAtlasCallBack callback;
        if (stream.getRemoteStream().isScreenStream()) {
            callback = new ShareScreenCallback(this, stream);
        } else {
            RemoteStreamView view = new RemoteStreamView();
            view.stream = stream;
            view.renderer = new CCSurfaceRenderer(this);
            callback = new VideoStreamCallback(new VideoStreamHolder(this, view));
        }
        try {
            getMCCAtlasClient().SubscribeStream(stream.getRemoteStream(), callback);
        } catch (StreamException e) {
            showToast(e.getMessage());
        }
    }

    /**
     * A stream that ended is unsubscribed (so it shows again when it starts again) and leaves its place: the shared
     * screen hides, a row leaves the video row (without the teacher's, the teacher-gone view shows again).
     */
    public final void removeStreamView(SubscribeRemoteStream stream) {
        for (CCStream held : getMCCAtlasClient().localStreams) {
            if (held.getStreamId().equals(stream.getStreamId())) getMCCAtlasClient().unSubscribeStream(held, null);
        }
        if (stream.getRemoteStream().isScreenStream()) {
            findViewById(ResourceIds.id_student_share_screen_container).setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < videoStreamViews.size(); i++) {
            RemoteStreamView view = videoStreamViews.get(i);
            if (!view.stream.getStreamId().equals(stream.getStreamId())) continue;
            videoStreamViews.remove(i);
            currentFragment.notifyItemChanged(view, i, false);
            if (view.stream.getUserRole() == 0 || view.stream.getUserRole() == 4) {
                findViewById(ResourceIds.id_student_teacher_gone_layout).setVisibility(View.VISIBLE);
            }
            return;
        }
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
            player.release();
            showToast(e.getMessage());
            return;
        }
        IMediaPlayer before = mediaPlayers.put(isVideo ? "videoMedia" : "audioMedia", player);
        if (before != null) {
            before.release();
        }
        if (before == warmUpPlayer) {
            warmUpPlayer = null;
        }
        // the room's own video (no medium of the teacher's asked for) is the warm-up before class
        if (mPauseMedia == null) {
            warmUpPlayer = player;
        }
        mediaPlayer = player;
    }

    /** A tap on the screen (the document) hides the top and bottom bars, the next shows them again. */
    public static final class ScreenTapListener extends GestureDetector.SimpleOnGestureListener {
        public final StudentActivity activity;

        public ScreenTapListener(StudentActivity activity) {
            this.activity = activity;
        }

        // the touch goes on to the document too (GestureTouchListener)
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (activity.barsToggled) {
                activity.findViewById(ResourceIds.id_student_top_layout).setVisibility(View.VISIBLE);
                activity.findViewById(ResourceIds.id_student_bottom_layout).setVisibility(View.VISIBLE);
            }
            activity.handler.post(new ToggleBarsRunnable(activity, !activity.barsToggled));
            return true;
        }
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

    /** The screen closed leaves the room (its socket and media room); the client is in no live room. */
    @Override
    public void onDestroy() {
        getMCCAtlasClient().leave(null);
        CCAtlasClient.setLiveStatus(getMCCAtlasClient(), 0);
        eventBus.unregister(this);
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

    /** A video row's stream subscribed: it is put in the row on the UI thread (RemoteStreamAttachTask). */
    public static final class VideoStreamCallback implements CCAtlasCallBack<CCStream> {
        public final VideoStreamHolder holder;

        public VideoStreamCallback(VideoStreamHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onSuccess(CCStream stream) {
            holder.activity.runOnUiThread(new RemoteStreamAttachTask(holder, stream));
        }

        @Override
        public void onFailure(int code, String message) {
            holder.activity.toastOnUiThread(message);
        }
    }

    /** The video row: each stream's view with its user's name. */
    public static final class VideoAdapter extends BaseRecyclerAdapter<BaseRecyclerAdapter.BaseViewHolder2, RemoteStreamView> {
        public VideoAdapter(StudentActivity activity) {
            super(activity);
            items = activity.videoStreamViews;
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_little_video;
        }

        @Override
        public BaseViewHolder2 createViewHolder(View itemView, int viewType) {
            return new BaseViewHolder2(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            RemoteStreamView item = items.get(position);
            SurfaceView video = item.surfaceView != null ? item.surfaceView : item.renderer;
            ViewGroup root = holder.itemView.findViewById(ResourceIds.id_little_video_item_root);
            root.removeAllViews();
            if (video.getParent() != null) {
                ((ViewGroup) video.getParent()).removeView(video);
            }
            root.addView(video);
            ((TextView) holder.itemView.findViewById(ResourceIds.id_little_video_item_username)).setText(item.stream.getUserName());
        }
    }

    public static final class HandUpHolder {
        public final StudentActivity studentActivity;

        public HandUpHolder(StudentActivity studentActivity) {
            this.studentActivity = studentActivity;
        }
    }
}
