/*
 * Turns a tap on an order row into navigation to that order's detail. On phones it starts
 * OrderDetailActivity with the order id, and otherwise it posts
 * JumpToOrderDetailFromOrderListEvent on RxBus for a subscriber to handle.
 */
package com.dravotec.huixue.pad.user.order.list.realview

import android.view.View
import com.dravotec.huixue.library.utils.rxbus.RxBus
import com.dravotec.huixue.library.data.channel.api.entities.respond.OrderItemInfo
import com.dravotec.huixue.library.utils.rxbus.event.JumpToOrderDetailFromOrderListEvent
import com.dravotec.huixue.pad.user.order.detail.OrderDetailActivity
import com.dravotec.huixue.pad.user.order.list.adapter.RealOrderListAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import org.jetbrains.anko.startActivity

class OrderItemClickListener(private val adapter: RealOrderListAdapter, private val fragment: RealOrderListFragment)
  : BaseQuickAdapter.OnItemClickListener {
  override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    // Reads the row from the constructor's adapter, not the callback argument. The !! and cast
    // throw if the position has no item or its typeEntry isn't OrderItemInfo.
    val data = this.adapter.getItem(position)!!.typeEntry as OrderItemInfo
    if (fragment.appInfo.isPhone()) {
      fragment.requireContext().startActivity<OrderDetailActivity>("key_order_id" to data.id)
    } else {
      RxBus.post(JumpToOrderDetailFromOrderListEvent(data.id))
    }
  }
}
