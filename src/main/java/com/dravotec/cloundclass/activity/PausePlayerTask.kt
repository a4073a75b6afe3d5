/*
 * A TimerTask that pauses the given player when its timer fires, on the timer's thread.
 */
package com.dravotec.cloundclass.activity

import java.util.TimerTask
import tv.danmaku.ijk.media.player.IMediaPlayer

class PausePlayerTask(private val player: IMediaPlayer) : TimerTask() {
    override fun run() {
        player.pause()
    }

}
