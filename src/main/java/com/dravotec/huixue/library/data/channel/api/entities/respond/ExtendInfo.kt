/*
 * Serializable data holder of four Int counts; any count left out of the constructor is zero.
 */
package com.dravotec.huixue.library.data.channel.api.entities.respond

import java.io.Serializable

data class ExtendInfo(
    val sessionCount: Int = 0,
    val studyCoins: Int = 0,
    val oneToOnelessonCount: Int = 0,
    val oneToOnefreezingLessionCount: Int = 0
): Serializable
