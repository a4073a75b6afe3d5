package com.dravotec.huixue.pad.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.dravotec.huixue.pad.ServerTest;
import com.dravotec.saas.YxClassRoomActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;
import app.net.socket.Packet;
import app.proto.WhiteboardOperation;
import app.live.model.DocumentState2;
import app.telvafen.packet.ControlRequestBuilder;
import app.telvafen.packet.OperationRequestBuilder;
import com.google.protobuf.ByteString;
import liveroom.Base;
import liveroom.Whiteboard;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * What the 1v1 classroom's tests share: the lesson moved to now, the student entering its classroom from the
 * timetable, and the teacher acting through a second RTM client in the room's channel and the room service's
 * teacher side.
 */
public abstract class SaasRoomTest extends ServerTest {
    static final String ROOM = "r1041";

    /** The seed data with 初二数学一对一's 二次根式 (c104-1, room r1041) moved to now. */
    @BeforeClass
    public static void lessonOnNow() throws Exception {
        startServerWithLessonsNow("c104-1");
    }

    /** What the teacher's RTM client saw in the room's channel. */
    protected final List<String> teacherSaw = new CopyOnWriteArrayList<>();
    protected RtmChannel teacher;

    /** Main, where u1 joined the lesson from the timetable. */
    protected Activity main;

    /** The teacher in the room's channel, then u1 joining the lesson from the timetable into its classroom. */
    protected Activity openClassroom() {
        teacher = teacherIn(ROOM, teacherSaw);
        main = joinOnTimetable("数初二数学一对一");
        return entered();
    }

