package com.allalix.cp.base.entity

import java.io.Serializable

/**
 * FileName: PresenterAnswerCardResult
 * Description: [答题卡结果实体类]
 */

data class PresenterAnswerCardResult(
    var percent: Int = 0,
    val answers: ArrayList<String> = arrayListOf(),
    var openUp: Boolean = false,
    var isRight: Boolean = false
) : Serializable
