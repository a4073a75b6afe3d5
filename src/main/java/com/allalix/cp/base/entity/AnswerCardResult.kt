package com.allalix.cp.base.entity

import java.io.Serializable

/**
 * 答题结果.
 */
data class AnswerCardResult(
    val qvoteId: String,
    val choices: ArrayList<Int>,
    val choiceCount: ArrayList<Int>,
    val answerCount: Int
) : Serializable
