/*
 * Binds lesson rows for a multi-type list, filling in only items of type 2. For each row it
 * derives a status code from the current time and the session's start and end: 1 means more than
 * ten minutes before start, 2 means ten minutes or less before start, 3 means in progress and 4
 * means ended. That code drives the title style, the clock icon and colour, and the button's label
 * and colours through getStrokeColor, getBgColor and getTextColor. The button click goes through
 * the adapter's child-click mechanism, with the status stored in the button tag.
 */
package com.dravotec.huixue.study.curriculum

import android.annotation.SuppressLint
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView

import com.dravotec.huixue.library.data.channel.api.entities.respond.TableLessonInfo
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.allalix.button.YxButton

import app.core.common.base.ColorResource
import app.core.common.base.DimenResource
import app.core.common.base.DrawableResource
import d.a.a.a.m.f.api.label.CourseStatus
import com.dravotec.huixue.library.utils.time.format.DateFormatter
import app.span.BadgeSpan
import app.span.SpanBuilder
import app.course.ColorIds
import app.course.DrawableIds
import app.course.LayoutRes2
import app.course.ViewIds
import com.dravotec.core.util.ext.chooseValue
import com.dravotec.common.ext.getClassTitle
import com.dravotec.common.ext.setClassTitleStyle
import com.dravotec.huixue.library.utils.ScreenUtils

import java.util.Date

class CurriculumAdapter : BaseMultiItemQuickAdapter<TableLessonInfo, BaseViewHolder>(emptyList()) {

	var toCoursePlayback: (TableLessonInfo) -> Unit = {}

	init {
		// Type 1 rows get a layout here, but convert returns early for them, so nothing is bound
		// into it.
		addItemType(1, LayoutRes2.item_teacher_lesson)
		addItemType(2, LayoutRes2.item_curriculum_lesson)
	}

	@SuppressLint("SetTextI18n")
	override fun convert(helper: BaseViewHolder, item: TableLessonInfo) {
		/* 只处理 item_curriculum_lesson 类型的条目*/
		if (item.itemType != 2) return

		// Start and end are epoch milliseconds; they are compared with System.currentTimeMillis
		// and passed to Date.
		val start = item.currentSessionStartTime

		val end = item.currentSessionEndTime

		//region 计算课程状态

		val now = System.currentTimeMillis()

		// Examples: a start 15 minutes away gives 900 s > 600, so 1; a start exactly 10 minutes
		// away gives 600, which is not > 600, so 2; now equal to end is not > end, so 3.
		val status = when {
			now > end -> 4//已结束
			now >= start -> 3//上课中
			else -> chooseValue((start - now) / 1000 > 10 * 60, 1, 2)//距开课超过10分钟为 1，否则为 2
		}

		//endregion 计算课程状态

		//region 课程标题/课程名称

		val lessonName = if (item.goodType == 1002) {
			// For goodType 1002 the title is the course name alone; otherwise it is
			// "courseName-name".
			item.courseName
		} else {
			item.courseName + "-" + item.name
		}

		val lessonNameTv = helper.getView<TextView>(ViewIds.lessonNameTv)

		val classType = getClassTitle(item.goodType)

		// The subject badge shows only the first character of the subject; an empty subject yields
		// an empty badge text.
		val classSubjectTitle = if (item.subject.isNotEmpty()) item.subject[0].toString() else ""

		// Ended lessons get grey badges built here; other statuses use the shared
		// setClassTitleStyle helper.
		if (status == 4) {
			lessonNameTv.setTextColor(ContextCompat.getColor(lessonNameTv.context, ColorResource.c26))

			val typeBadge = BadgeSpan(lessonNameTv.context, ScreenUtils.dpToPx(lessonNameTv.context, 40), ScreenUtils.dpToPx(lessonNameTv.context, 20)).apply {
				marginRight = ScreenUtils.dpToPx(lessonNameTv.context, 5)
				textPaint.color = ContextCompat.getColor(lessonNameTv.context, ColorResource.c24)
				textPaint.textSize = lessonNameTv.resources.getDimension(DimenResource.T02)
				iconRes = DrawableResource.shape_hx_class_gray_bg
			}

			val subjectBadge = BadgeSpan(lessonNameTv.context, ScreenUtils.dpToPx(lessonNameTv.context, 20), ScreenUtils.dpToPx(lessonNameTv.context, 20)).apply {
				marginRight = ScreenUtils.dpToPx(lessonNameTv.context, 5)
				textPaint.color = ContextCompat.getColor(lessonNameTv.context, ColorResource.c24)
				textPaint.textSize = lessonNameTv.resources.getDimension(DimenResource.T02)
				iconRes = DrawableResource.shape_hx_class_gray_bg

			}

			// Text appended between open and close is wrapped in that badge span, so lessonName,
			// appended after the last close, stays plain.
			val lessonNameSpanBuilder = SpanBuilder().apply {
				open(typeBadge)
				builder.append(classType)
				close()

				open(subjectBadge)
				builder.append(classSubjectTitle)
				close()

				builder.append(lessonName)
			}

			lessonNameTv.text = lessonNameSpanBuilder.build()
		} else {
			lessonNameTv.setTextColor(ContextCompat.getColor(lessonNameTv.context, ColorResource.c22))
			setClassTitleStyle(lessonNameTv, classType, classSubjectTitle, lessonName)
		}
		//endregion

		//region 获取教师名字

		val teacherNameTv = helper.getView<TextView>(ViewIds.teacherNameTv)

		// Uses the same 1002 split as the title: a flat teacherName field, or the live teacher's
		// name otherwise.
		teacherNameTv.text = if (item.goodType == 1002) item.teacherName else item.teacher.liveTeacherName

		//endregion

		//region 教师名为空时隐藏 teacherTv

		helper.getView<TextView>(ViewIds.teacherTv).visibility = chooseValue(teacherNameTv.text.isNotEmpty(), View.VISIBLE, View.INVISIBLE)

		//endregion

		//region 设置上课时间

		val timeTv = helper.getView<TextView>(ViewIds.lessonTimeTv)

		val startDate = Date(item.currentSessionStartTime)

		val startStr = DateFormatter.format(startDate, "HH:mm")

		val endDate = Date(item.currentSessionEndTime)

		val endStr = DateFormatter.format(endDate, "HH:mm")

		timeTv.text = "$startStr-$endStr"

		timeTv.compoundDrawablePadding = ScreenUtils.dpToPx(timeTv.context, 3)

		// Ended lessons get a grey clock and text; all other statuses get red.
		if (status == 4) {

			timeTv.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.home_icon_clock_gry, 0, 0, 0)

			timeTv.setTextColor(ContextCompat.getColor(timeTv.context, ColorResource.c23))
		} else {
			timeTv.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.home_icon_clock_red, 0, 0, 0)

