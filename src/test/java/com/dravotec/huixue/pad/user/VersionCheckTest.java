package com.dravotec.huixue.pad.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import checkupdate.UpdateState;
import java.io.IOException;
import java.net.ServerSocket;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The version check against the stand-in server's newest version (data.json's appVersion, version 1, the app's
 * own): main checks by itself when it opens, settings by hand (检查更新); a pending update is a red dot after 版本.
 */
public class VersionCheckTest extends UserPageTest {
    private static final String NEWEST = "1.0：上课、回放、选课与设置";

    @Test
    public void anOlderAppIsOfferedTheNewestVersionByMainAndBySettingsWhoseDotStays() {
        UpdateState.setUpdateInfo(UpdateState.packageName, 0, null); // installed before the newest version
        Activity main = userPage("13800000001", "123456");
        waitUntil(() -> offers() == 2); // by main as it opened before the login and after it
        answerDialog(NEWEST, "更新");
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("https://download.example/app-1.apk", download.getStringExtra("download_url"));
        open(main, "settingTv", "检查更新");
        assertTrue("no dot after main's check", dotShown(main));

        view(main, "checkVersionKey").performClick();
        waitUntil(() -> offers() == 3);
        answerDialog(NEWEST, "取消");
        reopenSettings(main);
        assertTrue("no dot after the manual check", dotShown(main));
    }

    @Test
    public void theNewestVersionSaysSoAndAnUnreachableServerSaysNothingAndLeavesNoDot() throws IOException {
        Activity main = userPage("13800000001", "123456");
        open(main, "settingTv", "检查更新");
        view(main, "checkVersionKey").performClick();
        waitUntil(() -> "已经是最新版本了".equals(ShadowToast.getTextOfLatestToast()));
        reopenSettings(main);
        assertFalse(dotShown(main));

        UpdateState.setUpdateInfo(UpdateState.packageName, 0, null);
        view(main, "checkVersionKey").performClick();
        waitUntil(() -> offers() == 1);
        answerDialog(NEWEST, "取消");
        assertTrue(updatePending(main));
        String base = System.getProperty("huixue.api.base");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("huixue.api.base", "http://127.0.0.1:" + closed.getLocalPort());
        }
        try {
            ShadowToast.reset();
            view(main, "checkVersionKey").performClick();
            waitUntil(() -> !updatePending(main));
        } finally {
            System.setProperty("huixue.api.base", base);
        }
        reopenSettings(main);
        assertFalse(dotShown(main));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    /** How many times the newest version has been offered in this test. */
    private static long offers() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog
                && NEWEST.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))).count();
    }

    /** Leaves settings for my info and opens it again: its version row is made afresh. */
    private static void reopenSettings(Activity main) {
        view(main, "myInfoTv").performClick();
        idle();
        open(main, "settingTv", "检查更新");
    }

    private static boolean dotShown(Activity main) {
        return ((TextView) view(main, "versionTv")).getCompoundDrawables()[2] != null;
    }

    private static boolean updatePending(Activity main) {
        return main.getSharedPreferences("default_share_preference", Context.MODE_PRIVATE).getBoolean("key_need_update", false);
    }
}
