/*
 * Pairs a vote id and a nickname with the list of chosen option indices.
 */
package com.allalix.cp.base.entity

import java.io.Serializable

data class PresenterVoteRelay(
    val voteId: String,
    val nickname: String,
    val choicesIndex: List<Int>
) : Serializable
