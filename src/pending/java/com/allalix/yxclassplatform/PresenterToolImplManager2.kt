/*
 * Each call wraps the module's RTM data adapter in a new DataAdapterHolder.
 */
package com.allalix.yxclassplatform

import app.rtm.provider.DataAdapterHolder

class PresenterToolImplManager2(private val module: PresenterToolModule) : () -> DataAdapterHolder {

  override fun invoke(): DataAdapterHolder {
    return DataAdapterHolder(module.rtmDataAdapter)
  }
}
