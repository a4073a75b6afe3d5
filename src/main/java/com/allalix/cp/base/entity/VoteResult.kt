/*
 * Serializable vote tally; equality compares the choices and choiceCount arrays by reference.
 */
package com.allalix.cp.base.entity

import java.io.Serializable

data class VoteResult(
    val choices: Array<Int>,
    val choiceCount: Array<Int>,
    val answerCount: Int,
    val voteId: String
) : Serializable
