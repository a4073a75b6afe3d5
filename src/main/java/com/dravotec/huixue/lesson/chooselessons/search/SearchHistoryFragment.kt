/*
 * Keeps a search history as a JSON list of strings in HxSpImpl, oldest first and newest last, and
 * shows it newest first in a RecyclerView. addItems and the adapter's delete callback each read
 * the stored string, parse it, edit the list, write it back with Gson and ask the presenter to
 * reload it. The presenter is created in onActivityCreated, so addItems works only after that has
 * run. Clicking an item passes the chosen term to the shared onItemClick callback.
 */
package com.dravotec.huixue.lesson.chooselessons.search

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.module.lesson.R
import app.lesson.home.search.SearchHistoryPresenter
import app.lesson.home.search.SearchHistoryPresenterImpl
import app.lesson.home.search.SearchHistoryView
import app.service.impl.SearchHistoryServiceImpl
import com.dravotec.huixue.library.base.mvp.BaseFragment
import com.dravotec.huixue.library.data.channel.cache.impl.HxSpImpl
import com.google.gson.Gson
import kotlinx.android.synthetic.main.fragment_searchhistory.*

// 搜索历史记录
@ContainerOptions(CacheImplementation.NO_CACHE)
class SearchHistoryFragment : BaseFragment(), SearchHistoryView {

  override lateinit var presenter: SearchHistoryPresenter

  lateinit var searchHistoryAdapter: SearchHistoryAdapter

  // 给每个 item View 绑定数据
  var listItems: List<String> = ArrayList()

  companion object {
    // This sits in the companion object, so every instance shares it; the latest newInstance call
    // replaces it for all of them.
    var onItemClick: ((String) -> Unit) = {}

    fun newInstance(func: (String) -> Unit): SearchHistoryFragment{
      this.onItemClick = func
      return SearchHistoryFragment()
    }

  }
  fun addItems(str: String) {
    val p = presenter as SearchHistoryPresenterImpl
    val oldDataString = ((p.searchHistorySource as SearchHistoryServiceImpl).hxSp as HxSpImpl).getSearchItems()
    val searchHistory = (p.searchHistorySource as SearchHistoryServiceImpl).parseSearchHistory(oldDataString)
    // A repeated term is removed and then appended again, so it moves to the newest end instead of
    // appearing twice.
    val oldIndex = searchHistory.indexOf(str)
    if (oldIndex >= 0) { // 已经存在了，那就处理成第一位
      searchHistory.removeAt(oldIndex)
    }
    // 记录保存的历史纪录数量
    val listSize = searchHistory.size
    searchHistory.add(str)
    // listSize is counted after any duplicate is removed, so the list stays at ten. Ten stored
    // terms plus a new one gives eleven, and the oldest at index 0 is dropped. A repeated term
    // gives nine plus one, and nothing is dropped.
    if (listSize >= 10) {
      searchHistory.removeAt(0)
    }
    val t = Gson().toJson(searchHistory)
    ((p.searchHistorySource as SearchHistoryServiceImpl).hxSp as HxSpImpl).setSearchItems(t)
    p.loadSearchHistory()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val view = inflater.inflate(R.layout.fragment_searchhistory, container, false)
    return view
  }

  override fun showData(items: List<String>) {
    if (!items.isNullOrEmpty()) {

      ll_empty.visibility = View.GONE
      recycler_history.visibility = View.VISIBLE
      // A single item is shown as it is; longer lists are reversed so the newest term is on top.
      if (items.size <= 1) {
        when(items.size) {
          1 -> listItems = listOf(items[0])
          0 -> listItems = emptyList()
          else -> listItems = items.toMutableList()
        }
      } else {
        val reversedItems = items.toMutableList()
        reversedItems.reverse()
        listItems = reversedItems
      }

      searchHistoryAdapter.setNewData(listItems)
    } else {
      ll_empty.visibility = View.VISIBLE
      recycler_history.visibility = View.GONE
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    presenter = SearchHistoryPresenterImpl(this)
    searchHistoryAdapter = SearchHistoryAdapter {
      val p = presenter as SearchHistoryPresenterImpl
      val oldDataString = ((p.searchHistorySource as SearchHistoryServiceImpl).hxSp as HxSpImpl).getSearchItems()
      val searchHistory = (p.searchHistorySource as SearchHistoryServiceImpl).parseSearchHistory(oldDataString)
      // it is a position in the reversed display list and maps back to storage index size - 1 -
      // it. With stored [a, b, c] shown as [c, b, a], position 1 removes index 1, which is b.
      // Position 0 follows the same formula. An out-of-range position still rewrites and reloads
      // the unchanged list.
      if (it >= 0 && it < searchHistory.size) {
        if (it == 0) {
          searchHistory.removeAt(searchHistory.size - 1)
        } else {
          searchHistory.removeAt(searchHistory.size - 1 - it)
        }
      }
      val t = Gson().toJson(searchHistory)
      ((p.searchHistorySource as SearchHistoryServiceImpl).hxSp as HxSpImpl).setSearchItems(t)
      p.loadSearchHistory()
    }
    recycler_history.apply {
      layoutManager = LinearLayoutManager(context)
      adapter = searchHistoryAdapter as RecyclerView.Adapter<*>
    }
    (presenter as SearchHistoryPresenterImpl).loadSearchHistory()
    iv_del_all_history.setOnClickListener {
      val p = presenter as SearchHistoryPresenterImpl
      ((p.searchHistorySource as SearchHistoryServiceImpl).hxSp as HxSpImpl).setSearchItems("[]")
      p.loadSearchHistory()
    }

    searchHistoryAdapter.setOnItemClickListener { adapter, view, position ->
      SearchHistoryFragment.onItemClick.invoke(listItems[position])
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

}
