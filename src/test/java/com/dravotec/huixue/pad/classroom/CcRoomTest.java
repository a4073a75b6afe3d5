package com.dravotec.huixue.pad.classroom;

import static org.junit.Assert.assertEquals;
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
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubserver.CcRoom;

/**
 * What the CC classroom's tests share: the class lesson moved to now, the student joining it from the timetable into
 * its classroom, and the teacher acting through a second socket in the room and engines in its media room.
 */
public abstract class CcRoomTest extends ServerTest {
    private static final List<StudentActivity> rooms = new ArrayList<>();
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
        Intent next = joinFromTimetable();
        CCInteractBean before = CCAtlasClient.getInstance().getInteractBean();
        StudentActivity classroom = classroom(next);
        CCAtlasClient client = classroom.getMCCAtlasClient();
        waitUntil(() -> client.getInteractBean() != before && client.mSocket != null && client.mSocket.connected());
        return classroom;
    }

    /** The classroom started, to leave the room after the test. */
    protected static StudentActivity classroom(Intent intent) {
        StudentActivity classroom = (StudentActivity) start(intent);
        rooms.add(classroom);
        return classroom;
    }

    /** A second client in the classroom's room, as its teacher: the events it hears go to heard as "name payload". */
    protected static Socket teacher(CCAtlasClient student, List<String> heard) {
        IO.Options options = new IO.Options();
        options.forceNew = true;
        options.reconnection = false;
        String room = student.getInteractBean().getRoom().getRoomId();
        Socket socket = IO.socket(URI.create(student.getInteractBean().getChatURL() + "/" + room + "?sessionid=" + CcRoom.teacherSession(room)), options);
        for (String event : new String[]{"room_context", "switch_user_settings", "speak_context", "answer_rollcall", "reply_vote", "router", "draw"}) {
            socket.on(event, args -> {
                synchronized (heard) {
                    heard.add(event + " " + args[0]);
                }
            });
        }
        socket.connect();
        waitUntil(socket::connected);
        sockets.add(socket);
        return socket;
    }

    /** An engine of the user's in the client's media room, as the teacher's camera or screen needs. */
    protected static ZegoLiveRoom media(CCAtlasClient client, CCUser user) {
        ZegoLiveRoom media = new ZegoLiveRoom();
        media.loginRoom(client.getInteractBean().getRoom().getRoomId(), user.getUserId(), 1, (code, streams) -> { });
        medias.add(media);
        return media;
    }

    /** Screens and sockets of a test leave the room (the room's events go to the screens still subscribed), its live ended. */
    @After
    public void leave() {
        for (StudentActivity room : rooms) EventBus.getDefault().unregister(room);
        for (StudentActivity room : rooms) EventBus.getDefault().unregister(room.currentFragment);
        for (Socket socket : sockets) socket.emit("end_stream", "{}");
        waitUntil(() -> !CCAtlasClient.getInstance().isRoomLive());
        for (Socket socket : sockets) socket.disconnect();
        for (ZegoLiveRoom media : medias) media.logoutRoom();
        medias.clear();
        rooms.clear();
        sockets.clear();
    }
}
