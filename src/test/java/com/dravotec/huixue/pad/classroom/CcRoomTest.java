package com.dravotec.huixue.pad.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.account.LogoutHelper;
import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.bean.CCUser;
import com.dravotec.cloundclass.activity.StudentActivity;
import com.dravotec.huixue.pad.ServerTest;
import com.zego.zegoliveroom.ZegoLiveRoom;
import io.socket.client.IO;
import io.socket.client.Socket;
import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import stubserver.CcRoom;

/**
 * What the CC classroom's tests share: the class lesson moved to now, the student joining it from the timetable into
 * its classroom, and the teacher acting through a second socket in the room and engines in its media room.
 */
public abstract class CcRoomTest extends ServerTest {
    private static final Map<StudentActivity, ActivityController<StudentActivity>> rooms = new LinkedHashMap<>();
    private static final List<Socket> sockets = new ArrayList<>();
    private static final List<ZegoLiveRoom> medias = new ArrayList<>();

    /** The seed data with 初二数学秋季提高班's 一次函数 (c101-3) moved to now. */
    @BeforeClass
    public static void lessonOnNow() throws Exception {
        startServerWithLessonsNow("c101-3");
    }

    /** The app's user store lives as long as the JVM: a user logged in by an earlier test is logged out. */
    @Before
    public void noOneLoggedIn() {
        LogoutHelper.INSTANCE.logout(true);
        idle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) idle();
    }

    /** Joins the lesson from the timetable: the intent of the classroom, once the room login succeeded. */
    protected Intent joinFromTimetable() {
        joinOnTimetable("数初二数学秋季提高班-一次函数");

        Intent next = waitForStart();
        assertEquals(StudentActivity.class.getName(), next.getComponent().getClassName());
        waitUntil(() -> "进入课堂成功！".equals(ShadowToast.getTextOfLatestToast()));
        return next;
    }

    /** The classroom, once it joined its room and its room socket is connected. */
    protected StudentActivity openRoom() {
        return openRoom(joinFromTimetable());
    }

    /** The classroom of that intent, once it joined its room and its room socket is connected. */
    protected static StudentActivity openRoom(Intent next) {
        CCInteractBean before = CCAtlasClient.getInstance().getInteractBean();
        StudentActivity classroom = classroom(next);
        CCAtlasClient client = classroom.getMCCAtlasClient();
        waitUntil(() -> client.getInteractBean() != before && client.mSocket != null && client.mSocket.connected());
        return classroom;
    }

    /** The classroom started, to be closed after the test. */
    protected static StudentActivity classroom(Intent intent) {
        ActivityController<StudentActivity> classroom = Robolectric.buildActivity(StudentActivity.class, intent).setup();
        rooms.put(classroom.get(), classroom);
        return classroom.get();
    }

    /** The finished classroom is closed, as the system closes a finished screen. */
    protected static void close(StudentActivity classroom) {
        assertTrue(classroom.isFinishing());
        rooms.get(classroom).pause().stop().destroy();
    }

    /** A second client in the classroom's room, as its teacher: the events it hears go to heard (a list safe to read while the socket writes) as "name payload". */
    protected static Socket teacher(CCAtlasClient student, List<String> heard) {
        IO.Options options = new IO.Options();
        options.forceNew = true;
        options.reconnection = false;
        String room = student.getInteractBean().getRoom().getRoomId();
        Socket socket = IO.socket(URI.create(student.getInteractBean().getChatURL() + "/" + room + "?sessionid=" + CcRoom.teacherSession(room)), options);
        for (String event : new String[]{"room_context", "switch_user_settings", "speak_context", "answer_rollcall", "reply_vote", "router", "draw", "animation_change"}) {
            socket.on(event, args -> heard.add(event + " " + args[0]));
        }
        socket.connect();
        waitUntil(socket::connected);
        sockets.add(socket);
        return socket;
    }

    /** The room's teacher, once the room's user list (room_context) has come and names one. */
    protected static CCUser teacherUser(CCAtlasClient client) {
        waitUntil(() -> client.getUserList() != null && client.getUserList().stream().anyMatch(u -> u.getUserRole() == 0));
        return client.getUserList().stream().filter(u -> u.getUserRole() == 0).findFirst().get();
    }

    /** An engine of the user's in the client's media room, as the teacher's camera or screen needs. */
    protected static ZegoLiveRoom media(CCAtlasClient client, CCUser user) {
        ZegoLiveRoom media = new ZegoLiveRoom();
        media.loginRoom(client.getInteractBean().getRoom().getRoomId(), user.getUserId(), 1, (code, streams) -> { });
        medias.add(media);
        return media;
    }

    /** The live of a test ended, its screens closed (they leave the room) and its sockets and media engines gone. */
    @After
    public void leave() {
        for (Socket socket : sockets) socket.emit("end_stream", "{}");
        waitUntil(() -> !CCAtlasClient.getInstance().isRoomLive());
        for (ActivityController<StudentActivity> room : rooms.values()) {
            if (!room.get().isDestroyed()) room.pause().stop().destroy();
        }
        for (Socket socket : sockets) socket.disconnect();
        for (ZegoLiveRoom media : medias) media.logoutRoom();
        // what the closing queued runs now: the event bus's poster left queued would stay stuck for the next test
        idle();
        medias.clear();
        rooms.clear();
        sockets.clear();
    }
}
