/*
 * Serializable error value that pairs a YxCPErrorCode with an integer reason.
 */
package com.allalix.cp.base

import java.io.Serializable

data class YxCPError(val errorCode: YxCPErrorCode,val reason:Int) : Serializable
