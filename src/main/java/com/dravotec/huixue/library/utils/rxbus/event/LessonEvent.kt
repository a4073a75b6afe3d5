package com.dravotec.huixue.library.utils.rxbus.event

import java.io.Serializable

/**
 * Asks for the learn view: the lesson screens above the main screen close and the main screen selects its lesson tab. Carries no data.
 */
class LessonEvent : Serializable
