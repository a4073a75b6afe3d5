/*
 * Holds one course introduction entry for a list with several item types; the entry's type depends
 * only on whether its title is empty.
 */
package com.dravotec.huixue.library.data.repositories.entities

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class CourseIntroMultiItemEntity(
        val title: String,
        val content: String
) : Serializable, MultiItemEntity {

    override fun getItemType(): Int {
        // An empty title means PICTURE; any other title, even blank spaces, means TEXT.
        if (title.isEmpty()) {
            return PICTURE
        }
        return TEXT
    }

    companion object {
        const val PICTURE = 1
        const val TEXT = 2
    }
}
