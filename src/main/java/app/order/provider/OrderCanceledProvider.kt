/*
 * Binds one order row of view type 1 in a multi-type list adapter. It fills the order number,
 * course title, schedule, teacher and price from the entry's OrderItemInfo. The adapter routes
 * entries here by viewType(), inflates layout(), then calls convert for each bound row. The date
 * formatter is the only state kept between calls.
 */
package app.order.provider

import android.annotation.SuppressLint
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView
import app.R
import app.span.SpanBuilder
import com.dravotec.common.ext.formatYuan
import com.dravotec.common.ext.setClassTitleStyle
import com.dravotec.huixue.library.data.channel.api.entities.respond.OrderItemInfo
import com.dravotec.huixue.library.data.repositories.entities.OrderListMultiItemEntry
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import java.text.SimpleDateFormat

class OrderCanceledProvider(): BaseItemProvider<OrderListMultiItemEntry, BaseViewHolder>() {
    @SuppressLint("SimpleDateFormat")
    private val dateFormat = SimpleDateFormat("")

    override fun layout(): Int = R.layout.item_order_canceled

    override fun viewType(): Int = 1

    /**
     * An empty subject yields an empty string instead of calling first(), which would throw on an
     * empty subject.
     */
    override fun convert(helper: BaseViewHolder, data: OrderListMultiItemEntry, position: Int) {
        // The cast throws ClassCastException if an entry routed to this view type carries any
        // other type.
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
            // The size span opened here is closed before priceStr is appended, so only the text
            // appended between open() and close() is meant to take the T03 pixel size.
            open(
                AbsoluteSizeSpan(mContext.resources.getDimensionPixelSize(
                    R.dimen.T03)))
            append("")
            close()
            append(priceStr)
        }.build())
    }
}
