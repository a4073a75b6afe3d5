/*
 * Binds an unpaid order row of view type 2. It shows the same order fields as the other providers,
 * plus a payment countdown and cancel and buy buttons. Button clicks go through CancelClickHandler
 * and BuyClickHandler, which are given this provider and the bound order. cancelClick and buyClick
 * forward an order id to the lambdas supplied by the owning screen. A full bind runs convert. A
 * partial rebind with the "countdown" payload runs convertPayloads, which rewrites only the
 * countdown text, so the timer can tick without redrawing the whole row.
 */
package app.order.provider

import android.annotation.SuppressLint
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView
import app.R
import app.span.SpanBuilder
import com.dravotec.common.ext.formatYuan
import com.dravotec.common.ext.setClassTitleStyle
import app.replay.ui.toast.setClickActionWithLoadingNoCallback
import app.kodein.config.KodeinHolder
import com.dravotec.huixue.library.data.AppInfo
import com.dravotec.huixue.library.data.channel.api.entities.respond.OrderItemInfo
import com.dravotec.huixue.library.data.repositories.entities.OrderListMultiItemEntry
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.github.salomonbrys.kodein.instance
import com.dravotec.huixue.pad.user.order.list.adapter.BuyClickHandler
import com.dravotec.huixue.pad.user.order.list.adapter.CancelClickHandler
import java.text.SimpleDateFormat

class OrderPrePayProvider(val onCancelClick: (orderId: String) -> Unit, val onBuyClick: (orderId: String) -> Unit): BaseItemProvider<OrderListMultiItemEntry, BaseViewHolder>() {

    @SuppressLint("SimpleDateFormat")
    private val dateFormat = SimpleDateFormat("")
    /**
     * Resolved from the Kodein container when the provider is constructed, so the container must
     * already be set up by then.
     */
    val orderRepository: AppInfo = KodeinHolder.kodein.instance()
    override fun layout(): Int = R.layout.item_order_pre_pay

    override fun viewType(): Int = 2

    /**
     * An empty subject passes an empty string instead of calling first().
     */
    override fun convert(helper: BaseViewHolder, data: OrderListMultiItemEntry, position: Int) {
        val orderItemInfo = (data.typeEntry as OrderItemInfo)
        helper.setText(R.id.orderNoTv, "" + orderItemInfo.id)
        //课程名称
        helper.getView<TextView>(R.id.lessonNameTv).setClassTitleStyle(when(orderItemInfo.goodType) {
            1001 -> ""
            1002 -> ""
            1005 -> ""
            else -> ""
        }, if (orderItemInfo.subject.isEmpty()) "" else orderItemInfo.subject.first().toString(),
            orderItemInfo.courseName)
        //课程时间
        helper.setText(R.id.lessonTimeTv,
            dateFormat.format(orderItemInfo.startTime) + "-" + dateFormat.format(orderItemInfo.endTime)
                    + "" + orderItemInfo.sessionCount + "")
        //交易老师
        helper.setText(R.id.lessonTeacherTv,
            "" + orderItemInfo.courseTeacher)
        //金额
        helper.setText(R.id.priceTv, SpanBuilder().apply {
            val priceStr = formatYuan(orderItemInfo.cashAmount)
            open(
                AbsoluteSizeSpan(mContext.resources.getDimensionPixelSize(
                    R.dimen.T03)))
            append("")
            close()
            append(priceStr)
        }.build())
        //支付倒计时
        helper.setText(R.id.countTimeTv,
            getRemainingDateStr(orderItemInfo.orderCountDown) + "")
        //取消订单
        val cancelBtn = helper.getView<TextView>(R.id.cancelBtn)
        // A new handler is built on every bind with the order currently bound to this row.
        cancelBtn.setClickActionWithLoadingNoCallback(CancelClickHandler(this, orderItemInfo))
        //去付款
        val buyBtn = helper.getView<TextView>(R.id.buyBtn)
        buyBtn.setClickActionWithLoadingNoCallback(BuyClickHandler(this, orderItemInfo))
    }

    fun cancelClick(orderId: String) = onCancelClick(orderId)

    fun buyClick(orderId: String) = onBuyClick(orderId)

    /**
     * Only the first payload is read, so the list must hold at least one element; any payload
     * other than "countdown" leaves the row unchanged.
     */
    override fun convertPayloads(helper: BaseViewHolder, data: OrderListMultiItemEntry, position: Int, payloads: MutableList<Any>) {
        val payload = payloads[0]
        val orderItemInfo = (data.typeEntry as OrderItemInfo)
        when(payload) {
            "countdown" -> {
                //支付倒计时
                helper.setText(R.id.countTimeTv,
                    getRemainingDateStr(orderItemInfo.orderCountDown)+ "")

            }
        }
    }

    // Formats a remaining time in milliseconds as h:mm:ss or mm:ss
    private fun getRemainingDateStr(orderCountDown: Long): String {
        // Integer division drops partial seconds and then splits the rest: 3725000 ms gives 3725
        // s, which is 1 hour, 2 minutes and 5 seconds, printed as 01:02:05.
        val totalSeconds = orderCountDown / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        // pads a time unit to two digits
        val format = { value: Long -> if (value < 10) "0$value" else value.toString() }
        // Negative input yields an empty string instead of a negative time.
        return if (orderCountDown < 0L) {
            ""
        } else {
            val builder = StringBuilder()
            // Hours are padded but not capped, so 100 hours prints as 100:00:00; below one hour
            // the hours part is left out.
            if (hours >= 1L) {
                builder.append(format(hours))
                builder.append(':')
                builder.append(format(minutes))
                builder.append(':')
            } else if (minutes < 1L) {
                // Under a minute, the minutes are written as a fixed 00, so 45000 ms gives 00:45.
                builder.append("00:")
            } else {
                // For example, 65000 ms is 65 s, which is 1 minute and 5 seconds, giving 01:05.
                builder.append(format(minutes))
                builder.append(':')
            }
            builder.append(format(seconds)).toString()
        }
    }

}
