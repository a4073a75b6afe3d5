package com.dravotec.huixue.pad.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import app.media.listener.ResultListener;
import app.player.replay.core.ReplayManager;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravotec.huixue.library.router.CloundClassProvider;
import com.dravotec.huixue.pad.ServerTest;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

/**
 * A CC replay: the replay service's login with the viewer token the lesson's replay entry gave, then the replay
 * screen playing the record's medium.
 */
public class CcReplayTest extends ServerTest {

    /** Robolectric's MediaPlayer decodes nothing: it is told the length of the media the server serves (stubs/server/files). */
    @Before
    public void media() {
        String files = System.getProperty("huixue.api.base") + "/v1/files/replays/";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(files + "rec1011.wav"), new MediaInfo(5000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(files + "rec1012b.wav"), new MediaInfo(3000, 0));
    }

    @Test
    public void aReplayFromTheReplayTabShowsItsRoomAndPlaysItsRecord() {
        Activity main = loginAs("13800000001", "123456");
        view(main, "replayTab").performClick();
        waitUntil(() -> ReplayTabTest.page(main).size() == 2);
        // 全等三角形: one record
        ReplayTabTest.page(main).get(1).performClick();
        Activity replay = start(waitForStart());
        idle();
        assertEquals("全等三角形", text(replay, "title_view"));
        assertEquals("00:05", text(replay, "all_time"));
        MediaPlayer player = ReplayManager.instance.player;
        assertTrue(player.isPlaying());
        view(replay, "play_state").performClick();
        assertFalse(player.isPlaying());
        // seeks while paused, so the position holds still
        SeekBar seekBar = (SeekBar) view(replay, "progress_bar");
        seekBar.setProgress(3000);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        idle();
        assertEquals(3000, player.getCurrentPosition());
        view(replay, "play_state").performClick();
        assertTrue(player.isPlaying());
        view(replay, "speedTv").performClick();
        idle();
        List<View> speeds = new ArrayList<>();
        ReplayTabTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "tv_choice_speed", speeds);
        speeds.get(1).performClick();
        assertEquals("已切换到1.25倍速播放", text(replay, "speedChoiceTv"));
        replay.onBackPressed();

        // 角平分线: two records; the second opens its own
        ReplayTabTest.page(main).get(0).performClick();
        waitUntil(() -> texts(main).contains("角平分线（下）"));
        List<View> parts = new ArrayList<>();
        ReplayTabTest.find(main.getWindow().getDecorView(), "lessonNameTv", parts);
        parts.get(1).performClick();
        replay = start(waitForStart());
        idle();
        assertEquals("角平分线", text(replay, "title_view"));
        assertEquals("00:03", text(replay, "all_time"));
    }

    /** The replay service refuses a viewer token it didn't sign: the app hears its message, and no screen opens. */
    @Test
    public void aViewerTokenTheServiceDidNotSignIsRefused() {
        String[] failure = new String[1];
        ARouter.getInstance().navigation(CloundClassProvider.class).openCloudLesson("cc-demo", "r1011", "l1011", "rec1011", "张三",
                "0123456789abcdef", "", RuntimeEnvironment.getApplication(), new ResultListener() {
                    @Override
                    public void onSuccess() {
                        failure[0] = "";
                    }

                    @Override
                    public void onFailure(int value, String message) {
                        failure[0] = message;
                    }
                });
        waitUntil(() -> failure[0] != null);
        assertEquals("观看凭证错误", failure[0]);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static String text(Activity activity, String id) {
        return ((TextView) view(activity, id)).getText().toString();
    }
}
