package com.dravotec.huixue.pad.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.telephony.TelephonyManager;
import app.ntp.NtpClock;
import app.rtc.SaasCommandLogger;
import com.allalix.fudaolog.FudaoRTLog;
import com.dravotec.huixue.pad.ServerTest;
import com.dravotec.saas.YxClassRoomActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import stubserver.ClassLogServer;

/**
 * The classroom's real-time log: opening the SaaS classroom writes its lines to the log file; coming back to the
 * app after a while away sends that file, with every line, to the log server, and syncs the log's clock with the
 * time server's.
 */
public class ClassLogTest extends ServerTest {
    static final long HOUR = 3600000L;

    @BeforeClass
    public static void lessonOnNow() throws Exception {
        SaasRoomTest.lessonOnNow();
    }

    @After
    public void serverClockBack() {
        System.clearProperty("stubserver.clockAhead");
    }

    @Test
    public void theClassroomsLogReachesTheLogServerWithEveryLineWhenTheStudentComesBack() throws Exception {
        System.setProperty("stubserver.clockAhead", String.valueOf(HOUR)); // the time server runs an hour ahead
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setDeviceId("860000000000001");
        joinOnTimetable("数初二数学一对一");
        ActivityController<YxClassRoomActivity> classroom = Robolectric.buildActivity(YxClassRoomActivity.class, waitForStart()).setup();
        File dir = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "saasLog");
        waitUntil(() -> logged(dir).contains("￥r1041￥@￥@￥classroom open\n"));

        // away from the app, and back
        classroom.pause();
        waitUntil(() -> logged(dir).contains("enter background"));
        classroom.resume();
        waitUntil(() -> !uploaded("classroom open").isEmpty());
        JsonObject log = uploaded("classroom open").get(0);
        List<String> lines = uploaded(log);
        assertTrue(lines.toString(), lines.contains("enter background"));
        assertEquals("enter foreground", lines.get(lines.size() - 1));
        assertEquals("u1", log.getAsJsonObject("base").get("userId").getAsString());
        // the lines are stamped with the time server's clock
        long time = log.getAsJsonArray("log").get(lines.size() - 1).getAsJsonObject().get("time").getAsLong();
        assertTrue(time - System.currentTimeMillis() > HOUR - 60000);
        assertTrue(Math.abs(NtpClock.INSTANCE.getOffset() - HOUR) < 1000);
    }

    @Test
    public void aBackupRightAfterLinesAreWrittenSendsThemAll() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setDeviceId("860000000000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        List<String> written = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            written.add("line " + i);
            SaasCommandLogger.writeLog("saas", "line " + i);
        }
        FudaoRTLog.INSTANCE.backup(true);
        waitUntil(() -> {
            List<String> lines = new ArrayList<>();
            for (JsonObject log : new ArrayList<>(ClassLogServer.uploads)) lines.addAll(uploaded(log));
            return lines.containsAll(written);
        });
    }

    /** The text of the log files written so far. */
    private static String logged(File dir) {
        StringBuilder text = new StringBuilder();
        for (File file : dir.listFiles()) {
            try {
                text.append(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return text.toString();
    }

    /** The logs kept by the log server that hold this line. */
    private static List<JsonObject> uploaded(String line) {
        List<JsonObject> logs = new ArrayList<>();
        for (JsonObject log : new ArrayList<>(ClassLogServer.uploads)) if (uploaded(log).contains(line)) logs.add(log);
        return logs;
    }

    private static List<String> uploaded(JsonObject log) {
        List<String> lines = new ArrayList<>();
        for (JsonElement line : log.getAsJsonArray("log")) lines.add(line.getAsJsonObject().get("msg").getAsString());
        return lines;
    }
}
