package com.dravotec.huixue.pad.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.dravotec.huixue.pad.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

/**
 * The user centre on the pad: main's avatar opens the user page, whose left list opens my info (and the grade
 * chooser, the avatar), study coins and remaining lessons (settings: SettingsTest).
 */
public class UserCentreTest extends UserPageTest {

    @Test
    public void myInfoShowsNameAndGradeAndAChosenGradeIsSaved() throws IOException {
        Activity main = userPage("13800000001", "123456");
        assertEquals("小明", ((TextView) view(main, "nameTv")).getText().toString());
        List<String> shown = texts(main);
        assertEquals("初二", shown.get(shown.indexOf("年级") + 1));

        view(main, "gradeRl").performClick();
        idle();
        click(view(main, "recyclerView"), "三年级");
        titleBack(main, "titleTv"); // leaving with a changed grade asks whether to save it
        answerDialog("是否保存本次修改？", "保存");
        waitUntil(() -> !texts(main).contains("高三"));
        shown = texts(main);
        assertEquals("三年级", shown.get(shown.indexOf("年级") + 1));

        // the server holds it: my info reloaded from it shows it
        open(main, "remainCoinTv", "学币余额");
        open(main, "myInfoTv", "年级");
        waitUntil(() -> texts(main).contains("三年级"));
        assertEquals("the user's sex is kept", 1, get("user-center/basic-info", sid("13800000001", "123456")).getAsJsonObject("data").get("sex").getAsInt());
    }

    @Test
    public void anAvatarPickedFromTheGalleryIsUploadedAndBecomesTheUsers() throws IOException {
        Activity main = userPage("13800000001", "123456");
        // the device: storage mounted, permissions granted, a gallery app that answers with a photo
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File photo = galleryWithPhoto(main);

        view(main, "rightContainer").findViewById(R.id.avatarIv).performClick();
        idle();
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "从相册选择");
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitUntil(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // the server holds the uploaded picture as the user's avatar
        JsonObject info = get("user-center/basic-info", sid("13800000001", "123456"));
        String avatar = info.getAsJsonObject("data").get("avatar").getAsString();
        assertTrue(avatar, avatar.contains("/v1/files/uploads/avatar/u1/"));
        HttpURLConnection file = (HttpURLConnection) new URL(avatar).openConnection();
        assertEquals(200, file.getResponseCode());
    }

    private static String sid(String phone, String password) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("huixue.api.base") + "/v1/users/sessions").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(("{\"username\":\"" + phone + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        return read(http).getAsJsonObject("data").get("sid").getAsString();
    }

    private static JsonObject get(String path, String sid) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("huixue.api.base") + "/v1/" + path).openConnection();
        http.setRequestProperty("Cookie", "sid=" + sid);
        return read(http);
    }

    private static JsonObject read(HttpURLConnection http) throws IOException {
        try (InputStream in = http.getInputStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    public void studyCoinsShowBalanceAndRecordsAndRemainingLessonsTheCounts() {
        Activity main = userPage("13800000001", "123456");
        open(main, "remainCoinTv", "学币余额");
        waitUntil(() -> texts(main).contains("+100学币"));
        List<String> shown = texts(main);
        waitUntil(() -> ((TextView) view(main, "coinNum")).getText().length() > 0);
        assertEquals("300", ((TextView) view(main, "coinNum")).getText().toString());
        assertTrue(shown.toString(), shown.indexOf("+200学币") < shown.indexOf("+100学币")); // newest first
        view(main, "studyCoinRuleIv").performClick();
        idle();
        answerDialog(main.getString(R.string.study_coin_rule), "我知道了");

        open(main, "remainLessonTv", "1对1剩余课时");
        waitUntil(() -> texts(main).contains("5课时(包含已排的0课时)"));
        waitUntil(() -> texts(main).toString().contains("初二数学秋季提高班"));
    }

    @Test
    public void aClassCoursesPlanOpensTheReplayOfAPastLesson() {
        Activity main = userPage("13800000001", "123456");
        open(main, "remainLessonTv", "班课");
        ((View) find(main.getWindow().getDecorView(), "班课").getParent()).performClick();
        waitUntil(() -> texts(main).contains("班课数初二数学秋季提高班")); // kind and subject tags before the name
        row(find(view(main, "rightContainer"), "班课数初二数学秋季提高班")).performClick();
        waitUntil(() -> texts(main).contains("Lesson02：角平分线"));

        // its second lesson was recorded in two CC parts: the list of its parts
        row(find(view(main, "rightContainer"), "Lesson02：角平分线")).findViewById(R.id.playbackBtn).performClick();
        waitUntil(() -> texts(main).contains("角平分线（上）"));
        assertTrue(texts(main).toString(), texts(main).contains("角平分线（下）"));
    }

    /** The list row that holds the view. */
    private static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    @Test
    public void aUserWithNothingBoughtSeesEmptyPages() {
        Activity main = userPage("13800000002", "abc123");
        open(main, "remainCoinTv", "学币余额");
        waitUntil(() -> texts(main).contains("暂无购买记录"));
        waitUntil(() -> ((TextView) view(main, "coinNum")).getText().length() > 0);
        assertEquals("0", ((TextView) view(main, "coinNum")).getText().toString());

        open(main, "remainLessonTv", "1对1剩余课时");
        waitUntil(() -> texts(main).contains("0课时(包含已排的0课时)") && texts(main).contains("暂无课程信息哦~"));
    }

    @Test
    public void whenTheServerCannotBeReachedThePagesSayItAndShowNoStaleData() throws IOException {
        Activity main = userPage("13800000001", "123456");
        String base = System.getProperty("huixue.api.base");
        StubServer.stop();
        try {
            open(main, "remainCoinTv", "学币余额");
            waitUntil(() -> "数据或网络异常,请稍后再试!".equals(ShadowToast.getTextOfLatestToast()));
            waitUntil(() -> "0".equals(((TextView) view(main, "coinNum")).getText().toString()));
            assertFalse(texts(main).toString(), texts(main).contains("+100学币"));

            open(main, "myInfoTv", "年级");
            waitUntil(() -> texts(main).contains("暂无"));
            assertEquals("", ((TextView) view(main, "nameTv")).getText().toString());
        } finally {
            StubServer.start(Integer.parseInt(base.substring(base.lastIndexOf(':') + 1)));
        }
    }
}
