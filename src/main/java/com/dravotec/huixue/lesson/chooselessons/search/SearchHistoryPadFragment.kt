/*
 * Hosts a search pad that swaps between a search history child fragment and a search results child
 * fragment inside framelayout_search. When the history fragment hands back a chosen term, the pad
 * hides the keyboard and clears the field's focus. It then builds or refreshes the results
 * fragment, shows it and writes the term into the search field. The fragment is its own
 * TextWatcher: it toggles the clear icon and warns when the field, capped at 20 characters by an
 * InputFilter, is full. All wiring happens in onActivityCreated, after onCreateView has inflated
 * the layout that requireView depends on.
 */
package com.dravotec.huixue.lesson.chooselessons.search

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.dravotec.huixue.lesson.R
import com.dravotec.huixue.lesson.chooselessons.lessonlist.HomeStudyFragment
import com.dravotec.huixue.library.base.mvp.BaseFragment

import app.replay.ui.toast.CommonUtils
import app.lesson.home.search.SearchHistoryFocusListener
import app.lesson.home.search.SearchPadEditorActionListener
import unnamed.SearchHistoryClickListener

@ContainerOptions(CacheImplementation.NO_CACHE)
class SearchHistoryPadFragment : BaseFragment(), TextWatcher {
    /**
     * The LengthFilter set in onActivityCreated keeps the text at 20 characters or fewer, so this
     * test passes when an edit leaves the field holding exactly 20, such as typing the twentieth
     * character.
     */
    override fun afterTextChanged(editable: Editable?) {
        //最多输入20个字符
        if (editable != null && editable.length >= 20) {
            Toast.makeText(context, "做多输入20个字符~", Toast.LENGTH_SHORT).show()
        }
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, changedCount: Int, after: Int) {

    }

    /**
     * Shows the clear icon for any non-empty text and hides it with GONE when the field becomes
     * empty, for example after the clear button runs.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, changedCount: Int) {
        if (text != null) {
            val count = text.length
            requireView().findViewById<ImageView>(R.id.iv_clear).visibility = if (count > 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Created once in onActivityCreated and shown as the first child in framelayout_search.
     */
    @JvmField var searchHistoryFragment: SearchHistoryFragment? = null
    /**
     * Stays null until the first term is picked from history, and the same instance is reused for
     * every later term.
     */
    @JvmField var searchResultFragment: HomeStudyFragment? = null

    // True when a visible search result fragment is among the child fragments
    fun isSearchResultFragment(): Boolean {
        val fragments = childFragmentManager?.fragments!!
        var isResult = false
        if (fragments.size > 0) {
            // The loop does not stop early, and an empty list leaves the result false.
            for (fragment in fragments) {
                if (fragment is HomeStudyFragment && fragment.isVisible) {
                    isResult = true
                }
            }
        }
        return isResult
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The lambda receives the chosen term as it, and its steps run in order: drop the keyboard
        // and focus, prepare the results, then swap the shown fragment.
        searchHistoryFragment = SearchHistoryFragment.newInstance {
            CommonUtils.hideKeyboardFromFragment(this)
            requireView().findViewById<EditText>(R.id.edt_searchName).clearFocus()

            val s = it

            // The first term builds the results fragment with newInstanceWithSearch(0, s), and
            // later terms call refreshFromSearch on the existing instance instead of recreating
            // it.
            if (searchResultFragment == null) {
                searchResultFragment = HomeStudyFragment.newInstanceWithSearch(0, s)
            } else {
                searchResultFragment!!.refreshFromSearch(s)
            }

            CommonUtils.hideKeyboardFromFragment(this)
            CommonUtils.showTabFragment(this, searchResultFragment!!, R.id.framelayout_search)
            // Setting the text runs this fragment's TextWatcher, so the clear icon becomes visible
            // for any non-empty term.
            requireView().findViewById<EditText>(R.id.edt_searchName).setText(s)

        }

        // History is shown first, so the pad opens on the history list until a term is picked.
        CommonUtils.showTabFragment(this, searchHistoryFragment!!, R.id.framelayout_search)
        // The filter cuts off input beyond 20 characters, which is why afterTextChanged tests for
        // a length of 20.
        requireView().findViewById<EditText>(R.id.edt_searchName).filters = Array<InputFilter>(1) {
            InputFilter.LengthFilter(20)
        }
        requireView().findViewById<EditText>(R.id.edt_searchName).setOnEditorActionListener(SearchPadEditorActionListener(this))
        requireView().findViewById<EditText>(R.id.edt_searchName).onFocusChangeListener = SearchHistoryFocusListener(this)
        requireView().findViewById<TextView>(R.id.tv_backpressed).setOnClickListener(SearchHistoryClickListener(0, this))
        requireView().findViewById<ImageView>(R.id.iv_clear).setOnClickListener(SearchHistoryClickListener(1, this))
        requireView().findViewById<EditText>(R.id.edt_searchName).addTextChangedListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_searchlessons, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
