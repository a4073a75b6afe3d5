package com.allalix.cp.base.entity

import java.io.Serializable

/**
 * FileName: PresenterAnswerCardPub
 * Description: 发布答题卡实体类
 */

data class PresenterAnswerCardPub(
    val cardId: String,
    val optionStyle: VoteStyle,
    val optionCount: Int
) : Serializable
