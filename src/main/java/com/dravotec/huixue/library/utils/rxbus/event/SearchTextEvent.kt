package com.dravotec.huixue.library.utils.rxbus.event

import java.io.Serializable

/**
 * 填充搜索内容
 */
data class SearchTextEvent(val text: String) : Serializable
