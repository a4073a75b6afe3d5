/*
 * Each call builds a new DocumentManager from the module's container, RTM data adapter and live
 * subscription.
 */
package com.allalix.yxclassplatform

import com.allalix.cp.document.DocumentManager

class PresenterDocumentImplManager2(private val module: DocumentModule) : () -> DocumentManager {

  override fun invoke(): DocumentManager {
    return DocumentManager(module.documentContainer, module.rtmDataAdapter,
        module.liveSubscription)
  }
}
