/*
 * A completion listener that does nothing when playback finishes.
 */
package com.dravotec.cloundclass.activity

import tv.danmaku.ijk.media.player.IMediaPlayer

object PlaybackCompletionListener : IMediaPlayer.OnCompletionListener {

    override fun onCompletion(mp: IMediaPlayer?) {
    }

}
