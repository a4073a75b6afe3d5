/*
 * Performs the same history-then-results lesson search as the pad fragment, but as an activity
 * using supportFragmentManager and showTabFragmentActivity. onCreate sets the content view and
 * shows the history fragment. It then attaches the 20-character filter and the listeners to the
 * search field, back label and clear icon. A term chosen from history clears the field's focus,
 * creates or refreshes the results fragment, hides the keyboard, shows the results and writes the
 * term back into the field.
 */
package com.dravotec.huixue.lesson.chooselessons.search

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.dravotec.huixue.lesson.R
import com.dravotec.huixue.lesson.chooselessons.lessonlist.HomeStudyFragment
import com.dravotec.huixue.library.base.mvp.BaseActivity

import app.replay.ui.toast.CommonUtils
import unnamed.SearchClearClickListener
import app.lesson.home.search.SearchEditorActionListener
import app.lesson.home.search.SearchLessonsFocusListener

/**
 * 搜索课程的activity
 * */
@ContainerOptions(CacheImplementation.NO_CACHE)
class SearchLessonsActivity : BaseActivity(), TextWatcher {

    /**
     * Built in onCreate and shown first in framelayout_search.
     */
    @JvmField var searchHistoryFragment: SearchHistoryFragment? = null

    /**
     * Null until the first term arrives from history; after that it is refreshed, not rebuilt.
     */
    @JvmField var searchResultFragment: HomeStudyFragment? = null

    // True when a visible search result fragment is among the activity's fragments
    fun isSearchResultFragment(): Boolean {
        // A null fragment list is tolerated here and yields false.
        val fragments = supportFragmentManager?.fragments
        var isResult = false
        if (fragments != null && fragments.size > 0) {
            for (fragment in fragments) {
                if (fragment is HomeStudyFragment && fragment.isVisible) {
                    isResult = true
                }
            }
        }
        return isResult
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before every findViewById below, because those views exist only once the
        // layout is set.
        setContentView(R.layout.activity_searchlessons)
        searchHistoryFragment = SearchHistoryFragment.newInstance {
            findViewById<EditText>(R.id.edt_searchName).clearFocus()

            val s = it
            // The first term creates the results fragment, and later terms refresh the existing
            // one.
            if (searchResultFragment == null) {
                searchResultFragment = HomeStudyFragment.newInstanceWithSearch(0, s)
            } else {
                searchResultFragment!!.refreshFromSearch(s)
            }
            CommonUtils.hideKeyboard(this)
            CommonUtils.showTabFragmentActivity(this, searchResultFragment!!, R.id.framelayout_search)
            // The setText call triggers onTextChanged, so the clear icon appears for the chosen
            // term.
            findViewById<EditText>(R.id.edt_searchName).setText(s)

        }

        CommonUtils.showTabFragmentActivity(this, searchHistoryFragment!!, R.id.framelayout_search)
        findViewById<EditText>(R.id.edt_searchName).filters = Array<InputFilter>(1) {
            InputFilter.LengthFilter(20)
        }
        findViewById<EditText>(R.id.edt_searchName).setOnEditorActionListener(SearchEditorActionListener(this))
        findViewById<EditText>(R.id.edt_searchName).onFocusChangeListener = SearchLessonsFocusListener(this)
        // One listener class serves both the back label and the clear icon, told apart by the
        // first argument, 0 or 1.
        findViewById<TextView>(R.id.tv_backpressed).setOnClickListener(SearchClearClickListener(0, this))
        findViewById<ImageView>(R.id.iv_clear).setOnClickListener(SearchClearClickListener(1, this))
        findViewById<EditText>(R.id.edt_searchName).addTextChangedListener(this)


    }

    override fun afterTextChanged(editable: Editable?) {
        //最多输入20个字符
        if (editable != null && editable.length >= 20) {
            Toast.makeText(this, "做多输入20个字符~", Toast.LENGTH_SHORT).show()
        }
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, changedCount: Int, after: Int) {

    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, changedCount: Int) {
        if (text != null) {
            val count = text.length
            // The clear icon is visible only while the field is non-empty, and GONE otherwise.
            findViewById<ImageView>(R.id.iv_clear).visibility = if (count > 0) View.VISIBLE else View.GONE
        }
    }
}
