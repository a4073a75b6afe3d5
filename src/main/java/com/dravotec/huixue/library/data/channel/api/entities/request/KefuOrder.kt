/*
 * Holds one order request with its flow, step, users, priority and Field entries.
 */
package com.dravotec.huixue.library.data.channel.api.entities.request

import java.io.Serializable

/**
 * Every property has a default, so an instance can be built with no arguments.
 */
data class KefuOrder(

    val _id: String = "",
    val action: String = "",
    val comment: String = "",
    val createUser: String = "",
    val customerId: String = "",
    val fields: List<Field> = emptyList(),
    val flowName: String = "",
    val number: String = "",
    val priority: String = "",
    val stepName: String = "",
    val targetUser: String = ""
) : Serializable
