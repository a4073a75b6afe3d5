/*
 * A Java-serializable triple of name, type and value strings, each empty by default.
 */
package com.dravotec.huixue.library.data.channel.api.entities.request

import java.io.Serializable

data class Field(val name: String = "", val type: String = "", val value: String = "") : Serializable
