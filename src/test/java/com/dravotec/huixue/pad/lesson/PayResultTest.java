package com.dravotec.huixue.pad.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import com.allalix.yxdnaui.YxTitleBar1b;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The pay result page after a free course is claimed on the pad leads back to the courses; claiming the
 * same course again shows the server's refusal.
 */
public class PayResultTest extends CourseTest {

    @Test
    public void thePayResultLeadsBackToTheCoursesWhereClaimingAgainShowsTheServersRefusal() {
        Activity main = loginAs("13800000002", "abc123");
        View detail = openCourse(main, "初一", "初一英语体验课");
        in(detail, "payImmTv").performClick();
        waitUntil(() -> shown(main, "finishBtn"));

        ((YxTitleBar1b) view(main, "hxTitleBar")).getLeftIconView().performClick();
        idle();
        assertFalse(shown(main, "finishBtn"));
        assertFalse(shown(main, "titleCourseDetail"));
        assertTrue(shown(main, "tv_gradle_xuanke_pad"));

        View again = openCourse(main, null, "初一英语体验课");
        ShadowToast.reset();
        in(again, "payImmTv").performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("已经报名了这门课", ShadowToast.getTextOfLatestToast());
        assertEquals(1, orders("13800000002", "abc123", 1).size());
    }
}
