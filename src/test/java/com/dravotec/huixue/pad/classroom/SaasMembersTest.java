package com.dravotec.huixue.pad.classroom;

import android.app.Activity;
import java.util.Arrays;
import org.junit.Test;

/** The live's member list: the staff coming and going, and the cup a reward gives. */
public class SaasMembersTest extends SaasRoomTest {

    @Test
    public void theMemberListFollowsTheAssistantAndTheTeacherComingAndGoingAndShowsARewardsCup() {
        Activity classroom = openClassroom();
        String live = startLive(classroom);
        view(classroom, "id_student_class_user_list").performClick();
        Activity users = start(waitForStart());
        waitUntil(() -> texts(users).containsAll(Arrays.asList("王敏", "小明")));

        // the assistant enters the room (EnterRoom) and leaves it (LeaveRoom)
        teacherSide("join", "userId", "t3", "role", "assistant");
        send(2, 1, 130, proto(1, ROOM, 2, "t3"));
        waitUntil(() -> texts(users).contains("赵磊"));
        teacherSide("leave", "userId", "t3");
        send(2, 1, 131, proto(1, ROOM, 2, "t3"));
        waitUntil(() -> !texts(users).contains("赵磊"));

        // the teacher rewards the student (RewardPub): a cup by the student's name
        send(2, 3, 319, proto(1, proto(2, live), 2, proto(1, "小明", 2, "u1")));
        waitUntil(() -> texts(users).contains("1"));

        // the teacher leaves
        teacherSide("leave");
        send(2, 1, 131, proto(1, ROOM, 2, "t1"));
        waitUntil(() -> !texts(users).contains("王敏"));
    }
}
