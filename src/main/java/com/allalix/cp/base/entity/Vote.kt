/*
 * Serializable vote; data-class equality compares the choices array by reference.
 */
package com.allalix.cp.base.entity

import java.io.Serializable

data class Vote(
    val voteId: String,
    val title: String,
    val style: VoteStyle,
    val count: Int,
    val choices: Array<String>
) : Serializable
