package com.dravotec.huixue.pad.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.dravotec.huixue.library.widget.page.HxPage2A;
import com.dravotec.huixue.pad.ServerTest;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Browsing the courses for sale on main's choose-lesson tab (selected at start): the product tabs, the
 * course list of the user's grade from the server, and the grade picker.
 */
public class ChooseLessonTest extends ServerTest {

    @Test
    public void theHomeTabListsTheCoursesOfTheUsersGradeTheGradePickerChangesTheListEmptyAndRefusedListsShowTheirPages() {
        Activity main = loginAs("13800000001", "123456"); // 小明, grade 初二 (22)
        waitUntil(() -> shows(main, "初二数学秋季提高班"));
        assertFalse("an ended course is listed", shows(main, "初二数学一对一"));
        assertFalse("a course of another grade is listed", shows(main, "初一英语体验课"));
        TextView grade = (TextView) view(main, "tv_gradle_xuanke_pad");
        assertEquals("初二", grade.getText().toString());
        TabLayout tabs = (TabLayout) view(main, "homeTabLayout_pad");
        assertEquals(11, tabs.getTabCount()); // the product tabs, 推荐 first

        grade.performClick();
        idle();
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(picker.isShowing());
        picker.getContentView().findViewById(id(main, "middle1")).performClick();
        // every page laid out reloads on its own answer: the former grade's course goes once all are in
        waitUntil(() -> shows(main, "初一英语体验课") && !shows(main, "初二数学秋季提高班"));
        assertFalse(picker.isShowing());
        assertEquals("初一", grade.getText().toString());
        // the former grade gets the picker's text colour back
        TextView former = picker.getContentView().findViewById(id(main, "middle2"));
        assertEquals(main.getColor(main.getResources().getIdentifier("c13", "color", main.getPackageName())), former.getCurrentTextColor());

        // a grade with no course shows the empty page
        grade.performClick();
        idle();
        picker.getContentView().findViewById(id(main, "primary1")).performClick();
        // the two pages laid out (推荐, 数学) show the empty page
        waitUntil(() -> !shows(main, "初一英语体验课") && texts(main).stream().filter("暂时没有课程哦~"::equals).count() == 2);
        // a tab the server doesn't know (code 6) shows the error page
        assertFalse(errorPageShown(main.getWindow().getDecorView()));
        tabs.getTabAt(6).select();
        waitUntil(() -> errorPageShown(main.getWindow().getDecorView()));
    }

    private static boolean errorPageShown(View v) {
        if (v instanceof HxPage2A && v.isShown()) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (errorPageShown(((ViewGroup) v).getChildAt(i))) return true;
        return false;
    }

    private static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    private static boolean shows(Activity activity, String text) {
        for (String shown : texts(activity)) if (shown.contains(text)) return true;
        return false;
    }
}
