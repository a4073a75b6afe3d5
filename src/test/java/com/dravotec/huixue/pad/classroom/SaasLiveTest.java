package com.dravotec.huixue.pad.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import app.classroom.session.RtmRegistry;
import app.rtc.GlobalState;
import com.allalix.cp.base.yxrtm.YxRTMImpl;
import com.allalix.cp.dataadapter.RTMDataAdapter;
import com.dravotec.saas.VideosAdapter;
import com.google.gson.JsonObject;
import io.agora.rtm.RtmClient;
import java.time.Duration;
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
        showsTheLive(classroom);
        assertEquals(View.VISIBLE, view(classroom, "id_student_class_user_list").getVisibility());

        // the teacher stops the live: the screen goes back to waiting
        teacherSide("live/stop");
        send(2, 1, 101, proto(1, ROOM, 2, live));
        waitUntil(() -> view(classroom, "id_student_other_layout").getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(classroom, "id_student_class_user_list").getVisibility());

        // the student leaves and enters again; closed as the teacher's next live starts (its StartLive waiting in the
        // classroom's adapter), the classroom entered then shows that live
        Activity again = closeAndEnterAgain(classroom, 0, null);
        String second = teacherSide("live/start").get("id").getAsString();
        Activity afterStart = closeAndEnterAgain(again, 100, () -> send(2, 1, 100, proto(2, second)));
        showsTheLive(afterStart);

        // closed as soon as the document shows its page: no board sync of the closed classroom meets the ended session
        openDocument(second);
        waitUntil(() -> ((TextView) view(afterStart, "docIndexTv")).getText().toString().equals("1/3"));
        Activity afterSync = closeAndEnterAgain(afterStart, 0, null);
        showsTheLive(afterSync);

        // closed as the teacher's page turn waits in the classroom's adapter: it goes with the classroom
        Activity open = closeAndEnterAgain(afterSync, 22001, () -> turnPage(second, 2));
        showsTheLive(open);

        // another device logs in as the student: the open classroom tells it
        RtmClient device = RtmClient.createInstance(open, "", UNHEARD);
        device.login("", "u1", null);
        Dialog[] told = new Dialog[1];
        waitUntil(() -> (told[0] = ShadowDialog.getLatestDialog()) != null && ((ContextWrapper) told[0].getContext()).getBaseContext() == open
                && texts(told[0]).contains("账号已在其他设备登陆。若非本人操作，请立即修改密码，避免账号被盗用！"));
        button(told[0].getWindow().getDecorView(), "确定").performClick();
        assertTrue(open.isFinishing());
        device.logout(null);
    }

    /**
     * The classroom shows the live once the room's users it loaded have put the teacher in its video row: a close before
     * that would meet their answer.
     */
    private static void showsTheLive(Activity classroom) {
        waitUntil(() -> view(classroom, "id_student_other_layout").getVisibility() == View.GONE
                && ((VideosAdapter) ((RecyclerView) view(classroom, "videos")).getAdapter()).getData().stream().anyMatch(v -> v.getUid().equals("t1")));
    }

    /**
     * The student closes the classroom, confirmed as the teacher's packet (if one is sent) has reached the classroom's adapter
     * and waits there; the teacher hears the student leave the room (LeaveRoom, control group 1, 131), then the channel. Once
     * the room service dropped the session, past the board sync's 100 ms, the student enters again: no dialog showed meanwhile
     * (main's re-login, an error on the closed classroom). The classroom entered.
     */
    private Activity closeAndEnterAgain(Activity classroom, int waiting, Runnable teacherSends) {
        String session = GlobalState.config.getToken();
        Handler adapter = ((RTMDataAdapter.ConnectionListener) ((YxRTMImpl) RtmRegistry.rtm).getConnectionListeners().peek()).getAdapter().getHandler();
        view(classroom, "id_student_close").performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        if (teacherSends != null) {
            teacherSends.run();
            for (int task = 0; !adapter.hasMessages(waiting); task++) {
                assertTrue("the packet never reached the adapter", task < 50);
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        button(confirm.getWindow().getDecorView(), "确定").performClick();
        waitUntil(() -> teacherSaw.contains("u1 2/1/131"));
        waitUntil(() -> teacherSaw.contains("left u1"));
        teacherSaw.clear();
        waitUntil(() -> roomService("heartbeat", session, new JsonObject()).get("code").getAsInt() == 1005);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        joinButton(main, "数初二数学一对一").performClick();
        Activity again = entered();
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            Context owner = ((ContextWrapper) shown.getContext()).getBaseContext();
            assertFalse(texts(shown).toString(), shown.isShowing() && (owner == main || owner == classroom));
        }
        return again;
    }
}
