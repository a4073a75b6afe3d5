package com.dravotec.huixue.pad.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A paid course can't be bought on the pad: its detail page refuses with a dialog, and no order is made. */
public class PadPurchaseTest extends CourseTest {

    @Test
    public void aPaidCourseIsRefusedOnThePadAndNoOrderIsMade() {
        Activity main = loginAs("13800000002", "abc123"); // grade 高一
        View detail = openCourse(main, null, "高一物理力学专题");
        assertEquals("¥299", text(detail, "payPriceTv"));
        assertEquals("立即购买", text(detail, "payImmTv"));
        in(detail, "payImmTv").performClick();
        idle();
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertTrue(refusal.isShowing());
        assertTrue(texts(refusal.getWindow().getDecorView()).toString(),
                texts(refusal.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("iPad内暂不支持购课")));
        assertEquals(0, orders("13800000002", "abc123", 2).size());
    }
}
