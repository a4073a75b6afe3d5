package com.allalix.cp.base.entity

import java.io.Serializable

/**
 * FileName: PresenterAnswerCardRightResult
 * Description: [老师设置正确选项实体类]
 */

data class PresenterAnswerCardRightResult(
    val id: String,
    val rightOptions: List<Int>,
    val optionCount: List<Int>,
    val answerCount: Int
) : Serializable
