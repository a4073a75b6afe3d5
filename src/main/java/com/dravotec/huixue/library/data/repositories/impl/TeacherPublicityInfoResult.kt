/*
 * Unwraps the info list from an HxResult<TeacherPublicityInfoContainer>, giving an empty list when
 * the data or its info field is null. Unlike the other result objects here, it returns a value and
 * leaves the result unmodified.
 */
package com.dravotec.huixue.library.data.repositories.impl

import com.dravotec.huixue.library.data.channel.api.entities.respond.TeacherPublicityInfo
import com.dravotec.huixue.library.data.channel.api.entities.respond.TeacherPublicityInfoContainer
import com.dravotec.huixue.library.data.net.core.HxResult

internal object TeacherPublicityInfoResult :
    (HxResult<TeacherPublicityInfoContainer>) -> List<TeacherPublicityInfo> {
    override fun invoke(result: HxResult<TeacherPublicityInfoContainer>): List<TeacherPublicityInfo> {
        return result.data?.info ?: emptyList()
    }
}