			timeTv.setTextColor(ContextCompat.getColor(timeTv.context, ColorResource.r25))
		}
		//endregion

		//region 根据状态动态设置值，颜色，点击事件等

		val lessonBackBtn = helper.getView<YxButton>(ViewIds.lessonXiaoBanBtn)

		//正常状态的文字颜色
		val normalTextColor = getTextColor(status)
		//正常状态的背景色
		val normalBgColor = getBgColor(status, true)

		// Normal and pressed text colours both come from getTextColor, so only the background and
		// stroke can differ when pressed.
		lessonBackBtn.normalTextColor = normalTextColor
		lessonBackBtn.setNormalBgColor(normalBgColor)
		lessonBackBtn.setNormalStyle(2.0f, getStrokeColor(status), 0f, 0f)

		//点中的文字颜色
		val pressTextColor = getTextColor(status)
		//点中的背景色
		val pressBgColor = getBgColor(status, false)

		lessonBackBtn.pressTextColor = pressTextColor
		lessonBackBtn.setPressBgColor(pressBgColor)
		lessonBackBtn.setPressStyle(2.0f, getStrokeColor(status), 0f, 0f)

		// Stores the status on the button so a child-click handler can tell which state was
		// tapped.
		lessonBackBtn.tag = status
		lessonBackBtn.text = CourseStatus.statusLookup.statusText(status)

		// Registers the button with the adapter's child-click listener; the action itself is not
		// handled in this class.
		helper.addOnClickListener(ViewIds.lessonXiaoBanBtn)

		//endregion
	}

	fun getStrokeColor(status: Int): Int {
		// Status 1 gets a transparent stroke, so it shows no visible border; every other status
		// gets an r25 border.
		return chooseValue(status == 1, ContextCompat.getColor(mContext, ColorIds.transparent), ContextCompat.getColor(mContext, ColorIds.r25))
	}

	fun getBgColor(status: Int, normal: Boolean): Int {
		return when (status) {
			// For example, status 2 is r25 when normal and r30 when pressed; status 1 uses c04 in
			// both states.
			2, 3 -> chooseValue(normal, ContextCompat.getColor(mContext, ColorIds.r25), ContextCompat.getColor(mContext, ColorIds.r30))
			4 -> chooseValue(normal, ContextCompat.getColor(mContext, ColorIds.c01), ContextCompat.getColor(mContext, ColorIds.r30))
			1 -> ContextCompat.getColor(mContext, ColorIds.c04)
			else -> ContextCompat.getColor(mContext, ColorIds.r25)
		}
	}

	fun getTextColor(status: Int): Int {
		return when (status) {
			// Status 4, like any code other than 1 to 3, falls through to r25.
			2, 3 -> ContextCompat.getColor(mContext, ColorIds.c01)
			1 -> ContextCompat.getColor(mContext, ColorIds.c24)
			else -> ContextCompat.getColor(mContext, ColorIds.r25)
		}
	}
}
