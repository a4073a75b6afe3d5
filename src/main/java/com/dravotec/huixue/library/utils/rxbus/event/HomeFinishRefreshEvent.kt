package com.dravotec.huixue.library.utils.rxbus.event

import java.io.Serializable

/**
 *  首页结束刷新
 */
data class HomeFinishRefreshEvent(val tabCode: Int) : Serializable
