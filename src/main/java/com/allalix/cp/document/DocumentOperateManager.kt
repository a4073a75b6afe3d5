package com.allalix.cp.document

import android.os.Handler
import app.document.control.GraphListener
import io.reactivex.disposables.CompositeDisposable

/**
 * Acts as a graph listener that hands its handler and disposable container to a document operation
 * task, which is built on first use.
 */
class DocumentOperateManager(
    private val handler: Handler,
    private val compositeDisposable: CompositeDisposable
) : GraphListener {

    private val docOperateTask: DocumentOperateTask by lazy {
        DocumentOperateTask(handler, compositeDisposable)
    }

}
