/*
 * Holds two integer scores, content and teacher, plus optional comments that stay mutable after
 * construction.
 */
package com.dravotec.huixue.library.data.channel.api.entities.request

import java.io.Serializable

data class StudentReport(val content : Int = 0 , val teacher : Int = 0 , var comments : String? = null) : Serializable {

}
