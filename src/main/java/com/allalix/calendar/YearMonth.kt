/*
 * Serializable year and month pair; two instances are equal only if both are this exact class and
 * both fields match.
 */
package com.allalix.calendar

import java.io.Serializable

data class YearMonth(
    val year: Int,
    val month: Int
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as YearMonth
        if (year != other.year) return false
        return month == other.month
    }
}
