package com.dravotec.huixue.pad.user.grade

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dravotec.huixue.library.data.repositories.entities.GradeMultipleItem
import d.a.a.a.m.f.api.label.GradeLevel
import shared.core.app.pad.user.R

/**
 * Grade list under stage headers; a tap on a grade makes it the one selected.
 */
class GradeAdapter(data: List<GradeMultipleItem>) : BaseMultiItemQuickAdapter<GradeMultipleItem, BaseViewHolder>(data) {
    private var selectedGrade = 0

    init {
        addItemType(GradeMultipleItem.GROUP, R.layout.item_grade_group)
        addItemType(GradeMultipleItem.GRADE, R.layout.item_grade)
        setOnItemClickListener { _, _, position ->
            val item = getItem(position)
            if (item.itemType == GradeMultipleItem.GRADE) {
                selectedGrade = item.grade
                notifyDataSetChanged()
            }
        }
    }

    fun getSelectedGrade(): Int = selectedGrade

    fun setSelectedGrade(grade: Int) {
        selectedGrade = grade
    }

    override fun convert(helper: BaseViewHolder, item: GradeMultipleItem) {
        helper.setText(if (item.itemType == GradeMultipleItem.GROUP) R.id.gradeGroupTv else R.id.gradeTv,
                GradeLevel.gradeLookup.gradeName(item.grade))
        helper.itemView.isSelected = item.itemType == GradeMultipleItem.GRADE && item.grade == selectedGrade
    }
}
