/*
 * Shows one list of orders, chosen by the type int given to newInstance, with paging, error retry
 * and live updates. onActivityCreated wires it all: the parent OrderListFragment as refresh
 * delegate, an OrderListPresenter, and a RealOrderListAdapter whose callbacks cancel through the
 * presenter or show a dialog. It also sets up RxBus subscriptions bound to the fragment's
 * lifecycle. Cancel and pay events either reload the whole list or patch one row, depending on
 * type. The presenter is held as the interface and cast to OrderListPresenter wherever refresh,
 * loadMore or cancel are called.
 */
package com.dravotec.huixue.pad.user.order.list.realview

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dravotec.common.ext.bindToLifecycle
import com.dravotec.huixue.library.base.mvp.BaseFragment
import com.dravotec.huixue.library.utils.rxbus.RxBus
import com.dravotec.huixue.library.utils.rxbus.event.ResultEvent
import com.dravotec.huixue.library.data.AppInfo
import app.kodein.config.KodeinHolder
import com.dravotec.huixue.library.data.repositories.entities.OrderListMultiItemEntry
import com.dravotec.huixue.library.utils.rxbus.event.CancelLessonEvent
import com.dravotec.huixue.library.utils.rxbus.event.PayedLessonEvent
import com.dravotec.huixue.pad.main.R
import app.order.list.OrderListPresenter as IOrderListPresenter
import app.order.list.OrderListView
import com.dravotec.huixue.pad.user.order.list.OrderListFragment
import com.dravotec.huixue.pad.user.order.list.adapter.RealOrderListAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import lib.mvp.RefreshDelegate
import com.github.salomonbrys.kodein.instance
import app.ui.dialog.DialogHelper
import com.dravotec.ui.dialog.showSafely
import com.allalix.base.subscribeNext
import kotlinx.android.synthetic.main.fragment_real_order_list.*

@ContainerOptions(CacheImplementation.NO_CACHE)
class RealOrderListFragment : BaseFragment(), OrderListView {
  // Set on every onPause and never cleared, so onResume skips the first resume and acts on every
  // later one.
  private var wasPaused = false

  override lateinit var presenter: IOrderListPresenter
  override lateinit var refreshDelegate: RefreshDelegate
  override lateinit var adapter: BaseQuickAdapter<OrderListMultiItemEntry, *>
  val appInfo: AppInfo = KodeinHolder.kodein.instance()
  // List type sent to the presenter and compared against event handling; it stays 1 unless the
  // "order_type" argument says otherwise.
  private var type = 1

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Both null arguments and a missing key fall back to 1.
    type = arguments?.getInt("order_type", 1) ?: 1

    // Throws unless this fragment is a child of an OrderListFragment.
    refreshDelegate = parentFragment!! as OrderListFragment
    presenter = OrderListPresenter(this)

    val orderListAdapter = RealOrderListAdapter(
        requireContext(),
        mutableListOf(),
        type,
        { (presenter as OrderListPresenter).cancel(it) }, {
      // Second adapter callback: it shows a two-button dialog with a fixed message whose OK button
      // only dismisses it.
      DialogHelper.buildDialog2b(requireActivity()) {
        setContent("\riPad内暂不支持购课\n请到APP内进行购买哦~")
        setOkButton("我知道了") {}
      }.dialog.showSafely()
    })

    // Reaching the end of recyclerView asks the presenter for the next page.
    orderListAdapter.setOnLoadMoreListener(
        BaseQuickAdapter.RequestLoadMoreListener { (presenter as OrderListPresenter).loadMore() }, recyclerView)

    orderListAdapter.setOnItemClickListener(OrderItemClickListener(orderListAdapter, this))
    adapter = orderListAdapter

    RxBus.toFlowable(CancelLessonEvent::class.java)
        .subscribeNext {
          // A type 4 list is reloaded from the presenter, and other lists patch the row in place.
          // For example, cancelling order 7 while viewing type 1 calls markOrderCancelled(7).
          if (type == 4) {
            (presenter as OrderListPresenter).refresh(type)
          } else {
            (adapter as RealOrderListAdapter).markOrderCancelled(it.orderId)
          }
        }
        .bindToLifecycle(this)
    RxBus.toFlowable(PayedLessonEvent::class.java)
        .subscribeNext {
          // Same pattern for payment: a type 3 list reloads, and any other list calls
          // markOrderPaid on the matching id.
          if (type == 3) {
            (presenter as OrderListPresenter).refresh(type)
          } else {
            (adapter as RealOrderListAdapter).markOrderPaid(it.orderId)
          }
        }
        .bindToLifecycle(this)

    // Only type 4 lists listen for ResultEvent, and each one triggers a full reload.
    if (type == 4) {
      RxBus.toFlowable(ResultEvent::class.java)
          .subscribeNext { (presenter as OrderListPresenter).refresh(type) }
          .bindToLifecycle(this)
    }

    recyclerView.adapter = adapter

    // Retry shows the refresh indicator before reloading, as refresh() below does.
    errorView.setOnRefreshClickListener(View.OnClickListener {
      showRefresh()
      (presenter as OrderListPresenter).refresh(type)
    })
    (presenter as OrderListPresenter).refresh(type)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_real_order_list, container, false)
  }

  override fun onResume() {
    super.onResume()

    // The isInitialized check keeps adapter.data from being read before onActivityCreated has
    // assigned it.
    if (wasPaused && this::adapter.isInitialized) {
      // Reload lists of type 1 or 2 on return when they hold entries of type 2.
      if (type == 1 || type == 2) {
        if (adapter.data.any { it.type == 2 }) {
          (presenter as OrderListPresenter).refresh(type)
        }
      }
    }
  }

  override fun showEmpty() {
    // Clears the rows by replacing adapter data with an empty list.
    adapter.setNewData(emptyList())
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onPause() {
    super.onPause()
    wasPaused = true
  }

  fun refresh() {
    showRefresh()
    (presenter as OrderListPresenter).refresh(type)
  }

  override fun showError() {
    errorView.visibility = View.VISIBLE
  }

  override fun showNormal() {
    errorView.visibility = View.GONE
  }

  companion object {
    /**
     * Stores type under "order_type", the key onActivityCreated reads back.
     */
    fun newInstance(type: Int): RealOrderListFragment {
      val bundle = Bundle()
      bundle.putInt("order_type", type)

      val fragment = RealOrderListFragment()
      fragment.arguments = bundle
      return fragment
    }
  }
}
