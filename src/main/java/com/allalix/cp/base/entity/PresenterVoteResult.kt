/*
 * Vote result whose optionCount is a list of integers, beside a single integer answerCount.
 */
package com.allalix.cp.base.entity

import java.io.Serializable

data class PresenterVoteResult(val voteId: String, val optionCount: List<Int>, val answerCount: Int) : Serializable
