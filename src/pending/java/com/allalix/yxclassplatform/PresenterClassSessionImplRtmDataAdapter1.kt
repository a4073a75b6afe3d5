/*
 * Function object that closes the given LiveRoomController when invoked.
 */
package com.allalix.yxclassplatform

class PresenterClassSessionImplRtmDataAdapter1(private val controller: LiveRoomController) : () -> Unit {

  override fun invoke() {
    controller.close()
  }
}
