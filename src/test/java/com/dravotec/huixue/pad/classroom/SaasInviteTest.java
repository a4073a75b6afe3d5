package com.dravotec.huixue.pad.classroom;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The teacher's invite to the mic on the live: the student accepts it, then the teacher mutes the student. */
public class SaasInviteTest extends SaasRoomTest {

    @Test
    public void theStudentAcceptsTheTeachersInviteToTheMicAndIsMuted() {
        Activity classroom = openClassroom();
        startLive(classroom);
        RecyclerView videos = (RecyclerView) view(classroom, "videos");

        // the teacher invites the student to the mic (TeacherInvite); accepted, the student's video joins the row
        send(2, 1, 110, proto(1, "u1"));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog()).contains("老师邀请上麦"));
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意").performClick();
        waitUntil(() -> teacherSaw.contains("u1 2/1/111"));
        waitUntil(() -> videos.getAdapter().getItemCount() == 2);

        // the teacher mutes the student's microphone (Mute, audio)
        send(2, 1, 117, proto(1, "u1", 2, 1));
        waitUntil(() -> "老师已关闭了你的麦克风".equals(ShadowToast.getTextOfLatestToast()));
    }
}
