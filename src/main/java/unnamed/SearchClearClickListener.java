/*
 * Handles two buttons of the lesson search screen. Mode 0 steps back, first from the results to
 * the history fragment and otherwise out of the activity, and mode 1 empties the search field.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.dravotec.huixue.lesson.chooselessons.search.SearchLessonsActivity;

import app.course.ViewIds;
import app.replay.ui.toast.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SearchClearClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public SearchClearClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (this.mode) {
            case 0:
                // When results are showing, the back button swaps the search container to the
                // history fragment instead of leaving the screen.
                if (((SearchLessonsActivity)this.target).isSearchResultFragment()) {
                    SearchLessonsActivity activity = (SearchLessonsActivity)this.target;
                    CommonUtils.showTabFragmentActivity(activity, activity.searchHistoryFragment, ViewIds.framelayout_search);
                    return;
                } else {
                    ((SearchLessonsActivity)this.target).onBackPressed();
                    return;
                }
            case 1:
                EditText edt_searchName = (EditText)((SearchLessonsActivity)this.target)._$_findCachedViewById(ViewIds.edt_searchName);
                Intrinsics.checkExpressionValueIsNotNull(edt_searchName, "edt_searchName");
                // Passing null to setText leaves the field empty.
                edt_searchName.setText(null);
                return;
            default:
                throw null;
        }
    }
}
