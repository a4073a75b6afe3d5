package com.dravotec.huixue.library.utils.rxbus.event

import java.io.Serializable

/**
 * Posted when an unpaid order's countdown runs out. Carries no data.
 */
class ResultEvent : Serializable
