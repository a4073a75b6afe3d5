/*
 * Replaces a null judgement list in an HxResult with an empty list, so readers can iterate it
 * without a null check.
 */
package com.dravotec.huixue.library.data.repositories.impl

import com.dravotec.huixue.library.data.channel.api.entities.respond.StudentJudgement
import com.dravotec.huixue.library.data.net.core.HxResult

internal object StudentJudgementResult :
    (HxResult<List<StudentJudgement>>) -> Unit {
    override fun invoke(result: HxResult<List<StudentJudgement>>) {
        result.data = result.data ?: emptyList()
    }
}
