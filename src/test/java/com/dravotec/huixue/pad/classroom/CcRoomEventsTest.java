package com.dravotec.huixue.pad.classroom;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;
import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.bean.CCUser;
import com.dravotec.cloundclass.activity.StudentActivity;
import io.socket.client.Socket;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The room's events on the student's classroom, the teacher's socket sending them: the teacher's rewards on the reward
 * overlay, the media the teacher plays in class and the warm-up video before it on the media surface, the room's chat in
 * the chat list; and a tap on the screen hiding and showing its bars.
 */
public class CcRoomEventsTest extends CcRoomTest {
    @Test
    public void theTeachersCupAndAFlowerShowOnTheRewardOverlayWhichHidesWhenItsAnimationEnds() throws InterruptedException {
        StudentActivity classroom = openRoom();
        CCAtlasClient client = classroom.getMCCAtlasClient();
        Socket teacher = teacher(client, new ArrayList<>());
        teacher.emit("publish_stream", "{}");
        waitUntil(client::isRoomLive);
        CCUser teacherUser = teacherUser(client);
        View overlay = view(classroom, "id_student_reward");
        TextView text = (TextView) view(classroom, "id_student_reward_text");

        teacher.emit("router", "{\"type\":\"reward\",\"action\":\"cup\",\"time\":0,\"data\":{\"id\":\"c1\",\"uid\":\""
                + client.getInteractBean().getUserId() + "\",\"uname\":\"" + client.getInteractBean().getUserName() + "\",\"sender\":\"t1\"}}");
        shownBeforeItsAnimation(overlay);
        assertTrue(view(classroom, "id_student_animation_image").isShown());
        assertFalse(view(classroom, "id_student_flower_animation_image").isShown());
        assertEquals(client.getInteractBean().getUserName() + "获得一个奖杯！", text.getText().toString());
        idle();
        assertFalse(overlay.isShown());

        // a flower goes to the teacher
        teacher.emit("router", "{\"type\":\"reward\",\"action\":\"flower\",\"time\":0,\"data\":{\"id\":\"f1\",\"uid\":\""
                + teacherUser.getUserId() + "\",\"uname\":\"" + teacherUser.getUserName() + "\",\"sender\":\"s2\"}}");
        shownBeforeItsAnimation(overlay);
        assertTrue(view(classroom, "id_student_flower_animation_image").isShown());
        assertFalse(view(classroom, "id_student_animation_image").isShown());
        assertEquals(teacherUser.getUserName() + "获得一朵鲜花！", text.getText().toString());
        idle();
        assertFalse(overlay.isShown());
    }

    @Test
    public void aVideoTheTeacherPlaysInClassPlaysOnTheScreenPausesWithTheTeacherAndSeeksWhenItDrifts() {
        // Robolectric's MediaPlayer decodes nothing: it is told the length of the medium the server serves
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(media("r1013-graph.wav")), new MediaInfo(6000, 0));
        StudentActivity classroom = openRoom();
        Socket teacher = teacher(classroom.getMCCAtlasClient(), new ArrayList<>());
        teacher.emit("publish_stream", "{}");
        waitUntil(() -> classroom.liveStarted);

        teacher.emit("router", avMedia("m1", "videoMedia", "play"));
        surfaceCreated((SurfaceView) view(classroom, "id_student_tv_warm_up_video"));
        waitUntil(() -> classroom.mediaPlayer != null && classroom.mediaPlayer.isPlaying());
        IMediaPlayer player = classroom.mediaPlayer;

        // the teacher's time: less than 3 s off, it plays on; more, it seeks there
        teacher.emit("router", "{\"action\":\"media_sync\",\"data\":{\"current_time\":2.5}}");
        waitUntil(() -> classroom.currentTimeMs == 2500);
        assertEquals(0, player.getCurrentPosition());
        teacher.emit("router", "{\"action\":\"media_sync\",\"data\":{\"current_time\":4.5}}");
        waitUntil(() -> player.getCurrentPosition() == 4500);

        teacher.emit("router", avMedia("m1", "videoMedia", "pause"));
        waitUntil(() -> !player.isPlaying());
        // played on: the same player goes on
        teacher.emit("router", avMedia("m1", "videoMedia", "play"));
        waitUntil(player::isPlaying);
        assertEquals(4500, player.getCurrentPosition());
        assertEquals(player, classroom.mediaPlayer);

