/*
 * Holds a handler and a disposable container, plus lazily built pieces for background work: a
 * document service and a dedicated thread whose handler starts that thread when it is first read.
 */
package com.allalix.cp.document

import android.os.Handler
import android.os.HandlerThread
import d.c0.e.a.api.DocApi
import com.allalix.network.YxNetworkManager
import io.reactivex.disposables.CompositeDisposable

class DocumentOperateTask(private val handler: Handler, private val compositeDisposable: CompositeDisposable) {

    // 后台转码管理
    private var isTranscodeStart: Boolean = false
    /**
     * isTranscodeStart turns true when this thread object is first built, not when it starts
     * running.
     */
    private val transcodeThread: HandlerThread by lazy {
        isTranscodeStart = true
        HandlerThread("relate_document")
    }

    /**
     * The thread is started before its looper is read, because a HandlerThread's looper is only
     * available once the thread is running.
     */
    private val transcodeHandler: Handler by lazy {
        transcodeThread.start()
        Handler(transcodeThread.looper)
    }

    private val docService: DocApi by lazy {
        YxNetworkManager.createService(serviceClass = DocApi::class.java)
    }
}
