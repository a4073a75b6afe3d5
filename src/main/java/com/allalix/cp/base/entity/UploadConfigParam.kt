/*
 * Carries a document name and its size as a Long.
 */
package com.allalix.cp.base.entity

import java.io.Serializable

data class UploadConfigParam(val docName: String, val docSize: Long) : Serializable
