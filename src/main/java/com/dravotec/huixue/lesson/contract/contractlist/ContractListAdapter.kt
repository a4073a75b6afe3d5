/*
 * Binds each LessonProtocol to one row of item_lesson_contract. It writes the protocol name into
 * protocolTv and shows statusTv only when the protocol needs signing.
 */
package com.dravotec.huixue.lesson.contract.contractlist

import android.view.View
import android.widget.TextView
import com.dravotec.huixue.lesson.R
import com.dravotec.huixue.library.data.channel.api.entities.respond.LessonProtocol
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.util.Date

class ContractListAdapter() : BaseQuickAdapter<LessonProtocol, BaseViewHolder>(R.layout.item_lesson_contract) {

    override fun convert(helper: BaseViewHolder, item: LessonProtocol) {
        defaultDate.setTime(item.time)
        helper.run {
            setText(R.id.protocolTv, item.name)
            // GONE rather than INVISIBLE, so a row that needs no signature leaves no empty space
            // where the status label would be.
            getView<TextView>(R.id.statusTv).visibility = if (item.needSign) View.VISIBLE else View.GONE
        }
    }

    private val defaultDate by lazy { Date() }
}
