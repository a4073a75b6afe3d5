package com.dravotec.huixue.library.utils.extensions

// Default no-op callback.
object WithPermissionLambda4 : Function0<Unit> {
  /**
   * As an object, one instance is shared by all callers, so it must hold no state.
   */
  override fun invoke() {
  
  }
}
