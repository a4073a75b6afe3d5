package com.dravotec.huixue.pad.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.proto.Forbidden;
import com.dravotec.huixue.pad.ServerTest;
import com.dravotec.saas.YxClassRoomActivity;
import com.google.gson.JsonElement;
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
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

/**
 * The live 1v1 classroom (the SaaS class): joining the lesson from the timetable logs into its room and opens
 * the classroom, where the teacher's commands reach the student over the room's RTM channel until the student leaves.
 */
public class SaasClassroomTest extends ServerTest {

    /** The seed data with 初二数学一对一's 二次根式 (c104-1, room r1041) moved to now. */
    @BeforeClass
    public static void lessonOnNow() throws Exception {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement course : data.getAsJsonArray("courses")) {
            for (JsonElement session : course.getAsJsonObject().getAsJsonArray("sessions")) {
                if (!session.getAsJsonObject().get("mtgKey").getAsString().equals("c104-1")) continue;
                session.getAsJsonObject().addProperty("day", 0);
                session.getAsJsonObject().addProperty("at", LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES).toLocalTime().toString());
            }
        }
        File file = File.createTempFile("data", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("stubserver.data", file.getPath());
        System.setProperty("huixue.api.base", "http://127.0.0.1:" + StubServer.start(0));
        System.clearProperty("stubserver.data");
    }

    @Test
    public void joiningThe1v1LessonOpensItsClassroomWhereTheTeachersCommandsReachTheStudentUntilTheStudentLeaves() {
        // the teacher is in the lesson's room channel already
        List<String> teacherSaw = new ArrayList<>();
        RtmChannel teacher = teacherIn("r1041", teacherSaw);

        Activity main = loginAs("13800000001", "123456");
        view(main, "learnTab").performClick();
        TextView daily = (TextView) view(main, "dailyLessonTv");
        waitUntil(() -> daily.getText().toString().startsWith("共"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        joinButton(main, "数初二数学一对一").performClick();

        Intent next = waitForStart();
        assertEquals(YxClassRoomActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("进入课堂成功~", ShadowToast.getTextOfLatestToast());
        Activity classroom = start(next);
        // the student joined the room's channel and announced itself there (control group 1, EnterRoom 130)
        waitUntil(() -> teacherSaw.contains("u1 2/1/130"));
        assertTrue(teacherSaw.toString(), teacherSaw.contains("joined u1"));

        // the teacher forbids the student's chat: the classroom tells the student
        Forbidden forbidden = new Forbidden.Builder().setUserId("u1").build();
        byte[] body = forbidden.toByteArray();
        byte[] packet = ByteBuffer.allocate(8 + body.length).put((byte) 2).put((byte) 1).putShort((short) 119).putInt(body.length)
                .put(body).array();
        RtmMessage message = teacherClient.createMessage();
        message.setText(Base64.encodeToString(packet, Base64.NO_WRAP));
        teacher.sendMessage(message, null);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog()).contains("你已被老师禁言"));

        // the student leaves: asked first, then the classroom closes and says so in the channel (LeaveRoom 131)
        view(classroom, "id_student_close").performClick();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(texts(exit).toString(), texts(exit).contains("确定要退出吗?"));
        button(exit.getWindow().getDecorView(), "确定").performClick();
        waitUntil(() -> teacherSaw.contains("u1 2/1/131"));
        assertTrue(classroom.isFinishing());
    }

    private static View button(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = button(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private RtmClient teacherClient;

    /** A teacher's RTM client of this process, logged in as t1 and joined to the room's channel; records what it sees. */
    private RtmChannel teacherIn(String room, List<String> saw) {
        RtmClient client = teacherClient = RtmClient.createInstance(RuntimeEnvironment.getApplication(), "", new RtmClientListener() {
            @Override public void onConnectionStateChanged(int state, int reason) { }
            @Override public void onMessageReceived(RtmMessage message, String peerId) { }
            @Override public void onTokenExpired() { }
        });
        client.login("", "t1", null);
        RtmChannel channel = client.createChannel(room, new RtmChannelListener() {
            @Override public void onMemberCountUpdated(int memberCount) { }
            @Override public void onAttributesUpdated(List<RtmChannelAttribute> attributes) { }
            @Override public void onMemberJoined(RtmChannelMember member) {
                saw.add("joined " + member.getUserId());
            }
            @Override public void onMemberLeft(RtmChannelMember member) { }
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

    /** The join button of the listed lesson of that name. */
    static TextView joinButton(Activity main, String lesson) {
        RecyclerView list = (RecyclerView) view(main, "recyclerView");
        int id = main.getResources().getIdentifier("lessonXiaoBanBtn", "id", main.getPackageName());
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> row = new ArrayList<>();
            collect(list.getChildAt(i), row);
            if (row.contains(lesson)) return list.getChildAt(i).findViewById(id);
        }
        throw new AssertionError(lesson + " not listed: " + texts(main));
    }

    private static List<String> texts(Dialog dialog) {
        List<String> out = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> texts) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
    }
}
