package com.dravotec.huixue.library.utils.rxbus.event

import java.io.Serializable

/**
 * Asks the choose-lesson pane to show its home page again in place of a pay result or order detail. Carries no data.
 */
class BackToLessonHomeEvent : Serializable
