package com.dravotec.huixue.pad.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.allalix.calendar.MonthView;
import com.allalix.calendar.YearMonthDay;
import com.dravotec.huixue.pad.ServerTest;
import com.dravotec.huixue.pad.main.MainActivity;
import com.dravotec.huixue.pad.user.entrance.PadUsersActivity;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The learn tab's timetable: the month's lessons come from the server, the calendar marks the days that have
 * some, and choosing a day lists its lessons.
 */
public class TimetableTest extends ServerTest {

    @Test
    public void loggedOutItAsksForALoginThenTheMonthComesFromTheServerAndChoosingADayListsItsLessons() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the splash's time
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        view(main, "learnTab").performClick(); // logged out, the timetable tab opens the account screen
        Activity login = start(waitForStart());
        assertEquals(PadUsersActivity.class, login.getClass());
        assertTrue(texts(main).toString(), texts(main).contains("登录后查看个人信息"));

        submit(login, "13800000001", "123456");
        main = start(waitForStart());
        idle();
        view(main, "learnTab").performClick();
        TextView daily = (TextView) view(main, "dailyLessonTv");
        waitUntil(() -> daily.getText().length() > 0);
        assertEquals("今日 0 节课", daily.getText().toString()); // 小明 has no lesson today

        // a day of 初二数学秋季提高班 in this month: tomorrow's 一次函数, or the 角平分线 of three days ago
        LocalDate today = LocalDate.now();
        boolean tomorrow = today.plusDays(1).getMonth() == today.getMonth();
        tapDay(main, tomorrow ? today.plusDays(1) : today.minusDays(3));
        waitUntil(() -> daily.getText().toString().startsWith("共"));
        List<String> shown = texts(main);
        assertEquals(tomorrow ? "共 1 节 完成 0 节" : "共 1 节 完成 1 节", daily.getText().toString());
        assertTrue(shown.toString(), shown.contains(tomorrow ? "数初二数学秋季提高班-一次函数" : "数初二数学秋季提高班-角平分线"));
        assertTrue(shown.toString(), shown.contains("19:00-20:00") && shown.contains("王敏"));
        assertTrue(shown.toString(), shown.contains(tomorrow ? "未开始" : "看回放"));
        if (tomorrow) {
            // a lesson that hasn't begun can't be entered yet
            view(main, "lessonXiaoBanBtn").performClick();
            idle();
            assertEquals("课程还未开始哦~", ShadowToast.getTextOfLatestToast());
        }
        // a day without lessons empties the list
        tapDay(main, tomorrow ? today : today.minusDays(4));
        waitUntil(() -> !daily.getText().toString().startsWith("共"));
        assertEquals("今日 0 节课", daily.getText().toString());
    }

    /** Taps the day's tile on the shown month page, as a finger would. */
    private static void tapDay(Activity main, LocalDate day) {
        MonthView month = shownMonth(main);
        YearMonthDay[][] days = month.dayArrays;
        for (int row = 0; row < days.length; row++) {
            for (int col = 0; col < days[row].length; col++) {
                YearMonthDay d = days[row][col];
                if (d.getYear() == day.getYear() && d.getMonth() == day.getMonthValue() && d.getDate() == day.getDayOfMonth()) {
                    float x = (col + 0.5f) * month.getWidth() / 7f, y = (row + 0.5f) * 50 * month.getResources().getDisplayMetrics().density; // tiles are 50dp high
                    long t = SystemClock.uptimeMillis();
                    month.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                    month.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
                    idle();
                    return;
                }
            }
        }
        throw new AssertionError(day + " not on the month shown");
    }

    private static MonthView shownMonth(Activity main) {
        View pager = view(main, "monthViewPager");
        MonthView found = pager.findViewWithTag("MonthViewTag_" + ((android.support.v4.view.ViewPager) pager).getCurrentItem());
        if (found == null) throw new AssertionError("no month page shown");
        return found;
    }
}
