/*
 * Handles the back and clear buttons of a fragment-based lesson search. Mode 0 returns from the
 * results to the history fragment, or otherwise pops the parent fragment's back stack, and mode 1
 * empties the search field.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;

import com.dravotec.huixue.lesson.chooselessons.search.SearchHistoryPadFragment;

import app.course.ViewIds;
import app.replay.ui.toast.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SearchHistoryClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public SearchHistoryClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        FragmentManager childFragmentManager;
        switch (this.mode) {
            case 0:
                // From results, the container is switched to the history fragment and nothing is
                // popped.
                if (((SearchHistoryPadFragment)this.target).isSearchResultFragment()) {
                    SearchHistoryPadFragment fragment = (SearchHistoryPadFragment)this.target;
                    CommonUtils.showTabFragment(fragment, fragment.searchHistoryFragment, ViewIds.framelayout_search);
                } else {
                    // Leaving goes through the parent's child fragment manager, so the step is
                    // skipped when this fragment has no parent.
                    Fragment parentFragment = ((SearchHistoryPadFragment)this.target).getParentFragment();
                    if (parentFragment != null) {
                        childFragmentManager = parentFragment.getChildFragmentManager();
                        if (childFragmentManager != null) {
                            childFragmentManager.popBackStack();
                        }
                    }
                }

                return;
            case 1:
                EditText edt_searchName = (EditText)((SearchHistoryPadFragment)this.target)._$_findCachedViewById(ViewIds.edt_searchName);
                Intrinsics.checkExpressionValueIsNotNull(edt_searchName, "edt_searchName");
                // Passing null to setText leaves the field empty.
                edt_searchName.setText(null);
                return;
            default:
                // Unknown modes throw a NullPointerException.
                throw null;
        }
    }
}
