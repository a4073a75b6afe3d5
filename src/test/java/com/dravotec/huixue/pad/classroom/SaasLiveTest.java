package com.dravotec.huixue.pad.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A live in the 1v1 classroom: the teacher starts it on the room service and tells the room, later stops it. */
public class SaasLiveTest extends SaasRoomTest {

    @Test
    public void theTeacherStartingALiveShowsTheStudentsLiveScreenUntilTheTeacherStopsIt() {
        Activity classroom = openClassroom();
        assertEquals(View.VISIBLE, view(classroom, "id_student_other_layout").getVisibility());

        String live = startLive(classroom);

        // the waiting layer gave way to the live: the lesson's title, the room's users, the teacher's video row
        assertEquals("二次根式", ((TextView) view(classroom, "id_top_class_name")).getText().toString());
        assertEquals("2", ((TextView) view(classroom, "id_top_class_users")).getText().toString());
        RecyclerView videos = (RecyclerView) view(classroom, "videos");
        waitUntil(() -> videos.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, view(classroom, "id_student_class_user_list").getVisibility());

        // the teacher stops the live: the screen goes back to waiting
        teacherSide("live/stop");
        send(2, 1, 101, proto(1, ROOM, 2, live));
        waitUntil(() -> view(classroom, "id_student_other_layout").getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(classroom, "id_student_class_user_list").getVisibility());

        // the student leaves and enters again: the teacher's next live reaches the new classroom
        view(classroom, "id_student_close").performClick();
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        waitUntil(() -> teacherSaw.contains("u1 2/1/131"));
        // and the room's channel: the teacher hears the student leave it
        waitUntil(() -> teacherSaw.contains("left u1"));
        teacherSaw.clear();
        joinButton(main, "数初二数学一对一").performClick();
        startLive(entered());
    }
}
