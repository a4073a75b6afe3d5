package com.dravotec.huixue.pad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.dravotec.huixue.library.utils.rxbus.RxBus;
import com.dravotec.huixue.library.utils.rxbus.event.LessonEvent;
import com.dravotec.huixue.pad.main.MainActivity;
import com.readystatesoftware.chuck.internal.data.ChuckContentProvider;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubserver.StubServer;

/**
 * The login job against the API stand-in server: main (no one logged in) shows the user page, its
 * login link opens the login screen, and the account and password go to the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
public class LoginTest {

    /** Before the app starts: it builds its services with their base URLs at start. */
    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("huixue.api.base", "http://127.0.0.1:" + StubServer.start(0));
    }

    /** Android installs the manifest's providers at start; Robolectric only when first asked by authority. */
    @Before
    public void installProviders() {
        Robolectric.setupContentProvider(ChuckContentProvider.class, "com.dravotec.huixue.pad.chuck.provider");
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
        System.clearProperty("huixue.api.base");
    }

    @Test
    public void wrongPasswordIsRefusedThenTheRightOneLogsInAndMainShowsTheNameAndItsTabs() {
        Activity login = openLogin();
        submit(login, "13800000001", "654321");
        TextView error = (TextView) view(login, "errorTv");
        waitUntil(() -> error.getText().length() > 0);
        assertEquals("密码错误", error.getText().toString());

        submit(login, "13800000001", "123456");
        Intent next = waitForStart();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("main_from_login", next.getStringExtra("main_from"));
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        assertEquals("小明", ((TextView) view(main, "avatarTv")).getText().toString());

        // the tabs open their pages; a finished lesson report asks main for the lesson tab again
        View lessonTab = view(main, "lessonTab");
        assertFalse("lesson tab not selected", lessonTab.isEnabled());
        view(main, "learnTab").performClick();
        idle();
        assertTrue(lessonTab.isEnabled());
        RxBus.post(new LessonEvent());
        idle();
        assertFalse("lesson tab not selected", lessonTab.isEnabled());
    }

    private Activity openLogin() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the splash's time: taps come later
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        view(main, "tologinTv").performClick();
        idle();
        return Robolectric.buildActivity(activityOf(waitForStart()), null).setup().get();
    }

    private static Class<? extends Activity> activityOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private void submit(Activity login, String phone, String password) {
        idle();
        ((EditText) view(login, "usernameEt")).setText(phone);
        ((EditText) view(login, "passwordEt")).setText(password);
        View privacy = view(login, "privacyImg");
        if (!view(login, "loginTv").isEnabled()) privacy.performClick();
        assertTrue("login button stays disabled", view(login, "loginTv").isEnabled());
        view(login, "loginTv").performClick();
    }

    private static View view(Activity activity, String id) {
        View view = activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
        if (view == null) { java.util.List<String> t = new java.util.ArrayList<>(); dump(activity.getWindow().getDecorView(), t); throw new AssertionError(id + " not on " + activity + " " + t); }
        return view;
    }

    static void dump(View v, java.util.List<String> t) { if (v instanceof TextView) t.add(((TextView) v).getText() + "/" + v.isShown()); if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), t); }

    private static Intent waitForStart() {
        Intent[] next = new Intent[1];
        // the system's permission dialog (no component) is passed over
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null);
        return next[0];
    }

    /** Runs the main looper while the app's requests go to the server on Rx threads. */
    private static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
