/*
 * Serializable holder of channel, token, ClientRole and roomId, all reassignable after
 * construction.
 */
package com.allalix.cp.base.entity

import com.allalix.cp.base.yxrtc.ClientRole
import java.io.Serializable

data class JoinRTCParams(var rtcChannel: String, var rtcToken: String, var role: ClientRole, var roomId: String) : Serializable
