package com.dravotec.huixue.pad.classroom;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import org.junit.Test;

/** The student's hand-up on the live: the teacher agrees, the student is on the mic until the teacher takes the student off. */
public class SaasHandUpTest extends SaasRoomTest {

    @Test
    public void theTeacherAgreesToTheStudentsHandUpThenTakesTheStudentOffTheMic() {
        Activity classroom = openClassroom();
        startLive(classroom);
        RecyclerView videos = (RecyclerView) view(classroom, "videos");
        waitUntil(() -> videos.getAdapter().getItemCount() == 1);

        // the student asks to speak (Handsup), the teacher agrees (HandsupAck): the student's video joins the teacher's
        view(classroom, "id_student_lianmaistyle").performClick();
        waitUntil(() -> teacherSaw.contains("u1 2/1/105"));
        send(2, 1, 106, proto(1, "u1", 2, 2));
        waitUntil(() -> videos.getAdapter().getItemCount() == 2);

        // the teacher takes the student off the mic (KickUserFromSpeak)
        send(2, 1, 108, proto(1, "u1"));
        waitUntil(() -> videos.getAdapter().getItemCount() == 1);
    }
}
