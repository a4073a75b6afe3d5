package com.dravotec.huixue.library.utils.rxbus.event

import java.io.Serializable

/**
 * Posted when the user's grade has changed; listeners show the cached grade. Carries no data.
 */
class GradeUpdateEvent : Serializable
