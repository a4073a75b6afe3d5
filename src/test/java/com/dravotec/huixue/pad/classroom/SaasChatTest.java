package com.dravotec.huixue.pad.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The live's chat, through the room's chat gate: the student and the teacher message each other, the student sends a
 * picture; an empty message isn't sent.
 */
public class SaasChatTest extends SaasRoomTest {

    @Test
    public void theStudentAndTheTeacherChatThroughTheGateWithTextAndPicturesAndAnEmptyMessageIsRefused() throws Exception {
        Activity classroom = openClassroom();
        startLive(classroom);
        String[] gate = teacherJoin.get("gates").getAsJsonArray().get(0).getAsString().split(":");
        List<String> teacherGot = new CopyOnWriteArrayList<>();
        try (Socket socket = new Socket(gate[0], Integer.parseInt(gate[1]))) {
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            Thread reader = new Thread(() -> read(socket, teacherGot));
            reader.setDaemon(true);
            reader.start();
            // the teacher's client authenticates with the gate, then with its chat service
            frame(out, 4, 1, 101, proto(1, teacherJoin.get("token").getAsString()));
            frame(out, 3, 1, 100, proto(3, teacherJoin.get("token").getAsString()));
            waitUntil(() -> teacherGot.contains("3/1/101 "));

            // the teacher's message shows in the student's chat (sent again each second until the student's client,
            // which joins the gate as the classroom opens, is there)
            long[] next = {0};
            waitUntil(() -> {
                if (System.currentTimeMillis() > next[0]) {
                    next[0] = System.currentTimeMillis() + 1000;
                    frame(out, 3, 2, 1001, proto(2, proto(1, "t1", 2, "王敏"), 3, "同学们好", 4, 1, 7, "c1", 11, 1));
                }
                return texts(classroom).toString().contains("同学们好");
            });
            assertTrue(teacherGot.toString(), teacherGot.contains("3/2/1002 "));

            // the student's message reaches the teacher and shows in the student's chat
            EditText input = (EditText) view(classroom, "id_student_chat_input");
            input.setText("老师好");
            view(classroom, "id_student_chat_send").performClick();
            waitUntil(() -> teacherGot.stream().anyMatch(m -> m.startsWith("3/2/1001 ") && m.contains("老师好")));
            waitUntil(() -> input.getText().length() == 0 && texts(classroom).toString().contains("老师好"));

            // a picture from the gallery is uploaded to the room service and reaches the teacher as the picture's address
            File photo = galleryWithPhoto(classroom);
            view(classroom, "id_student_chat_open_img").performClick();
            idle();
            ShadowActivity.IntentForResult pick = shadowOf(classroom).getNextStartedActivityForResult();
            shadowOf(classroom).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            waitUntil(() -> picture(teacherGot) != null);
            assertTrue(picture(teacherGot), picture(teacherGot).contains("/v1/files/chat/" + ROOM + "/"));
            assertEquals(200, ((HttpURLConnection) new URL(picture(teacherGot)).openConnection()).getResponseCode());

            // an empty message is refused: nothing goes out
            int toasts = ShadowToast.shownToastCount(), sent = teacherGot.size();
            view(classroom, "id_student_chat_send").performClick();
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            idle();
            assertEquals(sent, teacherGot.size());
        }
    }

    private static void frame(DataOutputStream out, int service, int group, int type, byte[] body) {
        try {
            out.writeByte(service);
            out.writeByte(group);
            out.writeShort(type);
            out.writeInt(body.length);
            out.write(body);
            out.flush();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The address of the picture a chat message carries (its text: base64 name#base64 address), or null. */
    private static String picture(List<String> got) {
        for (String m : got) {
            Matcher address = Pattern.compile("#([A-Za-z0-9+/=]+)").matcher(m);
            if (m.startsWith("3/2/1001 ") && address.find()) return new String(Base64.getDecoder().decode(address.group(1)), StandardCharsets.UTF_8);
        }
        return null;
    }

    /** Records each frame the teacher's socket gets as "service/group/type body-as-text". */
    private static void read(Socket socket, List<String> got) {
        try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
            while (true) {
                String key = in.readByte() + "/" + in.readByte() + "/" + in.readUnsignedShort();
                byte[] body = new byte[in.readInt()];
                in.readFully(body);
                got.add(key + " " + (key.equals("3/2/1001") ? new String(body, StandardCharsets.UTF_8) : ""));
            }
        } catch (IOException closed) {
            // the test is over
        }
    }
}
