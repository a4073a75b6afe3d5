package com.dravotec.huixue.pad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.dravotec.huixue.library.utils.rxbus.RxBus;
import com.dravotec.huixue.library.utils.rxbus.event.LessonEvent;
import com.dravotec.huixue.pad.main.MainActivity;
import org.junit.Test;

/**
 * The login job against the API stand-in server: main (no one logged in) shows the user page, its
 * login link opens the login screen, and the account and password go to the server.
 */
public class LoginTest extends ServerTest {

    @Test
    public void wrongPasswordIsRefusedThenTheRightOneLogsInAndMainShowsTheNameAndItsTabs() {
        Activity login = openLogin();
        submit(login, "13800000001", "654321");
        TextView error = (TextView) view(login, "errorTv");
        waitUntil(() -> error.getText().length() > 0);
        assertEquals("密码错误", error.getText().toString());

        submit(login, "13800000001", "123456");
        Intent next = waitForStart();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("main_from_login", next.getStringExtra("main_from"));
        Activity main = start(next);
        idle();
        assertEquals("小明", ((TextView) view(main, "avatarTv")).getText().toString());

        // the tabs open their pages; a finished lesson report asks main for the lesson tab again
        View lessonTab = view(main, "lessonTab");
        assertFalse("lesson tab not selected", lessonTab.isEnabled());
        view(main, "learnTab").performClick();
        idle();
        assertTrue(lessonTab.isEnabled());
        RxBus.post(new LessonEvent());
        idle();
        assertFalse("lesson tab not selected", lessonTab.isEnabled());
    }
}
