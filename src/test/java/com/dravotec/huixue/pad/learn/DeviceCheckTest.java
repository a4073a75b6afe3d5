package com.dravotec.huixue.pad.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.dravotec.huixue.pad.ServerTest;
import com.dravotec.huixue.pad.main.MainActivity;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The device-check tab, open without a login: the camera check (this host has no camera) and the microphone
 * check (a 26 s recording; this host's recorder records nothing), and the tip when the microphone is refused.
 */
public class DeviceCheckTest extends ServerTest {

    @Test
    public void theChecksRunAsFarAsAHostWithoutDevicesAllows() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the splash's time
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        view(main, "deviceTab").performClick();
        idle();
        assertFalse("device tab not selected", view(main, "deviceTab").isEnabled());
        TextView micButton = (TextView) view(main, "micCheckBtn"), cameraButton = (TextView) view(main, "cameraCheckBtn");
        assertEquals("开始检测", micButton.getText().toString());
        assertEquals("开始检测", cameraButton.getText().toString());

        // the microphone refused: the tip sends the user to the settings
        micButton.performClick();
        idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, asked.requestedPermissions[0]);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        idle();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertEquals("请在设置中允许使用麦克风", ((TextView) view(tip, "descTv")).getText().toString());
        assertTrue(texts(tip).toString(), texts(tip).contains("去设置"));
        view(tip, "cancelBtn").performClick();
        idle();
        assertFalse(tip.isShowing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        cameraButton.performClick();
        idle();
        assertEquals("本设备没有摄像头，无法检测", ShadowToast.getTextOfLatestToast());

        // the microphone records for up to 26 s; it can be stopped after 7 s, then the recording is judged
        micButton.performClick();
        idle();
        Dialog recording = ShadowDialog.getLatestDialog();
        assertTrue(recording.isShowing());
        View ok = view(recording, "okBtn");
        TextView time = (TextView) view(recording, "timeTv");
        assertTrue(time.getText().toString(), time.getText().toString().matches("2[0-6]s")); // counting down from 26 s
        assertFalse(ok.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7500));
        assertTrue(time.getText().toString(), time.getText().toString().matches("1[0-9]s"));
        assertTrue(ok.isEnabled());
        ok.performClick();
        idle();
        assertFalse(recording.isShowing());
        assertTrue(texts(main).toString(), texts(main).contains("麦克风检测失败")); // nothing was recorded on this host
        assertEquals("重新检测", micButton.getText().toString());
    }

    private static View view(Dialog dialog, String id) {
        View view = dialog.findViewById(dialog.getContext().getResources().getIdentifier(id, "id", dialog.getContext().getPackageName()));
        if (view == null) throw new AssertionError(id + " not on " + texts(dialog));
        return view;
    }
}
