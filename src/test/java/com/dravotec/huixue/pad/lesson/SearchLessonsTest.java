package com.dravotec.huixue.pad.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
    public void aTermFindsItsCoursesAndTheHistoryKeepsTheLastTenTermsNewestFirst() {
        Activity main = loginAs("13800000001", "123456");
        view(main, "tv_toSearch_pad").performClick();
        idle();
        View page = view(main, "framelayout_search");
        assertTrue("no empty history hint", view(main, "ll_empty").isShown());

        search(main, "数学");
        waitUntil(() -> shown(page).stream().anyMatch(t -> t.contains("初二数学秋季提高班")));
        assertFalse(shown(page).stream().anyMatch(t -> t.contains("英语")));
        search(main, "英语"); // a course of another grade is found too: search looks in every grade
        waitUntil(() -> shown(page).stream().anyMatch(t -> t.contains("初一英语体验课")));
        assertFalse(shown(page).stream().anyMatch(t -> t.contains("数学")));

        for (int i = 1; i <= 9; i++) search(main, "词" + i);
        search(main, "数学"); // searched again: moves to the top
        view(main, "tv_backpressed").performClick(); // from the results back to the history
        idle();
        assertEquals(Arrays.asList("数学", "词9", "词8", "词7", "词6", "词5", "词4", "词3", "词2", "词1"), history(main));

        ViewGroup rows = (ViewGroup) view(main, "recycler_history");
        rows.getChildAt(1).findViewById(id(main, "iv_item_del_searchhistory")).performClick();
        idle();
        assertEquals(Arrays.asList("数学", "词8", "词7", "词6", "词5", "词4", "词3", "词2", "词1"), history(main));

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
