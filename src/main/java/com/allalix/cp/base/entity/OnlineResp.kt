package com.allalix.cp.base.entity

import java.io.Serializable

/**
 * FileName: OnlineResp
 * Description: [在线导播返回的数据]
 */

data class OnlineResp(val appId: String) : Serializable
