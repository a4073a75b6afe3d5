package com.allalix.cp.base.entity

import java.io.Serializable

/**
 * FileName: OnlineReq
 * Description: [在线导播请求发送类]
 */

data class OnlineReq(
        val fudaoToken: String,
        val role: Int
) : Serializable
