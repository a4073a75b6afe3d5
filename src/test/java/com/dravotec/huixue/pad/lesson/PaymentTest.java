package com.dravotec.huixue.pad.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import com.google.gson.JsonArray;
import org.junit.Test;

/**
 * Claiming a free course from its detail page on the pad: the order is complete at once, the pay result
 * page follows and leads on to the order's detail.
 */
public class PaymentTest extends CourseTest {

    @Test
    public void aFreeCourseIsClaimedAndThePayResultLeadsOnToItsPaidOrder() {
        Activity main = loginAs("13800000001", "123456");
        View detail = openCourse(main, "初一", "初一英语体验课");
        assertEquals("¥0", text(detail, "payPriceTv"));
        assertEquals("免费领取", text(detail, "payImmTv"));
        in(detail, "payImmTv").performClick();
        waitUntil(() -> shown(main, "finishBtn"));
        assertTrue(texts(main).contains("支付成功"));
        JsonArray paid = orders("13800000001", "123456", 3);
        assertEquals("初一英语体验课", paid.get(0).getAsJsonObject().get("courseName").getAsString());

        view(main, "finishBtn").performClick(); // on to the order's detail
        waitUntil(() -> shown(main, "orderNoTv") && ((TextView) view(main, "orderNoTv")).getText().length() > 0);
        assertEquals(paid.get(0).getAsJsonObject().get("id").getAsString(), ((TextView) view(main, "orderNoTv")).getText().toString());
        assertTrue(((TextView) view(main, "lessonNameTv")).getText().toString().contains("初一英语体验课"));
        assertTrue("a paid order shows when it was paid", shown(main, "payTimeTv"));
        assertFalse("a paid order counts down", shown(main, "countdownTv"));

        view(main, "backIv").performClick(); // the order's detail, opened from the pay result, goes back to the courses
        idle();
        assertFalse(shown(main, "orderNoTv"));
        assertFalse(shown(main, "finishBtn"));
        assertTrue(shown(main, "tv_gradle_xuanke_pad"));
    }
}
