package com.dravotec.huixue.pad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.dravotec.huixue.pad.main.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.readystatesoftware.chuck.internal.data.ChuckContentProvider;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.annotation.Config;
import stubserver.StubServer;

/**
 * Base of the tests that run the app's jobs against the API stand-in server (stubs/server), started in-process
 * and reached through the huixue.api.base setting; the app is entered from main as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
public abstract class ServerTest {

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

    /**
     * Android refuses to start an activity no app declares (Robolectric only when told to); the device's permission
     * controller answers the app's permission requests.
     */
    @Before
    public void checkActivities() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ResolveInfo controller = new ResolveInfo();
        controller.activityInfo = new ActivityInfo();
        controller.activityInfo.packageName = "com.android.permissioncontroller";
        controller.activityInfo.name = "com.android.permissioncontroller.GrantPermissionsActivity";
        shadowOf(pm).addResolveInfoForIntent(pm.buildRequestPermissionsIntent(new String[] {Manifest.permission.CAMERA}), controller);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
        System.clearProperty("huixue.api.base");
    }

    /** Restarts the stand-in server with the seed data's lessons of these keys moved to this minute. */
    protected static void startServerWithLessonsNow(String... mtgKeys) throws IOException {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        String now = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES).toLocalTime().toString();
        for (JsonElement course : data.getAsJsonArray("courses")) {
            for (JsonElement session : course.getAsJsonObject().getAsJsonArray("sessions")) {
                if (!Arrays.asList(mtgKeys).contains(session.getAsJsonObject().get("mtgKey").getAsString())) continue;
                session.getAsJsonObject().addProperty("day", 0);
                session.getAsJsonObject().addProperty("at", now);
            }
        }
        File file = File.createTempFile("data", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("stubserver.data", file.getPath());
        System.setProperty("huixue.api.base", "http://127.0.0.1:" + StubServer.start(0));
        System.clearProperty("stubserver.data");
    }

    /** Main with no one logged in: its user page's login link opens the login screen. */
    protected Activity openLogin() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the splash's time: taps come later
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        view(main, "tologinTv").performClick();
        idle();
        return start(waitForStart());
    }

    protected void submit(Activity login, String phone, String password) {
        idle();
        ((EditText) view(login, "usernameEt")).setText(phone);
        ((EditText) view(login, "passwordEt")).setText(password);
        View privacy = view(login, "privacyImg");
        if (!view(login, "loginTv").isEnabled()) privacy.performClick();
        assertTrue("login button stays disabled", view(login, "loginTv").isEnabled());
        view(login, "loginTv").performClick();
    }

    /** Logs in through the login screen and returns the main screen it opens. */
    protected Activity loginAs(String phone, String password) {
        submit(openLogin(), phone, password);
        Intent next = waitForStart();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Activity main = start(next);
        idle();
        return main;
    }

    /** u1 logged in, the timetable's lessons of the day listed: taps the join button of the lesson of that name; gives main. */
    protected Activity joinOnTimetable(String lesson) {
        Activity main = loginAs("13800000001", "123456");
        view(main, "learnTab").performClick();
        TextView daily = (TextView) view(main, "dailyLessonTv");
        waitUntil(() -> daily.getText().toString().startsWith("共"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        joinButton(main, lesson).performClick();
        return main;
    }

    /** Starts the activity an intent names, as Android would. */
    protected static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static View view(Activity activity, String id) {
        View view = activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
        if (view == null) throw new AssertionError(id + " not on " + activity + " " + texts(activity));
        return view;
    }

    /** Storage mounted and a gallery app that picks images: the photo (300x200 JPEG) in the activity's cache it answers with. */
    protected static File galleryWithPhoto(Activity activity) throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "com.example.gallery.PickActivity";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_PICK).setType("image/*"), gallery);
        File photo = new File(activity.getCacheDir(), "photo.jpg");
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        return photo;
    }

    /** The texts shown on the activity's window, in layout order. */
    protected static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** The texts shown on the dialog's window, in layout order. */
    protected static List<String> texts(Dialog dialog) {
        List<String> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
    }

    /** The timetable's join button of the listed lesson of that name. */
    protected static TextView joinButton(Activity main, String lesson) {
        RecyclerView list = (RecyclerView) view(main, "recyclerView");
        int id = main.getResources().getIdentifier("lessonXiaoBanBtn", "id", main.getPackageName());
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> row = new ArrayList<>();
            collect(list.getChildAt(i), row);
            if (row.contains(lesson)) return list.getChildAt(i).findViewById(id);
        }
        throw new AssertionError(lesson + " not listed: " + texts(main));
    }

    protected static Intent waitForStart() {
        Intent[] next = new Intent[1];
        // the system's permission dialog (no component) is passed over
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null);
        return next[0];
    }

    /** Runs the main looper while the app's requests go to the server on Rx threads. */
    protected static void waitUntil(BooleanSupplier done) {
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

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
