/*
 * Serializable wrapper for a list of URL strings, empty by default.
 */
package com.dravotec.huixue.library.data.channel.api.entities.respond

import java.io.Serializable

data class KSUrlsData(
    val urls: List<String> = emptyList()
) : Serializable