    /** The classroom the timetable's join button opened, once the student is in the room's channel. */
    protected Activity entered() {
        Intent next = waitForStart();
        assertEquals(YxClassRoomActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("进入课堂成功~", ShadowToast.getTextOfLatestToast());
        Activity classroom = start(next);
        classrooms.add(classroom);
        // the student joined the room's channel and announced itself there (control group 1, EnterRoom 130)
        waitUntil(() -> teacherSaw.contains("u1 2/1/130"));
        assertTrue(teacherSaw.toString(), teacherSaw.contains("joined u1"));
        return classroom;
    }

    /** The classrooms this test entered. */
    private final List<Activity> classrooms = new ArrayList<>();

    /** A classroom left open closes as the student would close it, and leaves the channel: the next test's classroom is the app's only one. */
    @After
    public void closeClassrooms() {
        for (Activity classroom : classrooms) {
            if (classroom.isFinishing()) continue;
            teacherSaw.clear();
            leave(classroom);
        }
    }

    /** The student closes the classroom, as asked, and leaves the room's channel. */
    protected void leave(Activity classroom) {
        view(classroom, "id_student_close").performClick();
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        waitUntil(() -> teacherSaw.contains("left u1"));
    }

    /** The teacher joins the room and starts a live, then tells the room (StartLive); the student's screen leaves waiting. */
    protected String startLive(Activity classroom) {
        teacherJoin = teacherSide("join");
        String live = teacherSide("live/start").get("id").getAsString();
        send(2, 1, 100, proto(2, live));
        waitUntil(() -> view(classroom, "id_student_other_layout").getVisibility() == View.GONE);
        return live;
    }

    /** The teacher opens the lesson's document on the live's whiteboard (DocCommand USE): its first page. */
    protected void openDocument(String live) {
        teacherSide("board", "docId", "d1041", "page", "1");
        WhiteboardOperation use = WhiteboardOperation.getBuilder().setBoardId("d1041").setExtra(live).setPageNumber(1)
                .setRoomName(ROOM).setUserName("t1").setContent("op1").setOpsType(Whiteboard.OpsType.Ops_DocCommand)
                .setPayload(ByteString.copyFrom(proto(1, Whiteboard.DocCmdType.USE.getNumber()))).build();
        send(new ControlRequestBuilder().packRequest(Base.Group.Whiteboard, Base.Type.WB_BoardOps, use));
    }

    /** The teacher turns the live's document (d1041) to that page (whiteboard TurnPage). */
    protected void turnPage(String live, int page) {
        DocumentState2 turn = new DocumentState2();
        turn.label = live;
        turn.description = "d1041";
        turn.page = page;
        send(new OperationRequestBuilder().createTurnPageMessage(turn));
    }

    /** The teacher's join: its room token and the chat gates. */
    protected JsonObject teacherJoin;

    /** The teacher sends a packet the app's own packet code built. */
    protected void send(Packet packet) {
        send(packet.service, packet.group, packet.type, ((MessageLite) packet.body).toByteArray());
    }

    /** The teacher sends a room packet (service/group/type, then the body) over the channel. */
    protected void send(int service, int group, int type, byte[] body) {
        byte[] packet = ByteBuffer.allocate(8 + body.length).put((byte) service).put((byte) group).putShort((short) type)
                .putInt(body.length).put(body).array();
        RtmMessage message = teacherClient.createMessage();
        message.setText(Base64.encodeToString(packet, Base64.NO_WRAP));
        teacher.sendMessage(message, null);
    }

    /** A protobuf body of the given field numbers and values (strings, ints, booleans, nested bodies). */
    protected static byte[] proto(Object... fieldValues) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            for (int k = 0; k < fieldValues.length; k += 2) {
                int field = (Integer) fieldValues[k];
                Object value = fieldValues[k + 1];
                if (value instanceof String) out.writeString(field, (String) value);
                else if (value instanceof Boolean) out.writeBool(field, (Boolean) value);
                else if (value instanceof byte[]) out.writeByteArray(field, (byte[]) value);
                else out.writeInt32(field, ((Number) value).intValue());
            }
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The room service's teacher side: POST sdk_api/teacher/{path} with the room and the teacher (t1 unless given). */
    protected static JsonObject teacherSide(String path, String... more) {
        JsonObject body = new JsonObject();
        body.addProperty("roomId", ROOM);
        body.addProperty("userId", "t1");
        for (int k = 0; k < more.length; k += 2) body.addProperty(more[k], more[k + 1]);
        JsonObject answer = roomService("teacher/" + path, "", body);
        assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
        return answer.get("data").getAsJsonObject();
    }

    /** The room service's answer to a POST of sdk_api/{path} with that room token and body. */
    protected static JsonObject roomService(String path, String token, JsonObject body) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("huixue.api.base") + "/sdk_api/" + path).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            http.setRequestProperty("token", token);
            http.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
            return JsonParser.parseReader(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    protected static View button(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = button(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    protected RtmClient teacherClient;

    /** A listener of an RTM client of this process (the teacher's, another device's) that takes no note of its state. */
    protected static final RtmClientListener UNHEARD = new RtmClientListener() {
        @Override public void onConnectionStateChanged(int state, int reason) { }
        @Override public void onMessageReceived(RtmMessage message, String peerId) { }
        @Override public void onTokenExpired() { }
    };

    /** A teacher's RTM client of this process, logged in as t1 and joined to the room's channel; records what it sees. */
    private RtmChannel teacherIn(String room, List<String> saw) {
        RtmClient client = teacherClient = RtmClient.createInstance(RuntimeEnvironment.getApplication(), "", UNHEARD);
        client.login("", "t1", null);
        RtmChannel channel = client.createChannel(room, new RtmChannelListener() {
            @Override public void onMemberCountUpdated(int memberCount) { }
            @Override public void onAttributesUpdated(List<RtmChannelAttribute> attributes) { }
            @Override public void onMemberJoined(RtmChannelMember member) {
                saw.add("joined " + member.getUserId());
            }
            @Override public void onMemberLeft(RtmChannelMember member) {
                saw.add("left " + member.getUserId());
            }
            @Override public void onMessageReceived(RtmMessage message, RtmChannelMember from) {
                byte[] packet = Base64.decode(message.getText(), Base64.NO_WRAP);
                saw.add(from.getUserId() + " " + packet[0] + "/" + packet[1] + "/" + ByteBuffer.wrap(packet, 2, 2).getShort());
            }
        });
        ResultCallback<Void> joined = new ResultCallback<Void>() {
            @Override public void onSuccess(Void v) { saw.add("in"); }
            @Override public void onFailure(ErrorInfo e) { throw new AssertionError(e.toString()); }
        };
        channel.join(joined);
        waitUntil(() -> saw.contains("in"));
        return channel;
    }
}
