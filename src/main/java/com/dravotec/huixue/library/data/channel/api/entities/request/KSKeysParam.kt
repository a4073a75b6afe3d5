/*
 * Request data wrapping a list of string keys; the list is required and has no default.
 */
package com.dravotec.huixue.library.data.channel.api.entities.request

import java.io.Serializable

data class KSKeysParam(val keys: List<String>) : Serializable
