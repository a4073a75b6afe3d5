/*
 * Each call builds a new LiveMediaController from the module's RTM data adapter and live config.
 */
package com.allalix.yxclassplatform

import app.classroom.live.media.LiveMediaController

class PresenterMediaImplManager2(private val module: MediaModule) : () -> LiveMediaController {

  override fun invoke(): LiveMediaController {
    return LiveMediaController(module.rtmDataAdapter, module.liveConfig)
  }
}
