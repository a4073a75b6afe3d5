package com.dravotec.huixue.pad.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.dravotec.huixue.library.utils.helper.EyeProtectMode;
import com.dravotec.huixue.pad.R;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import com.dravotec.huixue.pad.main.MainActivity;
import com.dravotec.huixue.pad.user.entrance.PadUsersActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The settings page of the user centre: change password, logout, account and security (cancellation, about, the
 * privacy page), eye-protect mode and clearing the cache.
 */
public class SettingsTest extends UserPageTest {

    private static void type(Activity activity, String id, String text) {
        ((EditText) view(activity, id)).setText(text);
    }

    private static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void changePasswordRefusesAWrongOldOneThenLogoutAndTheNewOneLogsIn() {
        Activity main = userPage("13800000002", "abc123");
        open(main, "settingTv", "修改密码");
        view(main, "changePasswordTx").performClick();
        idle();
        type(main, "oldInputView", "wrong1");
        type(main, "newInputView", "newpw2");
        type(main, "confirmInputView", "newpw3");
        view(main, "okBtn").performClick();
        waitForToast("两次输入的密码不一致");
        type(main, "confirmInputView", "newpw2");
        view(main, "okBtn").performClick();
        waitForToast("原密码错误");
        type(main, "oldInputView", "abc123");
        view(main, "okBtn").performClick();
        waitForToast("密码修改成功！");
        waitUntil(() -> texts(main).contains("退出登录"));

        view(main, "logoutBtn").performClick();
        idle();
        answerDialog("确定退出登录吗？", "确定");
        Intent next = waitForStart();
        assertEquals(PadUsersActivity.class.getName(), next.getComponent().getClassName());
        Activity login = start(next);
        submit(login, "13800000002", "abc123");
        waitUntil(() -> ((TextView) view(login, "errorTv")).getText().length() > 0);
        assertEquals("密码错误", ((TextView) view(login, "errorTv")).getText().toString());
        submit(login, "13800000002", "newpw2");
        assertEquals(MainActivity.class.getName(), waitForStart().getComponent().getClassName());
    }

    @Test
    public void accountAndSecurityOpensAboutWithThePrivacyPageAndAccountCancellation() {
        Activity main = userPage("13800000001", "123456");
        open(main, "settingTv", "账号与安全");
        view(main, "securityBtn").performClick();
        idle();
        assertTrue(texts(main).toString(), texts(main).contains("注销账号"));

        view(main, "licenseBtn").performClick();
        waitUntil(() -> texts(main).contains("示例APP使用许可及隐私协议"));
        View logo = view(main, "logoIv"); // three quick taps on the logo turn the video feature on
        logo.performClick();
        logo.performClick();
        logo.performClick();
        assertEquals("已为您开启视频功能", ShadowToast.getTextOfLatestToast());
        click(view(main, "rightContainer"), "示例APP使用许可及隐私协议");
        waitUntil(() -> find(view(main, "rightContainer"), "APP使用许可及隐私协议") != null);
        WebView web = webView(view(main, "rightContainer"));
        waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("http://policy.example/privaryPolicy", shadowOf(web).getLastLoadedUrl());
        // one back press, with the page two links deep, goes back one page
        for (String page : new String[] {"privaryPolicy", "a", "b"}) shadowOf(web).pushEntryToHistory("http://policy.example/" + page);
        // a WebView's engine, which Robolectric lacks, hands its keys to the view's key listener
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(web, "mListenerInfo"), "mOnKeyListener");
        keys.onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        keys.onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(web).getGoBackInvocations());

        click(view(main, "rightContainer"), "返回"); // back a page, to the policy
        click(view(main, "rightContainer"), "返回");
        titleBack(main, "hxSettingTitleBar");
        assertTrue(texts(main).toString(), !texts(main).contains("示例APP使用许可及隐私协议"));

        view(main, "cancellationBtn").performClick();
        idle();
        assertTrue(texts(main).toString(), texts(main).contains("请联系客服400\u20130000\u2013000完成注销"));
    }

    @Test
    public void eyeProtectWaitsForTheOverlayPermissionThenTogglesAndClearCacheEmptiesTheCache() throws IOException {
        Activity main = userPage("13800000001", "123456");
        File cached = new File(main.getCacheDir(), "page.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        open(main, "settingTv", "护眼模式");
        ImageView eye = (ImageView) view(main, "eyeProtectImg");
        eye.performClick();
        idle();
        waitForToast(main.getString(R.string.fd_setting_eyes_protect_mode_toast));
        assertEquals(R.drawable.icon_eye_protect_uncheck, shadowOf(eye.getDrawable()).getCreatedFromResId());

        ShadowSettings.setCanDrawOverlays(true);
        eye.performClick();
        idle();
        assertEquals(R.drawable.icon_eye_protect_check, shadowOf(eye.getDrawable()).getCreatedFromResId());
        assertTrue("overlay not shown", EyeProtectMode.INSTANCE.getView().isAttachedToWindow());
        eye.performClick();
        idle();
        assertEquals(R.drawable.icon_eye_protect_uncheck, shadowOf(eye.getDrawable()).getCreatedFromResId());
        assertFalse("overlay still shown", EyeProtectMode.INSTANCE.getView().isAttachedToWindow());

        TextView size = (TextView) view(main, "cachedSizeTv");
        waitUntil(() -> size.getText().toString().endsWith("KB"));
        view(main, "clearCacheTv").performClick();
        waitUntil(() -> "0.00B".equals(size.getText().toString()));
        assertFalse(cached.exists());
    }

    private static WebView webView(View root) {
        if (root instanceof WebView && root.isShown()) return (WebView) root;
        if (root instanceof ViewGroup) {
            for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
                WebView found = webView(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
