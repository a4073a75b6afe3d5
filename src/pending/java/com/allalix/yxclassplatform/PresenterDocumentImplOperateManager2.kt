/*
 * Each call builds a new DocumentOperateManager from the module's handler and live subscription.
 */
package com.allalix.yxclassplatform

import com.allalix.cp.document.DocumentOperateManager

class PresenterDocumentImplOperateManager2(private val module: DocumentModule) : () -> DocumentOperateManager {

  override fun invoke(): DocumentOperateManager {
    return DocumentOperateManager(module.handler, module.liveSubscription)
  }
}
