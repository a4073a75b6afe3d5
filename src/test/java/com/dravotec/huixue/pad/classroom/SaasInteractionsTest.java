package com.dravotec.huixue.pad.classroom;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import com.dravotec.saas.YxClassRoomActivity;
import org.junit.Test;

/** The teacher's classroom tools on the live: the roll call the student signs, the countdown. */
public class SaasInteractionsTest extends SaasRoomTest {

    @Test
    public void theStudentSignsTheRollCallAndSeesTheTeachersCountdown() {
        Activity classroom = openClassroom();
        String live = startLive(classroom);

        // the roll call (CallName): the student signs it, the teacher gets the sign-in (CallNameAck)
        send(2, 3, 320, proto(1, proto(2, live), 2, 3));
        View popup = ((YxClassRoomActivity) classroom).namePop.contentView;
        waitUntil(() -> popup.isShown());
        assertEquals("3", ((TextView) popup.findViewById(classroom.getResources()
                .getIdentifier("id_name_popup_count", "id", classroom.getPackageName()))).getText().toString());
        popup.findViewById(classroom.getResources().getIdentifier("id_name_popup_sign", "id", classroom.getPackageName())).performClick();
        waitUntil(() -> teacherSaw.contains("u1 2/3/321"));

        // the countdown (TimeDown 90 s) shows until the teacher stops it (TimeDownStop)
        send(2, 3, 324, proto(1, 90));
        waitUntil(() -> view(classroom, "id_student_timer").getVisibility() == View.VISIBLE);
        assertEquals("01:30", ((TextView) view(classroom, "id_student_timer_value")).getText().toString());
        send(2, 3, 325, new byte[0]);
        waitUntil(() -> view(classroom, "id_student_timer").getVisibility() == View.GONE);
    }
}
