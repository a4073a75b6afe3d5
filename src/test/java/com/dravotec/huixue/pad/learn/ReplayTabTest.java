package com.dravotec.huixue.pad.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.dravotec.cloundclass.replay.ReplayPlayActivity;
import com.dravotec.huixue.lesson.playback.o2o.ReplayLocalActivity;
import com.dravotec.huixue.pad.ServerTest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/**
 * The replay tab: the student's past lessons, class or one-to-one, by subject, from the server; opening one
 * hands its replay to the player its provider names.
 */
public class ReplayTabTest extends ServerTest {

    @Test
    public void pastLessonsComeFromTheServerAndOpenInThePlayerTheirProviderNames() {
        Activity main = loginAs("13800000001", "123456");
        view(main, "replayTab").performClick();
        // class lessons first: 初二数学秋季提高班's two past sessions, newest first, under "全部" and "数学"
        LocalDate today = LocalDate.now();
        String angle = today.minusDays(3).toString(), triangle = today.minusDays(7).toString();
        waitUntil(() -> page(main).size() == 2);
        assertEquals(Arrays.asList("数学", angle, "数学", triangle), texts(page(main)));
        List<String> shown = texts(main);
        assertEquals(shown.toString(), Arrays.asList("全部", "数学"), shown.subList(shown.indexOf("全部"), shown.indexOf("全部") + 2));
        // the class / 1v1 switch's two sides
        assertEquals(shown.toString(), Arrays.asList("班课", "1对1"), shown.subList(shown.indexOf("班课"), shown.indexOf("班课") + 2));

        // one session with one CC replay: the CC replay screen (CcReplayTest follows it further)
        page(main).get(1).performClick();
        assertEquals(ReplayPlayActivity.class.getName(), waitForStart().getComponent().getClassName());

        // one session in two CC parts: the list of its parts
        page(main).get(0).performClick();
        waitUntil(() -> texts(main).contains("角平分线（上）"));
        assertTrue(texts(main).toString(), texts(main).contains("角平分线（下）"));
        main.onBackPressed();
        idle();

        // the one-to-one lesson: a video of its own, played by the replay player
        view(main, "rightTv").performClick();
        waitUntil(() -> page(main).size() == 1);
        assertEquals(Arrays.asList("数学", today.minusDays(2).toString()), texts(page(main)));
        page(main).get(0).performClick();
        Intent player = waitForStart();
        assertEquals(ReplayLocalActivity.class.getName(), player.getComponent().getClassName());
        assertTrue(player.getStringExtra("key_local_url"), player.getStringExtra("key_local_url").endsWith("/v1/files/replays/c104-1.mp4"));
        assertFalse(player.getBooleanExtra("key_is_local", true));
    }

    /** The lessons on the subject page shown: the class or one-to-one list that is shown, its current tab. */
    static List<View> page(Activity main) {
        List<View> pagers = new ArrayList<>(), items = new ArrayList<>();
        find(main.getWindow().getDecorView(), "lessonviewpager", pagers);
        for (View v : pagers) {
            ViewPager pager = (ViewPager) v;
            if (!pager.isShown()) continue;
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (pager.getChildAt(i).getLeft() == pager.getScrollX()) find(pager.getChildAt(i), "item_lesson_parent_pad", items);
            }
        }
        return items;
    }

    static void find(View v, String id, List<View> found) {
        if (v.getId() != View.NO_ID && v.getId() == v.getResources().getIdentifier(id, "id", v.getContext().getPackageName())) {
            found.add(v);
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), id, found);
    }

    private static List<String> texts(List<View> views) {
        List<String> out = new ArrayList<>();
        for (View v : views) collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> texts) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
    }
}
