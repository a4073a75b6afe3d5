package com.dravotec.huixue.pad.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.dravotec.cloundclass.activity.StudentActivity;
import com.dravotec.huixue.pad.ServerTest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

/**
 * The live class lesson's classroom (the CC class): joining the lesson from the timetable logs into its room on the
 * CC room service and opens the student's classroom.
 */
public class CcClassroomTest extends ServerTest {

    /** The seed data with 初二数学秋季提高班's 一次函数 (c101-3) moved to now. */
    @BeforeClass
    public static void lessonOnNow() throws Exception {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement course : data.getAsJsonArray("courses")) {
            for (JsonElement session : course.getAsJsonObject().getAsJsonArray("sessions")) {
                if (!session.getAsJsonObject().get("mtgKey").getAsString().equals("c101-3")) continue;
                session.getAsJsonObject().addProperty("day", 0);
                session.getAsJsonObject().addProperty("at", LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES).toLocalTime().toString());
            }
        }
        File file = File.createTempFile("data", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("stubserver.data", file.getPath());
        System.setProperty("huixue.api.base", "http://127.0.0.1:" + StubServer.start(0));
        System.clearProperty("stubserver.data");
    }

    @Test
    public void joiningTheClassLessonOpensTheStudentsClassroom() {
        Activity main = loginAs("13800000001", "123456");
        view(main, "learnTab").performClick();
        TextView daily = (TextView) view(main, "dailyLessonTv");
        waitUntil(() -> daily.getText().toString().startsWith("共"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        joinButton(main, "数初二数学秋季提高班-一次函数").performClick();

        Intent next = waitForStart();
        assertEquals(StudentActivity.class.getName(), next.getComponent().getClassName());
        waitUntil(() -> "进入课堂成功！".equals(ShadowToast.getTextOfLatestToast()));
        Activity classroom = start(next);
        assertTrue(texts(classroom).toString(), texts(classroom).contains("举手"));
    }

    /** The join button of the listed lesson of that name. */
    private static TextView joinButton(Activity main, String lesson) {
        RecyclerView list = (RecyclerView) view(main, "recyclerView");
        int id = main.getResources().getIdentifier("lessonXiaoBanBtn", "id", main.getPackageName());
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> row = new ArrayList<>();
            collect(list.getChildAt(i), row);
            if (row.contains(lesson)) return list.getChildAt(i).findViewById(id);
        }
        throw new AssertionError(lesson + " not listed: " + texts(main));
    }

    private static void collect(View v, List<String> texts) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
    }
}
