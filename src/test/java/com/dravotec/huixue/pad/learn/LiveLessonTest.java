package com.dravotec.huixue.pad.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.dravotec.cloundclass.activity.StudentActivity;
import com.dravotec.huixue.pad.ServerTest;
import com.dravotec.saas.YxClassRoomActivity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Joining a lesson that is on now from the timetable: the app asks the server for the lesson's room
 * (attend-param) and hands it to the classroom its provider names.
 */
public class LiveLessonTest extends ServerTest {

    /**
     * The seed data with 初二数学秋季提高班's 一次函数 (c101-3) and 初二数学一对一's 二次根式 (c104-1) moved to now:
     * they begin this minute.
     */
    @BeforeClass
    public static void lessonOnNow() throws Exception {
        startServerWithLessonsNow("c101-3", "c104-1");
    }

    @Test
    public void joiningALessonOnNowFetchesItsRoomAndLogsIntoTheClassroomItsProviderNames() {
        Activity main = loginAs("13800000001", "123456");
        view(main, "learnTab").performClick();
        TextView daily = (TextView) view(main, "dailyLessonTv");
        waitUntil(() -> daily.getText().toString().startsWith("共"));
        assertEquals("共 2 节 完成 0 节", daily.getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);

        // the 1v1 lesson's room is a SaaS class (provider 10): logged into its room, its classroom opens
        TextView join = joinButton(main, "数初二数学一对一");
        assertEquals("上课", join.getText().toString());
        join.performClick();
        assertEquals(YxClassRoomActivity.class.getName(), waitForStart().getComponent().getClassName());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals(Collections.singletonList("正在进入课堂"), textsEvenHidden(progress));
        assertFalse(progress.isShowing());
        assertEquals("进入课堂成功~", ShadowToast.getTextOfLatestToast());

        // the class lesson's room is a CC class (provider 5): logged into its room, the student's CC classroom opens
        joinButton(main, "数初二数学秋季提高班-一次函数").performClick();
        assertEquals(StudentActivity.class.getName(), waitForStart().getComponent().getClassName());
        waitUntil(() -> "进入课堂成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The dialog's texts, hidden ones too (those of a dismissed dialog). */
    private static List<String> textsEvenHidden(Dialog dialog) {
        List<String> out = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> texts) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
    }
}
