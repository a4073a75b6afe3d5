/*
 * Result hook that replaces null teacher-list data with an empty list, so readers of result.data
 * afterwards get a non-null list.
 */
package com.dravotec.huixue.library.data.repositories.impl

import com.dravotec.huixue.library.data.channel.api.entities.respond.TeacherInfo
import com.dravotec.huixue.library.data.net.core.HxResult

/**
 * 更新教师
 */
object GetTeacherListHandler : (HxResult<List<TeacherInfo>>) -> Unit {

    override fun invoke(result: HxResult<List<TeacherInfo>>) {
        result.data = result.data ?: emptyList()
    }
}
