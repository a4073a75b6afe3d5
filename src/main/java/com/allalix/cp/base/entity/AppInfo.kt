package com.allalix.cp.base.entity

import java.io.Serializable

/**
 * 设备信息.
 */
data class AppInfo(
    val device: Int,
    val appName: Int,
    val appVersion: String,
    val model: String,
    val network: Int,
    val hardwareID: String,
    val systemVersion: String
) : Serializable
