/*
 * Serializable wrapper for a string list that defaults to emptyList().
 */
package com.allalix.cp.base.entity

import java.io.Serializable

data class KSUrlsData(val urls: List<String> = emptyList()) : Serializable
