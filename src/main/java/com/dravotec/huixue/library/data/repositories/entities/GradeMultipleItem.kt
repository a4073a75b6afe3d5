/*
 * Holds a grade number with an item type chosen by the caller. getItemType returns that type
 * unchanged, and GRADE and GROUP are the two defined values.
 */
package com.dravotec.huixue.library.data.repositories.entities

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class GradeMultipleItem(
        private val itemType: Int,
        val grade: Int
) : Serializable, MultiItemEntity {

    override fun getItemType(): Int = itemType

    companion object {
        const val GRADE = 1
        const val GROUP = 2
    }
}
