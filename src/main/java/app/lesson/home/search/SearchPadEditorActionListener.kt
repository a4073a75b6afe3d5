/*
 * On the keyboard search action, it hides the keyboard and clears focus from the search field in
 * searchPadFragment's view. It then refreshes the existing result fragment with the typed text or
 * creates one, and shows it in the search frame. Non-blank queries are added to the history
 * fragment, and the keyboard is hidden again. It always returns false, so the action is never
 * marked as consumed.
 */
package app.lesson.home.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.course.ViewIds
import app.replay.ui.toast.CommonUtils
import com.dravotec.huixue.lesson.chooselessons.lessonlist.HomeStudyFragment
import com.dravotec.huixue.lesson.chooselessons.search.SearchHistoryPadFragment

class SearchPadEditorActionListener(private val searchPadFragment: SearchHistoryPadFragment) :
        TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            CommonUtils.hideKeyboardFromFragment(searchPadFragment)
            // requireView throws if the fragment has no view, so this listener must only fire
            // while that view exists.
            searchPadFragment.requireView().findViewById<EditText>(ViewIds.edt_searchName).clearFocus()
            if (searchPadFragment.searchResultFragment != null) {
                searchPadFragment.searchResultFragment!!.refreshFromSearch(v.text.toString())
            } else {
                searchPadFragment.searchResultFragment = HomeStudyFragment.newInstanceWithSearch(0, v.text.toString())
            }
            CommonUtils.showTabFragment(searchPadFragment, searchPadFragment.searchResultFragment!!, ViewIds.framelayout_search)

            val editText = searchPadFragment.requireView().findViewById<EditText>(ViewIds.edt_searchName)

            // searchHistoryFragment must be non-null here, or the !! throws.
            if (editText.text.toString().trim().isNotEmpty()) {
                searchPadFragment.searchHistoryFragment!!.addItems(searchPadFragment.requireView().findViewById<EditText>(ViewIds.edt_searchName).text.toString())
            }
            CommonUtils.hideKeyboardFromFragment(searchPadFragment)
        }

        return false
    }
}
