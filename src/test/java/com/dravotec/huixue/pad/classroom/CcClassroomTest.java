package com.dravotec.huixue.pad.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import app.ids.ResourceIds;
import app.ids.RoomState;
import classroom.app.core.popup.ChoicePopup;
import com.bokecc.ccdocview.DocView;
import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.bean.CCUser;
import com.dravotec.cloundclass.activity.StudentActivity;
import com.zego.zegoliveroom.ZegoLiveRoom;
import io.socket.client.IO;
import io.socket.client.Socket;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The live class lesson's classroom (the CC class): joining the lesson from the timetable logs into its room on the
 * CC room service and opens the student's classroom, which joins the room and its socket; a second socket in the
 * room acts as the teacher (going live, roll call, vote, ballot, brainstorm, invitation, the document) and hears the
 * student, and its engines in the room's media room publish the teacher's camera and screen; a network lost for a
 * while shows the network dialog.
 */
public class CcClassroomTest extends CcRoomTest {
    @Test
    public void joiningTheClassLessonOpensTheStudentsClassroom() {
        Activity classroom = classroom(joinFromTimetable());
        assertTrue(texts(classroom).toString(), texts(classroom).contains("举手"));
    }

    @Test
    public void theClassroomJoinsItsRoomAndShowsTheLessonLiveAndTheTeachersVideoWhenTheTeacherStarts() {
        StudentActivity classroom = openRoom();
        CCAtlasClient client = classroom.getMCCAtlasClient();
        assertEquals(1, client.getRole());
        View waiting = view(classroom, "id_student_other_layout");
        assertTrue(waiting.isShown());
        assertFalse(client.isRoomLive());

        Socket teacherSocket = teacher(client, new ArrayList<>());
        teacherSocket.emit("publish_stream", "{}");
        waitUntil(() -> waiting.getVisibility() == View.GONE);
        assertTrue(client.isRoomLive());

        // the teacher's camera and shared screen in the room's media room
        CCUser teacher = teacherUser(client);
        ZegoLiveRoom camera = media(client, teacher), screen = media(client, teacher);
        camera.startPublishing(teacher.getUserId() + "-0", "", 0);
        RecyclerView row = classroom.currentFragment.recyclerView;
        waitUntil(() -> row.getChildCount() == 1);
        assertEquals(teacher.getUserName(), ((TextView) row.getChildAt(0).findViewById(ResourceIds.id_little_video_item_username)).getText().toString());
        assertFalse(view(classroom, "id_student_teacher_gone_layout").isShown());
        screen.startPublishing(teacher.getUserId() + "-1", "", 0);
        waitUntil(() -> view(classroom, "id_student_share_screen_container").isShown());
        screen.stopPublishing();
        waitUntil(() -> !view(classroom, "id_student_share_screen_container").isShown());
        camera.stopPublishing();
        waitUntil(() -> row.getChildCount() == 0);
        assertTrue(view(classroom, "id_student_teacher_gone_layout").isShown());
        // the camera on again shows again
        camera.startPublishing(teacher.getUserId() + "-0", "", 0);
        waitUntil(() -> row.getChildCount() == 1);
        // the class ended: the waiting layout again
        teacherSocket.emit("end_stream", "{}");
        waitUntil(waiting::isShown);

        // the room socket takes only sessions the service gave
        IO.Options options = new IO.Options();
        options.forceNew = true;
        options.reconnection = false;
        Socket stranger = IO.socket(URI.create(client.getInteractBean().getChatURL() + "/r1013?sessionid=00000000"), options);
        List<String> refused = new CopyOnWriteArrayList<>();
        stranger.on(Socket.EVENT_CONNECT_ERROR, args -> refused.add("refused"));
        stranger.connect();
        waitUntil(() -> !refused.isEmpty());
        assertFalse(stranger.connected());
    }

