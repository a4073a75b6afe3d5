package com.dravotec.huixue.pad.user;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.account.LogoutHelper;
import com.allalix.yxdnaui.YxTitleBar1;
import com.dravotec.huixue.pad.ServerTest;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Base of the tests of the user page (main's avatar): each starts logged out, logs in and opens the page, and
 * finds and taps what it shows by its text.
 */
public abstract class UserPageTest extends ServerTest {

    /** The app's user store lives as long as the JVM: a user logged in by an earlier test is logged out. */
    @Before
    public void noOneLoggedIn() {
        LogoutHelper.INSTANCE.logout(true);
        idle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) idle();
    }

    /** Logs in, taps main's avatar and waits for the page the user page opens first (my info) to load. */
    Activity userPage(String phone, String password) {
        Activity main = loginAs(phone, password);
        view(main, "avatarLl").performClick();
        idle();
        waitUntil(() -> ((TextView) view(main, "nameTv")).getText().length() > 0);
        return main;
    }

    static void open(Activity main, String tab, String shown) {
        view(main, tab).performClick();
        waitUntil(() -> texts(main).contains(shown));
    }

    /** The shown view whose text is exactly text, under root. */
    static TextView find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void click(View root, String text) {
        TextView view = find(root, text);
        if (view == null) throw new AssertionError("no " + text + " shown");
        view.performClick();
        idle();
    }

    /** Taps the button of the dialog now showing. */
    static void answerDialog(String content, String button) {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(content + " not shown", find(dialog, content) != null);
        click(dialog, button);
    }

    /** Taps the back icon of the top page's title bar (the last shown one with that id) on the user page's right. */
    static void titleBack(Activity main, String id) {
        View[] last = {null};
        int wanted = main.getResources().getIdentifier(id, "id", main.getPackageName());
        collect(view(main, "rightContainer"), v -> { if (v.getId() == wanted && v.isShown()) last[0] = v; });
        ((YxTitleBar1) last[0]).getLeftIconView().performClick();
        idle();
    }

    static void collect(View v, java.util.function.Consumer<View> each) {
        each.accept(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), each);
    }
}
