/*
 * Serializable upload result holding a docId that defaults to an empty string.
 */
package com.allalix.cp.base.entity

import java.io.Serializable

data class UploadResp(
    val docId: String = ""
) : Serializable
