/*
 * Pairs an id and nickname with a list of integer choices.
 */
package com.allalix.cp.base.entity

import java.io.Serializable

data class StudentAnswerCardResult(
    val id: String,
    val choices: List<Int>,
    val nickname: String
):Serializable
