/*
 * Serializable wrapper around a required list of key strings, with no default.
 */
package com.allalix.cp.base.entity

import java.io.Serializable

data class GetImageUrlsParams(val keys: List<String> ) : Serializable
