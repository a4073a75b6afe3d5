package com.dravotec.huixue.pad.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import com.dravotec.huixue.pad.ServerTest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** Searching courses from the choose-lesson tab's search button: results from the server, the terms' history. */
public class SearchLessonsTest extends ServerTest {

    @Test
    public void aTermFindsItsCoursesOrTheEmptyPageAndTheHistoryKeepsTheLastTenTermsNewestFirst() {
        Activity main = loginAs("13800000001", "123456");
        view(main, "tv_toSearch_pad").performClick();
        idle();
        View page = view(main, "framelayout_search");
        assertTrue("no empty history hint", view(main, "ll_empty").isShown());

        String math = "初二数学秋季提高班", english = "初一英语体验课";
        // the first search makes the results page: a home tab made before that page shows leaves it a search
        EditText box = (EditText) view(main, "edt_searchName");
        box.setText("数学");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ((ViewPager) view(main, "homeViewPager")).setCurrentItem(2);
        idle();
        waitUntil(() -> shown(page).stream().anyMatch(t -> t.contains(math)) && shown(page).stream().noneMatch(t -> t.contains(english)));
        assertTrue(page.findViewById(id(main, "tv_title_for_search")).isShown());
        // each term finds one of two courses; a course of another grade is found too: search looks in every grade
        String[] terms = {"数学", "英语", "秋季", "体验", "提高", "初一", "初二", "英语体验", "数学秋季", "体验课", "秋季提高", "英语"};
        for (int i = 0; i < terms.length; i++) {
            String found = i % 2 == 0 ? math : english, other = i % 2 == 0 ? english : math;
            search(main, terms[i]);
            waitUntil(() -> shown(page).stream().anyMatch(t -> t.contains(found)) && shown(page).stream().noneMatch(t -> t.contains(other)));
        }
        view(main, "tv_backpressed").performClick(); // from the results back to the history
        idle();
        // the last ten, newest first: the oldest (数学) dropped, 英语 searched again moved to the top
        assertEquals(Arrays.asList("英语", "秋季提高", "体验课", "数学秋季", "英语体验", "初二", "初一", "提高", "体验", "秋季"), history(main));

        ViewGroup rows = (ViewGroup) view(main, "recycler_history");
        rows.getChildAt(1).findViewById(id(main, "iv_item_del_searchhistory")).performClick();
        idle();
        assertEquals(Arrays.asList("英语", "体验课", "数学秋季", "英语体验", "初二", "初一", "提高", "体验", "秋季"), history(main));

        search(main, "化学"); // no course: the empty page
        waitUntil(() -> shown(page).contains("暂时没有课程哦~"));
        search(main, "   "); // a blank term searches but isn't kept
        view(main, "tv_backpressed").performClick();
        idle();
        assertEquals(Arrays.asList("化学", "英语", "体验课", "数学秋季", "英语体验", "初二", "初一", "提高", "体验", "秋季"), history(main));

        view(main, "iv_del_all_history").performClick();
        idle();
        assertTrue(history(main).isEmpty());
        assertTrue(view(main, "ll_empty").isShown());
    }

    private static void search(Activity main, String term) {
        EditText box = (EditText) view(main, "edt_searchName");
        box.setText(term);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    private static List<String> history(Activity main) {
        List<String> terms = new ArrayList<>();
        ViewGroup rows = (ViewGroup) view(main, "recycler_history");
        if (!rows.isShown()) return terms;
        for (int i = 0; i < rows.getChildCount(); i++) {
            terms.add(((TextView) rows.getChildAt(i).findViewById(id(main, "tv_item_searchhistory"))).getText().toString());
        }
        return terms;
    }

    private static List<String> shown(View v) {
        List<String> texts = new ArrayList<>();
        if (!v.isShown()) return texts;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts.addAll(shown(((ViewGroup) v).getChildAt(i)));
        return texts;
    }

    private static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }
}
