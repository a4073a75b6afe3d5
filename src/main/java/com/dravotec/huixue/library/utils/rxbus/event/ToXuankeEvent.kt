package com.dravotec.huixue.library.utils.rxbus.event

import java.io.Serializable

/**
 * Asks for the choose-lesson view (the "去选课" buttons on layouts that are not phones). Carries no data.
 */
class ToXuankeEvent : Serializable
