/*
 * Resets and releases the player on any error, then returns false so the error is reported as not
 * handled.
 */
package com.dravotec.cloundclass.activity

import tv.danmaku.ijk.media.player.IMediaPlayer

object PlayerErrorListener : IMediaPlayer.OnErrorListener {

    override fun onError(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
        mp!!.reset()
        mp.release()
        return false
    }
}
