package com.dravotec.huixue.pad.classroom;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import app.proto.Forbidden;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The live 1v1 classroom (the SaaS class): joining the lesson from the timetable logs into its room and opens
 * the classroom, where the teacher's commands reach the student over the room's RTM channel until the student leaves.
 */
public class SaasClassroomTest extends SaasRoomTest {

    @Test
    public void joiningThe1v1LessonOpensItsClassroomWhereTheTeachersCommandsReachTheStudentUntilTheStudentLeaves() {
        Activity classroom = openClassroom();

        // the teacher forbids the student's chat: the classroom tells the student
        send(2, 1, 119, new Forbidden.Builder().setUserId("u1").build().toByteArray());
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog()).contains("你已被老师禁言"));

        // the student leaves: asked first, then the classroom closes and says so in the channel (LeaveRoom 131)
        view(classroom, "id_student_close").performClick();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(texts(exit).toString(), texts(exit).contains("确定要退出吗?"));
        button(exit.getWindow().getDecorView(), "确定").performClick();
        waitUntil(() -> teacherSaw.contains("u1 2/1/131"));
        assertTrue(classroom.isFinishing());
    }
}
