/*
 * Event data carrying a teacher's advantage, award and teaching experience, and feature tags.
 */
package com.dravotec.huixue.library.utils.rxbus.event

import java.io.Serializable

data class TeachFeatureEvent(
    val teachingAdvantage: String,
    val awardExperience: String,
    val teachingExperience: String,
    val teachingFeatures: List<String>
) : Serializable
