/*
 * Handler typed for HxResult<TeacherDetailInfo> that, unlike the other result objects here,
 * substitutes no default, so null data stays null.
 */
package com.dravotec.huixue.library.data.repositories.impl

import com.dravotec.huixue.library.data.channel.api.entities.respond.TeacherDetailInfo
import com.dravotec.huixue.library.data.net.core.HxResult

internal object TeacherDetailInfoResult :
    (HxResult<TeacherDetailInfo>) -> Unit {
    override fun invoke(result: HxResult<TeacherDetailInfo>) {
        // The detail info is passed through unchanged.
    }
}
