/*
 * Serializable value holding an id, a title and content text.
 */
package com.allalix.cp.base.entity

import java.io.Serializable

data class Brainstom(
    val brainstomId: String,
    val title: String,
    val content: String
) : Serializable
