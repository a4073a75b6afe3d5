/*
 * Serializable year, month and day value, compared on all three fields.
 */
package com.allalix.calendar

import java.io.Serializable

data class YearMonthDay(
    val year: Int,
    val month: Int,
    val date: Int
) : Serializable
