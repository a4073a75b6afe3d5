package com.dravotec.huixue.pad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.dravotec.huixue.pad.user.entrance.PadUsersActivity;
import java.util.ArrayList;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import stubserver.StubServer;

/**
 * Main's re-login: once the server no longer knows the session (code 1005), main asks the user to log in again,
 * and its only button logs out and opens the login screen.
 */
public class ReLoginTest extends ServerTest {

    @Test
    public void aSessionTheServerDroppedAsksToLogInAgainThenLogsOut() throws Exception {
        Activity main = loginAs("13800000001", "123456");
        // the server starts again from its seed, on the same port: the app's session is gone
        int port = Integer.parseInt(System.getProperty("huixue.api.base").replaceAll(".*:", ""));
        StubServer.stop();
        StubServer.start(port);

        view(main, "learnTab").performClick(); // the timetable asks for the month's lessons
        Dialog[] relogin = new Dialog[1];
        waitUntil(() -> (relogin[0] = reLoginDialog()) != null);
        View ok = find(relogin[0].getWindow().getDecorView(), "重新登录");
        assertNotNull(ok);
        ok.performClick();
        Intent next = waitForStart();
        assertEquals(PadUsersActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }

    private static Dialog reLoginDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), "登录验证失败，请重新登录") != null) return dialog;
        }
        return null;
    }

    /** The view showing exactly this text. */
    private static View find(View v, String text) {
        ArrayList<View> found = new ArrayList<>();
        v.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT); // any view that contains it
        for (View view : found) if (((TextView) view).getText().toString().equals(text)) return view;
        return null;
    }
}
