/*
 * Connects a DocumentManager to the classroom session's ClassStateMarker calls and reports page
 * changes, document details, state changes and errors back to the session listener. That listener
 * is cast to ClassSessionListener in each callback, so the EventMarker passed in must be one. open
 * and close reset the manager's room, document and page fields, while reset points the RTM
 * adapter's callbacks and the container's mark listener at the manager. Page turns are throttled
 * to one per 300 ms in each direction.
 */
package com.allalix.yxclassplatform

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.TextView
import app.document.control.DetailCallback
import app.document.control.ManagerCallbackTask
import app.document.control.PageCallback
import app.document.control.UserListener
import app.classroom.session.ClassStateMarker
import app.classroom.session.EventMarker
import app.ids.ResourceIds
import com.dravotec.saas.ClassSessionListener
import com.allalix.cp.base.YxCPError
import com.allalix.cp.base.entity.DocDetailInfo
import com.allalix.cp.document.DocumentManager
import com.allalix.cp.document.DocumentState
import com.allalix.cp.document.OperationMode
import io.reactivex.disposables.CompositeDisposable

internal class DocumentImpl(
    private val classSessionListener: EventMarker,
    private val documentContainerView: com.allalix.cp.document.DocumentContainerView,
    private val rtmDataAdapter: com.allalix.cp.dataadapter.RTMDataAdapter,
    private val compositeDisposable: CompositeDisposable,
) : ClassStateMarker {

    /**
     * Built on first access from the constructor arguments; open, close, reset and the page
     * methods all go through this one instance.
     */
    val manager: DocumentManager by lazy {
        DocumentManager(
            documentContainerView, rtmDataAdapter, compositeDisposable
        )
    }

    internal val pageIndexListener = object : PageCallback {
        override fun onPageChanged(page: Int, pageCount: Int) {
            (classSessionListener as ClassSessionListener).activity
                .findViewById<TextView>(ResourceIds.docIndexTv).run {
                // Shows the current page over the total, e.g. "3/10"; numbering starts at 1, as
                // open and close set currentPage to 1.
                text = "$page/${pageCount}"
            }
        }
    }

    internal val documentListener = object : DetailCallback {
        override fun onDetailLoaded(info: DocDetailInfo?) {
            (classSessionListener as ClassSessionListener).onDocumentLoaded(info)
        }

        override fun onStateChanged(state: DocumentState) {
            (classSessionListener as ClassSessionListener).onDocumentStateChanged(state)
        }
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    internal val errorListener = object : UserListener {
        override fun onError(error: YxCPError) {
            // Errors are posted to the main looper, so the session's onError runs on the UI thread
            // whatever thread reports the error.
            mainHandler.post {
                (classSessionListener as ClassSessionListener).onError(error)
            }
        }
    }

    override fun open(liveId: String) {
        manager.roomId = liveId
        manager.docId = "null"
        manager.currentPage = 1
        manager.pageCount = 1
        manager.containerView.setLiveStatus(true)
        Log.i("DocumentManager", "onLiveStart id == $liveId")
        // 容器还没有页面时先放一个空白页
        if (manager.containerView.childCount == 0) {
            // Only an empty container gets the blank page, so reopening with views still attached
            // keeps them. The ManagerCallbackTask is queued on the manager's handler and runs
            // after open returns.
            manager.containerView.useDocument(null)
            manager.mainHandler.post(ManagerCallbackTask(manager))
        }
        // Syncs the board to page 1 with empty identifiers, matching the reset page fields above.
        manager.syncBoard("", 1, "")
    }

    override fun reset() {
        // Replaces whatever callbacks the adapter held before with this manager's listeners.
        rtmDataAdapter.documentCallback = manager.rtmListener
        rtmDataAdapter.transport.opsCallback = manager.syncFailListener
        manager.containerView.setOnOperationMarkListener(manager.markProvider)
    }

    /**
     * Both timestamps start at 0, so the first press in each direction always passes the 300 ms
     * check.
     */
    private var lastPrevTime = 0L
    private var lastNextTime = 0L
    override fun nextPage() {
        //300毫秒内已经点过了
        if (System.currentTimeMillis() - lastNextTime > 300) {
            // The target is not range-checked here; at page 10 of 10 this requests 11, leaving
            // bounds to jumpPage.
            manager.jumpPage(manager.currentPage + 1)
            // The timestamp is taken after jumpPage returns, so the 300 ms window starts once the
            // jump call finishes.
            lastNextTime = System.currentTimeMillis()
        }
    }

    /**
     * Clears the same fields open sets, and also drops the current document and every page
     * view.
     */
    override fun close() {
        manager.roomId = ""
        manager.docId = "null"
        manager.currentPage = 1
        manager.pageCount = 1
        manager.docDetailInfo = null
        manager.containerView.setLiveStatus(false)
        manager.containerView.removeAllViews()
    }

    override fun prevPage() {
        //300毫秒内已经点过了
        if (System.currentTimeMillis() - lastPrevTime > 300) {
            // Same throttle as nextPage with its own timestamp, so a next press does not block a
            // prev press.
            manager.jumpPage(manager.currentPage - 1)
            lastPrevTime = System.currentTimeMillis()
        }
    }

    override fun setOperationMode(mode: OperationMode) {
        manager.containerView.setOperationMode(mode)
    }

}
