/*
 * On focus gain, switches the activity's search container back to the search-history fragment, but
 * only while isSearchResultFragment reports true. All other focus changes are ignored.
 */
package app.lesson.home.search;

import android.view.View;

import com.dravotec.huixue.lesson.chooselessons.search.SearchLessonsActivity;

import app.lesson.R;
import app.replay.ui.toast.CommonUtils;

public final class SearchLessonsFocusListener implements View.OnFocusChangeListener {
    public final SearchLessonsActivity activity;

    public SearchLessonsFocusListener(SearchLessonsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && activity.isSearchResultFragment()) {
            // Uses the activity variant of CommonUtils and targets the same framelayout_search
            // container as the pad fragment's listener.
            CommonUtils.showTabFragmentActivity(activity, activity.searchHistoryFragment, R.id
                    .framelayout_search);
        }
    }
}
