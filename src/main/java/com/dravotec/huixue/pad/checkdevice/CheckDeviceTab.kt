/*
 * Tab that hands out the device-check fragment, built lazily once and returned on every
 * getFragment call.
 */
package com.dravotec.huixue.pad.checkdevice

import android.content.Context
import android.util.AttributeSet
import com.dravotec.cloundclass.devicecheck.DeviceCheckPadFragment
import com.dravotec.huixue.pad.main.DefaultTab

class CheckDeviceTab @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null
) : DefaultTab(context, attrs) {

  private val tabFragment: DeviceCheckPadFragment by lazy { DeviceCheckPadFragment() }

  override fun getFragment() = tabFragment

  /**
   * Left empty, so a refresh of this tab does nothing.
   */
  override fun refresh() {
  }
}
