/*
 * Serializable vote publication; the constructor does not check that optionCount matches the size
 * of optionContent.
 */
package com.allalix.cp.base.entity

import java.io.Serializable

data class PresenterVotePub(
    val voteId: String, //投票id
    val title: String, //投票标题
    val style: VoteStyle, //投票样式
    val optionCount: Int, //投票选项
    val optionContent: List<String> //自定义投票内容
) : Serializable
