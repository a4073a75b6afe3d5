package com.dravotec.huixue.library.utils.rxbus.event

import java.io.Serializable

/**
 *  首页数据刷新
 */
data class HomeRefreshEvent(val tabCode: Int, val forceRefresh: Boolean) : Serializable
