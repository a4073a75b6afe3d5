package com.dravotec.huixue.pad.lesson;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.dravotec.huixue.pad.ServerTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the tests that buy or claim a course on the pad: opening a course's detail from the choose-lesson
 * tab, and the orders the server then holds.
 */
public abstract class CourseTest extends ServerTest {

    /** Picks the grade (null: keeps the user's) on the choose-lesson tab and opens the named course's detail. */
    static View openCourse(Activity main, String grade, String course) {
        if (grade != null) {
            view(main, "tv_gradle_xuanke_pad").performClick();
            idle();
            PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            for (View v : all(picker.getContentView())) {
                if (v instanceof TextView && grade.equals(((TextView) v).getText().toString())) v.performClick();
            }
        }
        int item = main.getResources().getIdentifier("item_parent_home", "id", main.getPackageName());
        View[] found = new View[1];
        waitUntil(() -> {
            for (View v : all(main.getWindow().getDecorView())) {
                if (v.getId() == item && v.isShown() && texts(v).stream().anyMatch(t -> t.contains(course))) found[0] = v;
            }
            return found[0] != null;
        });
        found[0].performClick();
        idle();
        View detail = (View) view(main, "titleCourseDetail").getParent();
        waitUntil(() -> text(detail, "classTitleTv").contains(course));
        return detail;
    }

    /** The user's orders the server holds (status 1 all, 2 unpaid, 3 paid), asked as the app asks. */
    static JsonArray orders(String phone, String password, int status) {
        try {
            String base = System.getProperty("huixue.api.base") + "/v1/";
            HttpURLConnection login = (HttpURLConnection) new URL(base + "users/sessions").openConnection();
            login.setRequestMethod("POST");
            login.setDoOutput(true);
            login.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = login.getOutputStream()) {
                out.write(("{\"username\":\"" + phone + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
            }
            String cookie = login.getHeaderField("Set-Cookie").split(";")[0];
            login.getInputStream().close();
            HttpURLConnection get = (HttpURLConnection) new URL(base + "payments/courses-orders?status=" + status).openConnection();
            get.setRequestProperty("Cookie", cookie);
            try (InputStream in = get.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                JsonObject answer = JsonParser.parseString(s.next()).getAsJsonObject();
                assertEquals(0, answer.get("code").getAsInt());
                return answer.getAsJsonArray("data");
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    static boolean shown(Activity activity, String id) {
        int res = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
        for (View v : all(activity.getWindow().getDecorView())) if (v.getId() == res && v.isShown()) return true;
        return false;
    }

    static View in(View root, String id) {
        View v = root.findViewById(root.getResources().getIdentifier(id, "id", root.getContext().getPackageName()));
        if (v == null) throw new AssertionError(id + " not in " + texts(root));
        return v;
    }

    static String text(View root, String id) {
        return ((TextView) in(root, id)).getText().toString();
    }

    static List<View> all(View v) {
        List<View> views = new ArrayList<>();
        views.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views.addAll(all(((ViewGroup) v).getChildAt(i)));
        return views;
    }

    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (View v : all(root)) if (v.isShown() && v instanceof TextView && ((TextView) v).getText().length() > 0) texts.add(((TextView) v).getText().toString());
        return texts;
    }
}
