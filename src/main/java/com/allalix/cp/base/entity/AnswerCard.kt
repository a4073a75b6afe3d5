package com.allalix.cp.base.entity

import java.io.Serializable

/**
 * 答题卡.
 */
data class AnswerCard(val qvoteId: String, val style: VoteStyle, val count: Int) :
    Serializable
