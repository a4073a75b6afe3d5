/*
 * When invoked, stops the heartbeat, then posts a room-destroy notice to the controller's handler
 * with a HeartBeatError whose code is the unchanged base code.
 */
package com.allalix.yxclassplatform

import com.allalix.cp.base.HeartBeatManager
import com.allalix.cp.base.YxCPError
import com.allalix.cp.base.YxCPErrorCode

class PresenterClassSessionImplOpen1(private val controller: LiveRoomController) :
    () -> Unit {


    override fun invoke() {
        HeartBeatManager.stopHeartBeat()
        controller.handler.post {
            val error = YxCPError(YxCPErrorCode.HeartBeatError, YxCPErrorCode.HeartBeatError.code)
            controller.liveStateModule.sendOnLiveRoomDestroy(error)
        }
    }
}
