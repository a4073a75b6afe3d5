/*
 * Shows order entries in rows whose view type comes from each entry's type, with the paid,
 * cancelled and pre-pay providers registered and the cancel and buy callbacks given to the pre-pay
 * provider. The mode decides behaviour. Modes 1 and 2 register with OrderTimerHelper. In mode 1
 * the adapter records the positions of bound type-2 rows and updates paid or cancelled orders in
 * place. Modes 3 and 4 ignore those updates, and any other mode removes the updated rows.
 * setNewData resets the recorded positions and installs a default empty page when no empty view is
 * counted.
 */
package com.dravotec.huixue.pad.user.order.list.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.dravotec.huixue.library.data.AppInfo
import app.kodein.config.KodeinHolder
import com.dravotec.huixue.library.utils.rxbus.RxBus
import com.dravotec.huixue.library.utils.rxbus.event.ToXuankeEvent
import app.core.modules.pad.user.R
import app.order.list.base.OrderListBase
import app.order.provider.OrderCanceledProvider
import app.order.provider.OrderPayedProvider
import app.order.provider.OrderPrePayProvider
import com.dravotec.huixue.library.data.channel.api.entities.respond.OrderItemInfo
import com.dravotec.huixue.library.data.repositories.entities.OrderListMultiItemEntry
import com.dravotec.huixue.library.widget.page.HxPage1A1
import com.dravotec.huixue.pad.user.order.list.helper.OrderTimerHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.github.salomonbrys.kodein.instance

/**
 * 订单列表的数据适配器。
 */
