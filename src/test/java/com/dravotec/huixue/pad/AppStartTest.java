package com.dravotec.huixue.pad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravotec.huixue.library.utils.rxbus.RxBus;
import com.dravotec.huixue.library.utils.rxbus.event.LessonEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would (the launcher intent the package manager resolves), follows each
 * activity it starts, and writes a screenshot and the visible texts of every screen it reaches to
 * target/screenshots/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the app keeps its settings in a static DI container: the first launch first
public class AppStartTest {
    private static final File OUT = new File("target/screenshots");
    private final List<String> reached = new ArrayList<>();

    @Test
    public void firstLaunchShowsSplashThenGuideThenMain() throws Exception {
        Activity splash = launch("first");
        Activity guide = follow("first", splash);
        ViewPager pages = guide.findViewById(guide.getResources().getIdentifier("guideView", "id", guide.getPackageName()));
        for (int page = 1; page < pages.getAdapter().getCount(); page++) {
            pages.setCurrentItem(page, false);
            idle(Duration.ZERO);
            record("first-guide-page" + (page + 1), guide);
        }
        guide.findViewById(guide.getResources().getIdentifier("startTv", "id", guide.getPackageName())).performClick();
        Activity main = follow("first", guide);
        assertEquals(Arrays.asList("LauncherActivity", "GuideActivity", "MainActivity"), reached);
        assertTabBar(main);
    }

    @Test
    public void laterLaunchGoesFromSplashStraightToMain() throws Exception {
        follow("once", launch("once")); // the first launch marks the guide as seen
        reached.clear();
        Activity main = follow("second", launch("second"));
        assertEquals(Arrays.asList("LauncherActivity", "MainActivity"), reached);
        assertTabBar(main);
    }

    @Test
    public void mainExitsOnlyOnASecondBackWithinTwoSeconds() throws Exception {
        follow("back", launch("back")); // the first launch marks the guide as seen
        Activity main = follow("back", launch("back"));
        main.onBackPressed();
        Thread.sleep(2100); // main times the presses by the wall clock
        main.onBackPressed(); // more than 2 s after the first: only the hint again
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    private Activity launch(String run) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity", intent);
        Activity splash = start(run, intent);
        idle(Duration.ofSeconds(2)); // the splash
        return splash;
    }

    /** Starts the activity that the given one asked for. */
    private Activity follow(String run, Activity from) throws Exception {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", next);
        return start(run, next);
    }

    private Activity start(String run, Intent intent) throws Exception {
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("nothing handles " + intent, target);
        Class<? extends Activity> type = Class.forName(target.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(Duration.ZERO);
        reached.add(type.getSimpleName());
        record(run + "-" + reached.size() + "-" + type.getSimpleName(), activity);
        return activity;
    }

    private static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private static void assertTabBar(Activity main) {
        List<String> texts = new ArrayList<>();
        visibleTexts(main.getWindow().getDecorView(), texts);
        for (String tab : new String[] {"选课", "课程表", "回放", "设备检测"}) {
            assertTrue("tab " + tab + " not shown in " + texts, texts.contains(tab));
        }
    }

    /** Writes the screen as a PNG and its visible texts, one a line. */
    private static void record(String name, Activity activity) throws IOException {
        OUT.mkdirs();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(OUT, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        List<String> texts = new ArrayList<>();
        visibleTexts(decor, texts);
        Files.write(new File(OUT, name + ".txt").toPath(), texts, StandardCharsets.UTF_8);
    }

    private static void visibleTexts(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
