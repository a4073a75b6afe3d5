/*
 * Holds serializable vote state in which every field defaults to zero, empty or false.
 */
package com.allalix.cp.base.entity

import java.io.Serializable

data class PresenterVoteEntity(
    var percent: Int = 0,
    val answers: ArrayList<String> = arrayListOf(),
    var openUp: Boolean = false
) : Serializable
