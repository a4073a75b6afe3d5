/*
 * When the search field gains focus, shows the fragment's search-history fragment in the
 * framelayout_search container through CommonUtils.showTabFragment. Losing focus does nothing.
 */
package app.lesson.home.search;

import android.view.View;

import com.dravotec.huixue.lesson.chooselessons.search.SearchHistoryPadFragment;

import app.lesson.R;
import app.replay.ui.toast.CommonUtils;

public final class SearchHistoryFocusListener implements View.OnFocusChangeListener {
    public final SearchHistoryPadFragment fragment;

    public SearchHistoryFocusListener(SearchHistoryPadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            CommonUtils.showTabFragment(fragment,
                    fragment.searchHistoryFragment, R.id.framelayout_search);
        }
    }
}
