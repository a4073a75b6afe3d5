/*
 * Chains an echo test after an earlier step, forwarding either that step's negative code untouched
 * or the echo test's outcome.
 */
package com.allalix.cp.base.yxrtc

import io.agora.rtc.RtcEngine

class StartAudioTestCallback(
    private val callback: (code: Int, method: String) -> Unit,
    private val rtcEngine: RtcEngine, private val intervalInSeconds: Int
) : Function2<Int, String, Unit> {

    override operator fun invoke(code: Int, method: String) {
        if (code < 0) {
            // 前一步失败，直接回调错误
            callback(code, method)
        } else {
            rtcEngine.also {
                val ret = it.startEchoTest(intervalInSeconds)
                // Failure reports startEchoTest's own code, while success reports 0 as
                // startAudioTest.
                if (ret < 0) {
                    callback(ret, "startEchoTest")
                } else
                    callback(0, "startAudioTest")
            }
        }
    }
}
