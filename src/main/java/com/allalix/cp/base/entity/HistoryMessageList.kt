/*
 * Serializable wrapper for MessageItem entries, defaulting to a new empty ArrayList.
 */
package com.allalix.cp.base.entity

import java.io.Serializable

data class HistoryMessageList(val messages: List<MessageItem> = arrayListOf()) : Serializable
