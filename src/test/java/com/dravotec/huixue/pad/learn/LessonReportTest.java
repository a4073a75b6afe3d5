package com.dravotec.huixue.pad.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.dravotec.huixue.lesson.historylessons.reportpage.ReportPageActivity;
import com.dravotec.huixue.pad.ServerTest;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The one-to-one lesson report: the student rates the lesson and the teacher and writes a comment; the server
 * keeps it, and the read-only report shows it beside the teacher's. The report page is opened as the history
 * list opens it (its intent: the lesson in a bundle under "lessonInfo").
 */
public class LessonReportTest extends ServerTest {

    @Test
    public void aSentReportIsKeptAndShownReadOnlyBesideTheTeachersAndIsSentOnlyOnce() {
        loginAs("13800000001", "123456");
        Activity report = start(report(false));
        String time = DateTimeFormatter.ofPattern("yyyy/MM/dd").format(LocalDate.now().minusDays(2)) + " 16:00-17:00";
        List<String> shown = texts(report);
        assertTrue(shown.toString(), shown.contains("初二数学一对一") && shown.contains("王敏") && shown.contains(time));

        rate(report, "contentRatingBar", 4);
        rate(report, "teacherRatingBar", 5);
        ((EditText) view(report, "contentToTeacherEt")).setText("讲得很清楚");
        assertEquals("5/200字", ((TextView) view(report, "wordTv")).getText().toString());
        send(report);
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing()); // the progress, until the server answers
        assertEquals(0, ShadowToast.shownToastCount());

        // the same report again: the server refuses it, and says why
        send(report);
        waitUntil(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("已评价过这节课", ShadowToast.getTextOfLatestToast());

        Activity readOnly = start(report(true));
        waitUntil(() -> texts(readOnly).contains("讲得很清楚"));
        assertTrue(texts(readOnly).contains("根式化简熟练，注意符号。")); // the teacher's report
        assertFalse(view(readOnly, "reportSubmitYb").isShown());
        assertEquals(4, stars(readOnly, "contentRatingBar"));
        assertEquals(5, stars(readOnly, "teacherRatingBar"));
        assertEquals(5, stars(readOnly, "allReportRatingBar"));
        view(readOnly, "contentRatingBar").performClick();
        ((ViewGroup) view(readOnly, "contentRatingBar")).getChildAt(0).performClick();
        assertEquals("read-only stars stay", 4, stars(readOnly, "contentRatingBar"));
    }

    /** The intent the history list builds for 初二数学一对一's 二次根式 (c104, two days ago 16:00-17:00). */
    private static Intent report(boolean sent) {
        long start = LocalDate.now().minusDays(2).atTime(LocalTime.of(16, 0)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        Bundle lesson = new Bundle();
        lesson.putString("courseId", "c104");
        lesson.putString("courseName", "初二数学一对一");
        lesson.putString("teacherName", "王敏");
        lesson.putBoolean("studentReport", sent);
        lesson.putLong("currentSessionStartTime", start);
        lesson.putLong("currentSessionEndTime", start + 3600000);
        return new Intent(RuntimeEnvironment.getApplication(), ReportPageActivity.class).putExtra("lessonInfo", lesson);
    }

    /** Submits and confirms in the dialog that asks. */
    private static void send(Activity report) {
        view(report, "reportSubmitYb").performClick();
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        List<View> buttons = new ArrayList<>();
        find(confirm.getWindow().getDecorView(), "提交", buttons);
        assertTrue(texts(confirm).toString(), texts(confirm).contains("是否填写完毕并提交？") && buttons.size() == 1);
        buttons.get(0).performClick();
        idle();
    }

    private static void rate(Activity activity, String bar, int stars) {
        ((ViewGroup) view(activity, bar)).getChildAt(stars - 1).performClick();
        assertEquals(stars, stars(activity, bar));
    }

    /** The stars shown selected. */
    private static int stars(Activity activity, String bar) {
        ViewGroup stars = (ViewGroup) view(activity, bar);
        int n = 0;
        for (int i = 0; i < stars.getChildCount(); i++) if (stars.getChildAt(i).isSelected()) n++;
        return n;
    }

    @SuppressWarnings("unchecked")
    private static void find(View v, String text, List<?> found) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String t = ((TextView) v).getText().toString();
            if (text == null) ((List<String>) found).add(t);
            else if (text.equals(t)) ((List<View>) found).add(v);
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), text, found);
    }
}