class RealOrderListAdapter(private val context: Context,
                           data: MutableList<OrderListMultiItemEntry>,
                           val mode: Int,
                           private val onCancelClick: (String) -> Unit = NoOpCancelClick,
                           private val onBuyClick: (String) -> Unit = NoOpBuyClick) :
    MultipleItemRvAdapter<OrderListMultiItemEntry, BaseViewHolder>(data) {
    /**
     * Read only by the empty page's button to choose between navigating on a phone and sending an
     * RxBus event.
     */
    private val kodeinAdapterSource: AppInfo = KodeinHolder.kodein.instance()

    /**
     * Adapter positions of type-2 rows, added in convert as rows are bound while mode is 1. Each
     * position is stored once, and setNewData clears the list.
     */
    val selectedPositions = ArrayList<Int>()

    init {
        // Base-class setup that calls registerItemProvider. The constructor parameters are already
        // assigned when it runs, so the pre-pay provider gets the given callbacks rather than
        // null.
        finishInitialize()
        // Only modes 1 and 2 register with OrderTimerHelper, passing a wrapper whose getAdapter
        // returns this adapter.
        mode.takeIf { it == 1 || it == 2 }?.run {
            OrderTimerHelper.addListener(object : OrderListBase {
                override fun getAdapter() = this@RealOrderListAdapter
            })
        }
    }

    override fun convert(helper: BaseViewHolder, item: OrderListMultiItemEntry) {
        // The base adapter binds the row through its registered provider before any position is
        // recorded.
        super.convert(helper, item)
        // 仅在mode为1时记录类型为2的条目位置
        when (helper.itemViewType.takeIf { this.mode == 1 }
            ?: 0) {
            // The contains check keeps each position once, so binding the row at position 5 twice
            // still leaves a single 5.
            2 ->
                selectedPositions.takeIf { !it.contains(helper.adapterPosition) }
                    ?.add(helper.adapterPosition)
        }
    }

    /**
     * 标记订单已支付。
     */
    fun markOrderPaid(orderId: String) {
        // Modes 3 and 4 return at once and leave the list unchanged.
        mode.takeIf { it == 3 || it == 4 }?.run {
            return
        }
        // -1 means no row matched. The scan does not stop at a match, so with duplicate ids the
        // last matching row wins. Every entry's typeEntry must be an OrderItemInfo, or the cast
        // throws.
        var orderPosition = -1
        var cancelEntity: OrderListMultiItemEntry? = null
        data.forEachIndexed { index, orderListMultiItemEntry ->
            orderListMultiItemEntry.takeIf { (it.typeEntry as OrderItemInfo).id == orderId }
                ?.run {
                    cancelEntity =
                        orderListMultiItemEntry.apply { orderPosition = index }
                }
        }
        // Nothing happens when no row has the id.
        cancelEntity.takeIf { orderPosition != -1 }?.run {
            // Mode 1 keeps the row, sets it to type 0 and its item status to 3, and redraws only
            // that row.
            mode.takeIf { it == 1 }?.run {
                cancelEntity!!.type = 0
                (cancelEntity!!.typeEntry as OrderItemInfo).status = 3
                //指定一项刷新
                refreshNotifyItemChanged(orderPosition)
            } ?: {

                // The `?: { }()` form builds a lambda and calls it at once, so this branch runs
                // only when mode is not 1. There the row is removed and the whole list is redrawn.
                data.removeAt(orderPosition)
                notifyDataSetChanged()
            }()

        }
    }

    /**
     * 标记订单已取消。
     */
    fun markOrderCancelled(orderId: String) {
        // Uses the same lookup and the same mode rules as markOrderPaid; only the new type 1 and
        // status 4 differ.
        mode.takeIf { it == 3 || it == 4 }?.run {
            return
        }
        var orderPosition = -1
        var cancelEntity: OrderListMultiItemEntry? = null
        data.forEachIndexed { index, orderListMultiItemEntry ->
            orderListMultiItemEntry.takeIf { (it.typeEntry as OrderItemInfo).id == orderId }
                ?.run {
                    cancelEntity =
                        orderListMultiItemEntry.apply { orderPosition = index }
                }
        }
        cancelEntity.takeIf { orderPosition != -1 }?.run {
            mode.takeIf { it == 1 }?.run {
                cancelEntity!!.type = 1
                (cancelEntity!!.typeEntry as OrderItemInfo).status = 4
                //指定一项刷新
                refreshNotifyItemChanged(orderPosition)
            } ?: {

                data.removeAt(orderPosition)
                notifyDataSetChanged()
            }()
        }
    }

    /**
     * 返回各个类型数据对应的可显示类型。
     */
    override fun getViewType(entity: OrderListMultiItemEntry): Int =
        when (entity.type) {
            // Types 0, 1 and 2 pass through unchanged, and any other value maps to -255, so a type
            // of 5 gives -255.
            1 ->
                1
            0 ->
                0
            2 ->
                2
            else -> -255
        }

    /**
     * Registers the three row providers. Only the pre-pay provider receives the cancel and buy
     * callbacks, which default to the no-op objects.
     */
    override fun registerItemProvider() {
        mProviderDelegate.apply {
            registerProvider(OrderPayedProvider())
            registerProvider(OrderCanceledProvider())
            registerProvider(OrderPrePayProvider(onCancelClick, onBuyClick))
        }
    }

    /**
     * Created on first use in setNewData and reused after that, so every data set shares the same
     * page object.
     */
    private val defaultEmpty: View by lazy {
        HxPage1A1(context).apply {
            setButtonText("去选课")
            setContent("暂无订单信息哦~")
            setHeadImageResource(R.drawable.study_img_empty)
            button.setOnClickListener {
                // Phones jump to tab 1 of the main activity; other devices send a ToXuankeEvent.
                if (kodeinAdapterSource.isPhone()) {
                    ARouter.getInstance().build("/hx_main/mainActivity")
                            .withInt("MAIN_ACTIVITY_JUMP_TAB_PARAM", 1)
                            .navigation()
                } else {
                    RxBus.send(ToXuankeEvent())
                }
            }
        }
    }

    /**
     * Recorded positions are cleared first because they refer to rows of the old data.
     */
    override fun setNewData(data: MutableList<OrderListMultiItemEntry>?) {
        selectedPositions.clear()
        // When emptyViewCount is 0, the default page is installed again. It is first detached from
        // any parent it still has, because an Android view cannot be added to a second parent.
        if (emptyViewCount == 0) {
            (defaultEmpty.parent as? ViewGroup)?.removeView(defaultEmpty)
            emptyView = defaultEmpty
        }

        // The base call replaces the data only after the empty view is in place.
        super.setNewData(data)
    }
}
