/*
 * Handles the keyboard search action in the search activity. It clears focus from the search
 * field, then reuses or creates the result fragment with the typed text and shows it in the search
 * frame. It records non-blank queries in the history fragment and hides the keyboard. It returns
 * false in every case, so the event is never reported as consumed.
 */
package app.lesson.home.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.course.ViewIds
import app.replay.ui.toast.CommonUtils
import com.dravotec.huixue.lesson.chooselessons.lessonlist.HomeStudyFragment
import com.dravotec.huixue.lesson.chooselessons.search.SearchLessonsActivity

class SearchEditorActionListener(private val searchActivity: SearchLessonsActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            searchActivity.findViewById<EditText>(ViewIds.edt_searchName).clearFocus()
            // The result fragment is created once with the first query, and later queries refresh
            // that same instance.
            if (searchActivity.searchResultFragment != null) {
                searchActivity.searchResultFragment!!.refreshFromSearch(v.text.toString())
            } else {
                searchActivity.searchResultFragment = HomeStudyFragment.newInstanceWithSearch(0, v.text.toString())
            }
            CommonUtils.showTabFragmentActivity(searchActivity, searchActivity.searchResultFragment!!, ViewIds.framelayout_search)


            val editText = searchActivity.findViewById<EditText>(ViewIds.edt_searchName)

            // Blank or whitespace-only queries are not added to history. searchHistoryFragment
            // must already be set, or the !! throws.
            if (editText.text.toString().trim().isNotEmpty()) {
                searchActivity.searchHistoryFragment!!.addItems(searchActivity.findViewById<EditText>(ViewIds.edt_searchName).text.toString())
            }
            CommonUtils.hideKeyboard(searchActivity)
        }

        return false
    }


}
