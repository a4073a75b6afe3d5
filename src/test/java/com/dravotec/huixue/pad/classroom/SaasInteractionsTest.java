package com.dravotec.huixue.pad.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.platform.app.InstrumentationRegistry;
import app.classroom.popup.AnswerCardPopup;
import app.classroom.popup.AnswerCardResultPopup;
import app.classroom.popup.BrainstomPopup;
import com.dravotec.saas.YxClassRoomActivity;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The teacher's classroom tools on the live: the roll call the student signs, the vote, the answer card and the
 * brainstorm the student answers, the countdown. */
public class SaasInteractionsTest extends SaasRoomTest {

    @Test
    public void theStudentSignsTheRollCallAnswersTheVoteTheAnswerCardAndTheBrainstormAndSeesTheTeachersCountdown() {
        Activity classroom = openClassroom();
        String live = startLive(classroom);

        // the roll call (CallName): the student signs it, the teacher gets the sign-in (CallNameAck)
        send(2, 3, 320, proto(1, proto(2, live), 2, 3));
        View popup = ((YxClassRoomActivity) classroom).namePop.contentView;
        waitUntil(() -> popup.isShown());
        assertEquals("3", ((TextView) popup.findViewById(id(classroom, "id_name_popup_count"))).getText().toString());
        popup.findViewById(id(classroom, "id_name_popup_sign")).performClick();
        waitUntil(() -> teacherSaw.contains("u1 2/3/321"));

        // the vote (VotePub, single choice): sent only once a choice is made, the student's reply reaches the teacher (VoteReply)
        send(2, 3, 312, proto(1, proto(2, live), 3, "√12 化简得?", 5, 1, 6, 60, 7, "2√3", 7, "3√2"));
        View vote = ((YxClassRoomActivity) classroom).votePopup.contentView;
        waitUntil(() -> vote.isShown());
        View commit = vote.findViewById(id(classroom, "id_vote_commit"));
        assertFalse(commit.isEnabled());
        ((ViewGroup) vote.findViewById(id(classroom, "id_vote_select_zone"))).getChildAt(0).performClick();
        commit.performClick();
        waitUntil(() -> teacherSaw.contains("u1 2/3/313"));

        // the answer card (AnswercardPub, single choice of four): the student's answer reaches the teacher (AnswercardStuAnswer)
        send(2, 3, 316, proto(1, proto(2, live), 3, "q1", 4, 1, 5, 4));
        AnswerCardPopup card = ((YxClassRoomActivity) classroom).answerCardPopup;
        waitUntil(() -> card.contentView.isShown());
        assertFalse(card.commitButton.isEnabled());
        card.choiceButtons[1].performClick();
        card.commitButton.performClick();
        waitUntil(() -> teacherSaw.contains("u1 2/3/317"));

        // a multiple-choice card with one right option: the right option and a wrong one are judged wrong (AnswercardResult)
        send(2, 3, 316, proto(1, proto(2, live), 3, "q2", 4, 2, 5, 4));
        waitUntil(() -> card.contentView.isShown());
        card.choiceButtons[1].performClick();
        card.choiceButtons[2].performClick();
        card.commitButton.performClick();
        waitUntil(() -> teacherSaw.stream().filter("u1 2/3/317"::equals).count() == 2);
        send(2, 3, 318, proto(1, proto(2, live), 2, "q2", 3, 1, 5, 1));
        AnswerCardResultPopup result = ((YxClassRoomActivity) classroom).answerCardresultPopup;
        waitUntil(() -> result.contentView.isShown());
        assertEquals(Color.parseColor("#e53f28"), result.selfResultText.getCurrentTextColor());

        // the brainstorm (BrainstomPub): a blank reply is refused and the popup stays open, a written one reaches the
        // teacher (BrainstomReply)
        BrainstomPopup brainstorm = ((YxClassRoomActivity) classroom).brainStomPopup;
        send(2, 3, 310, proto(1, proto(2, live), 2, "b1", 3, "化简根式", 4, "说说你的方法"));
        waitUntil(() -> brainstorm.contentView.isShown());
        brainstorm.inputEdit.setText("   ");
        brainstorm.commitButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(brainstorm.isShowing());
        assertTrue(ShadowToast.showedToast("禁止发送空消息"));
        brainstorm.inputEdit.setText("配方法");
        brainstorm.commitButton.performClick();
        waitUntil(() -> teacherSaw.contains("u1 2/3/311"));
        assertEquals(1, teacherSaw.stream().filter("u1 2/3/311"::equals).count());

        // the countdown (TimeDown 90 s) shows until the teacher stops it (TimeDownStop)
        send(2, 3, 324, proto(1, 90));
        waitUntil(() -> view(classroom, "id_student_timer").getVisibility() == View.VISIBLE);
        // the classroom reads the clock twice, and truncates to whole seconds: a millisecond between the reads shows 01:29
        String shown = ((TextView) view(classroom, "id_student_timer_value")).getText().toString();
        assertTrue(shown, shown.equals("01:30") || shown.equals("01:29"));
        send(2, 3, 325, new byte[0]);
        waitUntil(() -> view(classroom, "id_student_timer").getVisibility() == View.GONE);

        // a countdown still running when the student leaves stops with the classroom
        send(2, 3, 324, proto(1, 90));
        waitUntil(() -> view(classroom, "id_student_timer").getVisibility() == View.VISIBLE);
        leave(classroom);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(classroom);
        TextView timer = (TextView) view(classroom, "id_student_timer_value");
        String left = timer.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(left, timer.getText().toString());
    }

    private static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }
}
