package com.dravotec.huixue.pad.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import app.account.LogoutHelper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import com.dravotec.huixue.pad.R;
import com.dravotec.huixue.pad.ServerTest;
import com.dravotec.huixue.pad.main.MainActivity;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Register and reset password, entered from the login screen's links; the SMS codes are read from the stand-in
 * server's log, where it "sends" them.
 */
public class RegisterTest extends ServerTest {

    private final ByteArrayOutputStream serverLog = new ByteArrayOutputStream();
    private PrintStream stdout;

    @Before
    public void readServerLog() {
        stdout = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public synchronized void write(int b) {
                stdout.write(b);
                serverLog.write(b);
            }

            @Override
            public synchronized void write(byte[] b, int off, int len) {
                stdout.write(b, off, len);
                serverLog.write(b, off, len);
            }
        }, true));
    }

    /** The app's user store lives as long as the JVM: a user logged in by an earlier test is logged out. */
    @Before
    public void noOneLoggedIn() {
        LogoutHelper.INSTANCE.logout(true);
        idle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) idle();
    }

    @After
    public void restoreStdout() {
        System.setOut(stdout);
    }

    /** The last code the server sent to the phone, once it has. */
    private String smsCode(String phone) {
        Pattern sms = Pattern.compile("SMS to " + phone + ": verification code (\\d{6})");
        String[] code = {null};
        waitUntil(() -> {
            Matcher m = sms.matcher(new String(serverLog.toByteArray(), StandardCharsets.UTF_8));
            while (m.find()) code[0] = m.group(1);
            return code[0] != null;
        });
        return code[0];
    }

    private static String wrong(String code) {
        return code.equals("000000") ? "111111" : "000000";
    }

    private static void type(Activity activity, String id, String text) {
        ((EditText) view(activity, id)).setText(text);
    }

    private static String text(Activity activity, String id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    private static NumberPicker picker(View v) {
        if (v instanceof NumberPicker && v.isShown()) return (NumberPicker) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker found = picker(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The login screen, on a device up longer than the 60 s a sent code blocks the next (the code button counts from boot). */
    private Activity loginScreen() {
        Activity login = openLogin();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        return login;
    }

    @Test
    public void registerSendsACodeRefusesAWrongOneThenLogsTheNewUserIn() {
        Activity login = loginScreen();
        view(login, "goRegisterTv").performClick();
        idle();
        assertTrue(texts(login).toString(), texts(login).contains("注册"));

        // a registered phone gets no code
        type(login, "phoneEt", "13800000001");
        type(login, "passwordEt", "pass99");
        view(login, "vCodeTv").performClick();
        waitUntil(() -> text(login, "phoneErrorTv").length() > 0);
        assertEquals("该手机号已注册，请直接登录", text(login, "phoneErrorTv"));

        String phone = "13900000011";
        type(login, "phoneEt", phone);
        assertTrue(view(login, "vCodeTv").isEnabled());
        view(login, "vCodeTv").performClick();
        String code = smsCode(phone);
        waitUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(login, "vCodeTv"), text(login, "vCodeTv").matches("5\\ds重新发送")); // no second code for 60 s
        assertFalse(view(login, "vCodeTv").isEnabled());

        type(login, "realNameEt", "小华");
        view(login, "gradeTv").performClick();
        idle();
        NumberPicker grades = picker(login.getWindow().getDecorView());
        grades.setValue(Arrays.asList(grades.getDisplayedValues()).indexOf("初一"));
        view(login, "okBtn").performClick();
        idle();
        assertEquals("初一", text(login, "gradeTv"));

        type(login, "vCodeEt", wrong(code));
        if (!view(login, "registerTv").isEnabled()) view(login, "privacyImg").performClick();
        view(login, "registerTv").performClick();
        waitUntil(() -> text(login, "vCodeErrorTv").length() > 0);
        assertEquals("验证码错误，请重新输入", text(login, "vCodeErrorTv"));

        type(login, "vCodeEt", code);
        view(login, "registerTv").performClick();
        Intent next = waitForStart();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Activity main = start(next);
        idle();
        assertEquals("小华", text(main, "avatarTv"));
        view(main, "avatarLl").performClick(); // my info, from the server: the name and grade registered
        idle();
        waitUntil(() -> text(main, "nameTv").length() > 0);
        assertEquals("小华", text(main, "nameTv"));
        assertEquals("初一", ((TextView) view(main, "rightContainer").findViewById(R.id.gradeTv)).getText().toString());
    }

    @Test
    public void resetRefusesAnUnregisteredPhoneThenTheNewPasswordLogsIn() {
        Activity login = loginScreen();
        view(login, "forgetPwdTv").performClick();
        idle();
        assertTrue(texts(login).toString(), texts(login).contains("找回密码"));

        type(login, "phoneEt", "13700000000");
        view(login, "vCodeTv").performClick();
        waitUntil(() -> text(login, "phoneErrorTv").length() > 0);
        assertEquals("手机号还未注册，请先注册", text(login, "phoneErrorTv"));

        String phone = "13800000002";
        type(login, "phoneEt", phone);
        view(login, "vCodeTv").performClick();
        String code = smsCode(phone);
        type(login, "passwordEt", "newpw1");
        type(login, "vCodeEt", wrong(code));
        view(login, "resetTv").performClick();
        waitUntil(() -> text(login, "vCodeErrorTv").length() > 0);
        assertEquals("验证码错误，请重新输入", text(login, "vCodeErrorTv"));

        type(login, "vCodeEt", code);
        view(login, "resetTv").performClick();
        waitUntil(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        idle();
        assertTrue(texts(login).toString(), texts(login).contains("登录"));

        submit(login, phone, "abc123");
        waitUntil(() -> text(login, "errorTv").length() > 0);
        assertEquals("密码错误", text(login, "errorTv"));
        submit(login, phone, "newpw1");
        Intent next = waitForStart();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("小红", text(start(next), "avatarTv"));
    }
}
