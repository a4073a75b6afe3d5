package com.dravotec.huixue.pad.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.dravotec.huixue.pad.ServerTest;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** A course's detail page, opened from the choose-lesson tab's list: its intro, outline and teacher tabs. */
public class CourseDetailTest extends ServerTest {

    @Test
    public void theDetailOpenedFromTheListShowsTheServersIntroOutlineAndTeacher() {
        Activity main = loginAs("13800000001", "123456");
        waitForItem(main, "初二数学秋季提高班").performClick();
        idle();
        View detail = (View) view(main, "titleCourseDetail").getParent();
        RecyclerView outline = (RecyclerView) in(detail, "courseOutlineRv");
        waitUntil(() -> outline.getAdapter() != null && outline.getAdapter().getItemCount() == 4);
        assertTrue(text(detail, "classTitleTv").contains("初二数学秋季提高班"));
        assertEquals("¥99", text(detail, "payPriceTv"));
        assertEquals("立即购买", text(detail, "payImmTv"));

        TabLayout tabs = (TabLayout) in(detail, "courseDetailTabLayout");
        ViewPager pages = (ViewPager) in(detail, "courseDetailVp");
        assertEquals(3, tabs.getTabCount());
        assertEquals("课程介绍", tabs.getTabAt(0).getText().toString());
        // the intro: the course's two instructions, its target people, target, description and attention
        assertEquals(6, ((RecyclerView) in(detail, "courseIntroRv")).getChildCount());

        tabs.getTabAt(1).select();
        idle();
        assertEquals("课程大纲", tabs.getTabAt(1).getText().toString());
        assertEquals(1, pages.getCurrentItem());
        assertTrue(shown(outline).stream().anyMatch(t -> t.contains("全等三角形")));
        assertTrue(shown(outline).stream().anyMatch(t -> t.contains("角平分线")));

        tabs.getTabAt(2).select();
        idle();
        assertEquals("老师介绍", tabs.getTabAt(2).getText().toString());
        assertEquals(2, pages.getCurrentItem());
        assertEquals("王敏", text(detail, "teacherNameTv"));
        assertEquals("初中数学教学十年，擅长几何与函数。", text(detail, "teachingExperienceDetailTv"));
        assertEquals("把难题拆成小步，一步一步走。", text(detail, "selfIntroDetailTv"));
        assertEquals("赵磊", text(detail, "teachAssistantNameTv"));
    }

    static View in(View root, String id) {
        View v = root.findViewById(root.getResources().getIdentifier(id, "id", root.getContext().getPackageName()));
        if (v == null) throw new AssertionError(id + " not in " + shown(root));
        return v;
    }

    static String text(View root, String id) {
        return ((TextView) in(root, id)).getText().toString();
    }

    static View waitForItem(Activity main, String name) {
        View[] found = new View[1];
        waitUntil(() -> (found[0] = find(main.getWindow().getDecorView(), main.getResources().getIdentifier("item_parent_home", "id", main.getPackageName()), name)) != null);
        return found[0];
    }

    private static View find(View v, int id, String text) {
        if (!v.isShown()) return null;
        if (v.getId() == id && shown(v).stream().anyMatch(t -> t.contains(text))) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = find(((ViewGroup) v).getChildAt(i), id, text);
            if (hit != null) return hit;
        }
        return null;
    }

    static List<String> shown(View v) {
        List<String> texts = new ArrayList<>();
        if (!v.isShown()) return texts;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts.addAll(shown(((ViewGroup) v).getChildAt(i)));
        return texts;
    }
}
