/*
 * Serializable request carrying one document id, with no other fields.
 */
package com.allalix.cp.base.entity

import java.io.Serializable

data class DocInfoReq(
    val docId: String
) : Serializable
