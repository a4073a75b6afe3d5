/*
 * Binds each CourseListInfo row into the item layout: a styled title, the schedule and sign-up
 * text, the price, the teacher's name and round avatar, and a click that passes the course id to
 * onItemClick. When a promotion price is present, the current price shows the promotion and the
 * original price appears struck through. The empty view is bound through onBindViewHolder, which
 * reads emptyShown and failShown to pick the state of the StatusViewDelegate. Those flags must be
 * set before the empty view is rebound.
 */
package com.dravotec.huixue.lesson.chooselessons.lessonlist

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dravotec.common.ext.formatYuan
import com.dravotec.common.ext.formatYuanSymbol
import com.dravotec.common.ext.getClassTitle
import com.dravotec.common.ext.setClassTitleStyle
import com.dravotec.common.ext.showCircleImageWithContext
import app.course.DrawableIds
import app.course.LayoutIds
import app.course.ViewIds
import app.glide.GlideApp
import app.ui.status.StatusViewDelegate
import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseListInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HomeStudyAdapter(
        private val context: Context,
        val onItemClick: (String) -> Unit
       ) : BaseQuickAdapter<CourseListInfo, BaseViewHolder>(LayoutIds.item_home_study) {

    /**
     * emptyShown wins over failShown in onBindViewHolder. With both false, the status delegate is
     * hidden.
     */
    var emptyShown = false
    var failShown = false

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: CourseListInfo) {
        val classTitle = helper.getView<TextView>(ViewIds.classTitleTv)
        val tagStr = getClassTitle(item.goodType)

        // The middle argument is the first character of subject, or an empty string when subject
        // is empty.
        classTitle.setClassTitleStyle(tagStr,
                                      if (item.subject.isNotEmpty()) item.subject[0].toString() else "",
                                      item.name)

        helper.setText(ViewIds.classFrequencyTv, item.timeString)
        helper.setText(ViewIds.classRemainCountTv, item.signUpIntro)

        // A promotionPrice of -1 means there is no promotion, so the original price view is
        // visible only when a promotion exists.
        helper.setGone(ViewIds.classOriginPriceTv, item.promotionPrice != -1)
        if (item.promotionPrice != -1) {
            val originPrice = helper.getView<TextView>(ViewIds.classOriginPriceTv)
            // The flag is ORed in so the paint flags already on the view are kept.
            originPrice.paintFlags = originPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            originPrice.setText(item.price.formatYuanSymbol())
        }
        // For example, with price 2990 and promotionPrice 1990, this shows 1990 and the
        // struck-through view shows 2990. With promotionPrice -1, this shows 2990 and the original
        // view is gone.
        helper.setText(ViewIds.classCurrentPriceTv,
                       if (item.promotionPrice != -1) item.promotionPrice.formatYuan() else item.price.formatYuan())

        helper.setText(ViewIds.classTeacherNameTv, item.teacher.liveTeacherName)
        val hasTeacherAvatar = item.teacher.avatar.isNotEmpty()
        val teacherHeadIv = helper.getView<ImageView>(ViewIds.classTeacherHead)
        // With no avatar URL, the default drawable is loaded straight through Glide, still
        // circle-cropped, so both branches render the same shape.
        if (hasTeacherAvatar) {
            teacherHeadIv.showCircleImageWithContext(context, item.teacher.avatar, DrawableIds.icon_default_avatar)
        } else {
            GlideApp.with(teacherHeadIv.context).load(DrawableIds.icon_default_avatar).circleCrop().into(teacherHeadIv)
        }

        // The listener is reassigned on every bind, so a recycled row forwards the id of the item
        // it now shows.
        helper.getView<View>(ViewIds.item_parent_home).setOnClickListener { onItemClick(item.id) }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Only the empty-view holder is handled. Its first child is cast with as?, so if it is not
        // a StatusViewDelegate the calls below are skipped.
        if (holder.itemViewType == com.chad.library.adapter.base.BaseQuickAdapter.EMPTY_VIEW) {
            val rootView = holder.itemView as ViewGroup
            val delegate = rootView.getChildAt(0) as? StatusViewDelegate
            when {
                emptyShown -> delegate?.showEmpty()
                failShown -> delegate?.showError()
                else -> delegate?.hide()
            }
        }
    }
}
