/*
 * Serializable value holding one filename string, with data-class equality and copy.
 */
package com.allalix.cp.base.entity

import java.io.Serializable

data class GetImageConfigRequest(val filename: String): Serializable