        // another video, then an audio: each starts on the shown surface, the video in a new player
        teacher.emit("router", avMedia("m2", "videoMedia", "play"));
        waitUntil(() -> classroom.mediaPlayer != player && classroom.mediaPlayer.isPlaying());
        teacher.emit("router", avMedia("m3", "audioMedia", "play"));
        waitUntil(() -> classroom.mediaPlayers.get("audioMedia") != null && classroom.mediaPlayers.get("audioMedia").isPlaying());
        // the video played on is the one the teacher's time moves
        IMediaPlayer video = classroom.mediaPlayers.get("videoMedia");
        teacher.emit("router", avMedia("m2", "videoMedia", "play"));
        waitUntil(() -> classroom.mediaPlayer == video);
        teacher.emit("router", "{\"action\":\"media_sync\",\"data\":{\"current_time\":5.0}}");
        waitUntil(() -> video.getCurrentPosition() == 5000);
    }

    @Test
    public void theWarmUpVideoPlaysBeforeTheLiveThroughTheScreensMediaServerAndStopsWhenTheLiveStarts() throws IOException {
        Intent intent = joinFromTimetable();
        StudentActivity first = openRoom(intent);
        Socket teacher = teacher(first.getMCCAtlasClient(), new ArrayList<>());
        String proxied = warmUpAddress(first);
        SurfaceView surface = (SurfaceView) view(first, "id_student_tv_warm_up_video");

        teacher.emit("router", "{\"action\":\"warm_open\"}");
        surfaceCreated(surface);
        waitUntil(() -> first.warmUpPlayer != null && first.warmUpPlayer.isPlaying());
        assertArrayEquals(read(media("r1013-warmup.pcm")), read(proxied));
        // closed by the teacher, and opened again
        IMediaPlayer closed = first.warmUpPlayer;
        teacher.emit("router", "{\"action\":\"warm_close\"}");
        waitUntil(() -> !closed.isPlaying() && !surface.isShown());
        teacher.emit("router", "{\"action\":\"warm_open\"}");
        surfaceCreated(surface);
        waitUntil(() -> first.warmUpPlayer != closed && first.warmUpPlayer.isPlaying());

        // a student joining while it is open sees it play
        first.onBackPressed();
        close(first);
        StudentActivity classroom = openRoom(intent);
        warmUpAddress(classroom);
        SurfaceView lateSurface = (SurfaceView) view(classroom, "id_student_tv_warm_up_video");
        surfaceCreated(lateSurface);
        waitUntil(() -> classroom.warmUpPlayer != null && classroom.warmUpPlayer.isPlaying());
        IMediaPlayer warmUp = classroom.warmUpPlayer;

        teacher.emit("publish_stream", "{}");
        waitUntil(() -> !warmUp.isPlaying());
        assertFalse(lateSurface.isShown());
    }

    @Test
    public void theTeachersChatMessagesShowInTheChatListWhichFollowsThem() {
        StudentActivity classroom = openRoom();
        Socket teacher = teacher(classroom.getMCCAtlasClient(), new ArrayList<>());
        RecyclerView list = (RecyclerView) view(classroom, "id_student_chat_list");

        teacher.emit("chat_message", "同学们好");
        waitUntil(() -> texts(classroom).contains("王敏同学们好"));
        teacher.emit("media_chat", "{\"type\":\"img\",\"content\":\"" + System.getProperty("huixue.api.base") + "/image/r1013/d1013/0.jpg\"}");
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals("王敏", ((TextView) list.getChildAt(1).findViewById(classroom.getResources()
                .getIdentifier("id_chat_img_name", "id", classroom.getPackageName()))).getText().toString());
        // past the list's height, it scrolls to the newest
        teacher.emit("chat_message", "今天讲一次函数");
        waitUntil(() -> texts(classroom).contains("王敏今天讲一次函数"));
        assertEquals(2, ((LinearLayoutManager) list.getLayoutManager()).findLastCompletelyVisibleItemPosition());
    }

    @Test
    public void aTapOnTheScreenHidesItsBarsAndTheNextShowsThem() {
        StudentActivity classroom = classroom(joinFromTimetable());
        View screen = view(classroom, "id_lecture_doc_area");

        tap(screen);
        assertFalse(view(classroom, "id_student_top_layout").isShown());
        assertFalse(view(classroom, "id_student_bottom_layout").isShown());
        tap(screen);
        assertTrue(view(classroom, "id_student_top_layout").isShown());
        assertTrue(view(classroom, "id_student_bottom_layout").isShown());
    }

    /** Runs the main looper's tasks one by one until the view shows: Robolectric plays an animation it starts out in the next idle. */
    private static void shownBeforeItsAnimation(View view) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!view.isShown()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            } else {
                Thread.sleep(20);
            }
        }
    }

    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        idle();
    }

    /** Android creates the surface of a SurfaceView once it shows; Robolectric creates none, so its callbacks are told here. */
    private static void surfaceCreated(SurfaceView view) {
        waitUntil(view::isShown);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) callback.surfaceCreated(holder);
    }

    /** The video service's address of the room's video, a .pcm, played through the screen's media server. */
    private static String warmUpAddress(StudentActivity classroom) throws IOException {
        String proxied = "http://127.0.0.1:" + classroom.drmPort + "/?url=" + URLEncoder.encode(media("r1013-warmup.pcm"), "UTF-8");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(proxied), new MediaInfo(4000, 0));
        return proxied;
    }

    /** The teacher's media event: the medium (r1013-graph.wav) of that id and type played or paused. */
    private static String avMedia(String id, String type, String handler) {
        return "{\"action\":\"avMedia\",\"id\":\"" + id + "\",\"type\":\"" + type + "\",\"handler\":\"" + handler
                + "\",\"msg\":{\"src\":\"" + media("r1013-graph.wav") + "\"}}";
    }

    /** The address of a medium the server serves. */
    private static String media(String file) {
        return System.getProperty("huixue.api.base") + "/v1/files/media/" + file;
    }

    private static byte[] read(String url) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new URL(url).openStream()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
