/*
 * Pairs a student with a judgement's time, score and comment, and defaults absent fields to empty
 * or zero.
 */
package com.dravotec.huixue.library.data.channel.api.entities.respond

import java.io.Serializable

data class StudentJudgement(
        val student: StudentInfo = StudentInfo(),
        val studentJudgementTime: Long = 0,
        val studentJudgementScore: Float = 0.0f,
        val studentJudgementComment: String = "") : Serializable