    @Test
    public void aRoomSessionTheServiceDoesNotKnowIsRefused() {
        Intent next = joinFromTimetable();
        RoomState.avatarUrl = "00000000";
        classroom(next);
        waitUntil(() -> "房间会话无效，请重新进入".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(CCAtlasClient.getInstance().getInteractBean().getRoom());
    }

    @Test
    public void handUpIsToldToTheRoomAndTheButtonFlipsOnItsAnswer() {
        StudentActivity classroom = openRoom();
        List<String> heard = new CopyOnWriteArrayList<>();
        Socket teacher = teacher(classroom.getMCCAtlasClient(), heard);
        TextView label = (TextView) view(classroom, "id_student_handup_des");

        view(classroom, "id_student_handup").performClick();
        waitUntil(() -> "取消".equals(label.getText().toString()));
        assertTrue(heard.toString(), heard.stream().anyMatch(e -> e.startsWith("switch_user_settings") && e.contains("\"hand_up\":true")));

        view(classroom, "id_student_handup").performClick();
        waitUntil(() -> "举手".equals(label.getText().toString()));
        assertFalse(classroom.isHandUp);

        // the teacher puts the hand down
        view(classroom, "id_student_handup").performClick();
        waitUntil(() -> "取消".equals(label.getText().toString()));
        teacher.emit("switch_user_settings", "{\"changed\":\"hand_up\",\"userId\":\"" + classroom.getMCCAtlasClient().getInteractBean().getUserId() + "\",\"value\":false}");
        waitUntil(() -> "举手".equals(label.getText().toString()));
        assertFalse(classroom.isHandUp);
    }

    @Test
    public void theTeachersRollCallVoteBallotBrainstormAndInviteShowAndTheAnswersReachTheTeacher() {
        StudentActivity classroom = openRoom();
        CCAtlasClient client = classroom.getMCCAtlasClient();
        List<String> heard = new CopyOnWriteArrayList<>();
        Socket teacher = teacher(client, heard);
        teacher.emit("publish_stream", "{}");
        waitUntil(client::isRoomLive);

        teacher.emit("start_rollcall", "{\"duration\":60,\"publisherId\":\"t1\",\"rollcallId\":\"rc1\"}");
        waitUntil(() -> classroom.getMNamedPopup().isShowing());
        classroom.getMNamedPopup().confirmButton.performClick();
        waitUntil(() -> heard.stream().anyMatch(e -> e.startsWith("answer_rollcall")));
        assertTrue(heard.toString(), heard.stream().anyMatch(e -> e.contains("\"rollcallId\":\"rc1\"") && e.contains("\"publisherId\":\"t1\"")));

        teacher.emit("start_vote", "{\"voteId\":\"v1\",\"voteType\":0,\"voteCount\":4,\"publisherId\":\"t1\"}");
        waitUntil(() -> classroom.getMVotePopup().isShowing());
        choose(classroom.getMVotePopup(), 1);
        waitUntil(() -> heard.stream().anyMatch(e -> e.startsWith("reply_vote") && e.contains("\"voteOption\":1")));
        teacher.emit("vote_result", "{\"voteId\":\"v1\",\"voteCount\":4,\"answerCount\":1,\"statisics\":[{\"option\":1,\"count\":1,\"percent\":\"100%\"}]}");
        waitUntil(() -> classroom.getMVoteResultPopup().isShowing());
        assertEquals("B  1  100%  ✓", classroom.getMVoteResultPopup().listView.getAdapter().getItem(0));

        teacher.emit("router", "{\"action\":\"send_vote\",\"data\":{\"id\":\"b1\",\"type\":0,\"title\":\"最喜欢的题型\",\"content\":[\"选择\",\"填空\"]}}");
        waitUntil(() -> classroom.getMBallotPopup().isShowing());
        assertEquals("最喜欢的题型", classroom.getMBallotPopup().titleText.getText().toString());
        choose(classroom.getMBallotPopup(), 0);
        waitUntil(() -> heard.stream().anyMatch(e -> e.contains("\"action\":\"reply_vote\"") && e.contains("\"choices\":[0]")));
        teacher.emit("router", "{\"action\":\"end_vote\",\"data\":{\"id\":\"b1\",\"count\":1,\"content\":[\"选择 1\",\"填空 0\"]}}");
        waitUntil(() -> classroom.getMBallotResultPopup().isShowing());

        teacher.emit("router", "{\"action\":\"send_brainstom\",\"data\":{\"id\":\"bs1\",\"title\":\"一次函数\",\"content\":\"举一个例子\"}}");
        waitUntil(() -> classroom.getMBrainStomPopup().isShowing());
        ((EditText) classroom.getMBrainStomPopup().contentView.findViewById(classroom.getResources()
                .getIdentifier("cc_popup_input", "id", classroom.getPackageName()))).setText("y=2x+1");
        classroom.getMBrainStomPopup().confirmButton.performClick();
        waitUntil(() -> heard.stream().anyMatch(e -> e.contains("reply_brainstom") && e.contains("y=2x+1")));

        teacher.emit("speak_context", "{\"time\":0,\"onlineUsers\":[{\"id\":\"" + client.getInteractBean().getUserId()
                + "\",\"role\":\"talker\",\"status\":4}]}");
        waitUntil(() -> classroom.getMInvitePopup().isShowing());
        assertEquals("老师正邀请你连麦", classroom.getMInvitePopup().titleText.getText().toString());
        // accepted: the room service tells the room the student is getting ready to speak
        classroom.getMInvitePopup().confirmButton.performClick();
        waitUntil(() -> heard.stream().anyMatch(e -> e.startsWith("speak_context") && e.contains("\"status\":2")));
        waitUntil(() -> !classroom.getMLoadingPopup().isShowing());
    }

    @Test
    public void theTeachersDocumentPagesAndStrokesShowOnTheLectureAndItGoesFullScreen() {
        StudentActivity classroom = openRoom();
        CCAtlasClient client = classroom.getMCCAtlasClient();
        List<String> heard = new CopyOnWriteArrayList<>();
        Socket teacher = teacher(client, heard);
        DocView doc = (DocView) view(classroom, "id_lecture_doc_display");
        teacher.emit("publish_stream", "{}");
        // the room's document so far: its first page
        waitUntil(() -> doc.page == 0 && "d1013".equals(doc.docId) && doc.pageBitmap != null);

        turnToSecondPageAndDraw(teacher);
        waitUntil(() -> doc.page == 1 && doc.pageBitmap != null && doc.pageUrl.endsWith("/1.jpg"));
        TextView index = (TextView) view(classroom, "id_lecture_doc_index");
        waitUntil(() -> "2/3".equals(index.getText().toString()));
        waitUntil(() -> doc.pageStrokes().size() == 1);
        teacher.emit("draw", "{\"action\":\"draw\",\"value\":{\"page\":1,\"data\":{\"type\":0,\"docid\":\"d1013\",\"page\":1,\"drawid\":\"t2\"}}}");
        waitUntil(() -> doc.pageStrokes().isEmpty());

        // the next page, with the room's document fetched for its pages
        view(classroom, "id_lecture_doc_forward").performClick();
        waitUntil(() -> doc.page == 2 && doc.pageUrl.endsWith("/2.jpg"));
        assertEquals("3/3", index.getText().toString());
        // on the last page: the next page stays, the previous one shows
        view(classroom, "id_lecture_doc_forward").performClick();
        view(classroom, "id_lecture_doc_back").performClick();
        assertEquals(1, doc.page);
        assertEquals("2/3", index.getText().toString());
        // the class ends and a new live starts: the room's start page with its label, the next page steps from it
        // and shows no stroke of the ended live
        turnToSecondPageAndDraw(teacher);
        waitUntil(() -> doc.pageStrokes().size() == 1);
        teacher.emit("end_stream", "{}");
        waitUntil(() -> !client.isRoomLive());
        teacher.emit("publish_stream", "{}");
        waitUntil(() -> doc.page == 0 && "1/3".equals(index.getText().toString()));
        view(classroom, "id_lecture_doc_forward").performClick();
        waitUntil(() -> doc.page == 1 && "2/3".equals(index.getText().toString()));
        assertTrue(doc.pageStrokes().isEmpty());
        // the page grid: the last page chosen
        view(classroom, "id_lecture_doc_img_grid").performClick();
        GridView grid = (GridView) view(classroom, "lecture_doc_grid");
        waitUntil(() -> grid.isShown() && grid.getAdapter().getCount() == 3);
        grid.performItemClick(null, 2, 2);
        assertFalse(grid.isShown());
        waitUntil(() -> doc.page == 2 && doc.pageUrl.endsWith("/2.jpg"));
        assertEquals("3/3", index.getText().toString());
        // a tap on the document hides the toolbar, another shows it
        view(classroom, "id_lecture_doc_area").performClick();
        assertFalse(view(classroom, "id_lecture_doc_bottom_layout").isShown());
        view(classroom, "id_lecture_doc_area").performClick();
        assertTrue(view(classroom, "id_lecture_doc_bottom_layout").isShown());

        view(classroom, "id_lecture_doc_fullscreen").performClick();
        assertFalse(view(classroom, "id_student_bottom_layout").isShown());
        assertFalse(view(classroom, "id_lecture_doc_bottom_layout").isShown());
        assertTrue(view(classroom, "id_lecture_page_change_layout").isShown());
        view(classroom, "id_lecture_doc_exit_fullscreen").performClick();
        assertTrue(view(classroom, "id_student_bottom_layout").isShown());
        assertTrue(view(classroom, "id_lecture_doc_bottom_layout").isShown());
        assertFalse(view(classroom, "id_lecture_page_change_layout").isShown());
        assertFalse(heard.toString(), heard.stream().anyMatch(e -> e.startsWith("animation_change")));
    }

    @Test
    public void backLeavesTheRoomAndJoiningAgainWhileLiveShowsTheRoomsDocumentAndVideoAndAnswersABallot() {
        Intent intent = joinFromTimetable();
        StudentActivity first = openRoom(intent);
        CCAtlasClient client = first.getMCCAtlasClient();
        List<String> heard = new CopyOnWriteArrayList<>();
        Socket teacher = teacher(client, heard);
        teacher.emit("publish_stream", "{}");
        DocView firstDoc = (DocView) view(first, "id_lecture_doc_display");
        waitUntil(() -> firstDoc.pageBitmap != null);
        turnToSecondPageAndDraw(teacher);
        waitUntil(() -> firstDoc.page == 1 && firstDoc.pageStrokes().size() == 1);
        CCUser teacherUser = teacherUser(client);
        media(client, teacherUser).startPublishing(teacherUser.getUserId() + "-0", "", 0);
        waitUntil(() -> first.currentFragment.recyclerView.getChildCount() == 1);

        first.onBackPressed();
        close(first);
        waitUntil(() -> heard.stream().anyMatch(e -> e.startsWith("room_context") && e.contains("\"action\":\"leave\"")));
        assertFalse(client.isRoomLive());

        StudentActivity late = openRoom(intent);
        assertTrue(client.isRoomLive());
        DocView doc = (DocView) view(late, "id_lecture_doc_display");
        waitUntil(() -> doc.page == 1 && doc.pageStrokes().size() == 1);
        waitUntil(() -> "2/3".equals(((TextView) view(late, "id_lecture_doc_index")).getText().toString()));
        RecyclerView row = late.currentFragment.recyclerView;
        waitUntil(() -> row.getChildCount() == 1);
        assertEquals(teacherUser.getUserName(), ((TextView) row.getChildAt(0).findViewById(ResourceIds.id_little_video_item_username)).getText().toString());
        teacher.emit("router", "{\"action\":\"send_vote\",\"data\":{\"id\":\"b2\",\"type\":0,\"title\":\"最喜欢的题型\",\"content\":[\"选择\",\"填空\"]}}");
        waitUntil(() -> late.getMBallotPopup().isShowing());
        choose(late.getMBallotPopup(), 1);
        waitUntil(() -> heard.stream().anyMatch(e -> e.contains("\"action\":\"reply_vote\"") && e.contains("\"choices\":[1]")));
    }

    @Test
    public void theTeachersKickOutClosesTheClassroomWithAToast() {
        StudentActivity classroom = openRoom();
        CCAtlasClient client = classroom.getMCCAtlasClient();
        teacher(client, new ArrayList<>()).emit("kick_out", "{\"userId\":\"" + client.getInteractBean().getUserId() + "\"}");
        waitUntil(classroom::isFinishing);
        assertEquals("您已被老师踢出房间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withThePenAllowedTheStudentsStrokeReachesTheTeacherAndUndoTakesItBack() {
        StudentActivity classroom = openRoom();
        CCAtlasClient client = classroom.getMCCAtlasClient();
        List<String> heard = new CopyOnWriteArrayList<>();
        Socket teacher = teacher(client, heard);
        DocView doc = (DocView) view(classroom, "id_lecture_doc_display");
        teacher.emit("publish_stream", "{}");
        waitUntil(() -> doc.pageBitmap != null);
        assertFalse(view(classroom, "id_lecture_draw_paint").isShown());

        teacher.emit("switch_user_settings", "{\"changed\":\"allow_draw\",\"userId\":\"" + client.getInteractBean().getUserId() + "\",\"value\":true}");
        waitUntil(() -> view(classroom, "id_lecture_draw_paint").isShown());
        view(classroom, "id_lecture_draw_paint").performClick();
        long t = SystemClock.uptimeMillis();
        doc.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        doc.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 40, 30, 0));
        doc.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 60, 50, 0));
        assertEquals(1, doc.pageStrokes().size());
        String drawId = doc.pageStrokes().get(0).optString("drawid");
        waitUntil(() -> heard.stream().anyMatch(e -> e.startsWith("draw") && e.contains(drawId) && e.contains("\"type\":2")));

        view(classroom, "id_lecture_draw_undo").performClick();
        assertTrue(doc.pageStrokes().isEmpty());
        waitUntil(() -> heard.stream().anyMatch(e -> e.startsWith("draw") && e.contains("\"id\":\"" + drawId + "\"")));
    }

    @Test
    public void aNetworkLostForTenSecondsShowsTheNetworkDialog() {
        StudentActivity classroom = classroom(joinFromTimetable());
        shadowOf(classroom.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        classroom.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertFalse(classroom.getMNetworkDialog().dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(classroom.getMNetworkDialog().dialog.isShowing());
    }

    /** The teacher turns to the document's second page and draws a stroke on it. */
    private static void turnToSecondPageAndDraw(Socket teacher) {
        teacher.emit("page_change", "{\"action\":\"page_change\",\"value\":{\"docid\":\"d1013\",\"fileName\":\"一次函数.pdf\","
                + "\"totalPage\":3,\"url\":\"" + System.getProperty("huixue.api.base") + "/image/r1013/d1013/1.jpg\",\"page\":1,"
                + "\"width\":640,\"height\":480,\"currentTime\":" + System.currentTimeMillis() + "}}");
        teacher.emit("draw", "{\"action\":\"draw\",\"value\":{\"page\":1,\"data\":{\"type\":2,\"docid\":\"d1013\",\"page\":1,"
                + "\"drawid\":\"t1\",\"viewerid\":\"teacher\",\"color\":\"#1E88E5\",\"thickness\":3,\"draw\":[{\"x\":0.1,\"y\":0.1},{\"x\":0.5,\"y\":0.4}]}}}");
    }

    /** Picks the option at that position and confirms. */
    private static void choose(ChoicePopup popup, int position) {
        popup.listView.performItemClick(null, position, position);
        popup.confirmButton.performClick();
    }
}
