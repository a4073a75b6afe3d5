/*
 * Keeps a shared whiteboard document view in step with a live room. It applies remote commands
 * from the RTM adapter, loads document details and page images, and sends the local user's marks,
 * revokes, clears and page turns back out as packets. Remote callbacks in rtmListener and the
 * local control overrides both lead into switchDoc, which fetches a document's detail and then
 * calls turnPage, which loads one page image and then schedules syncBoard. docId, currentPage,
 * pageCount and docDetailInfo are the shared state, with the literal text "null" in docId standing
 * for no document. While offline is set, the view still changes locally but none of the packets or
 * board syncs in this class are sent.
 */
package com.allalix.cp.document

import android.os.Handler
import android.os.Looper
import app.document.control.ChangeListener
import app.document.control.DocDetailConsumer
import app.document.control.DetailCallback
import app.document.control.DrawCallback
import app.document.control.ErrorConsumer
import app.document.control.PageCallback
import app.document.control.UserListener
import app.document.control.SyncListener
import app.live.model.DocumentState2
import app.live.model.MarkInfo
import app.live.model.TextElement
import app.telvafen.packet.BusyStateRunnable
import app.telvafen.packet.SyncBoardCallback
import app.telvafen.packet.SyncBoardErrorCallback
import app.rtc.GlobalState
import app.rtc.RoomState
import app.rtc.SaasCommandLogger
import io.reactivex.rxkotlin.addTo
import com.allalix.cp.base.YxCPError
import com.allalix.cp.base.YxCPErrorCode
import com.allalix.cp.base.entity.DocDetailInfo
import com.allalix.cp.base.entity.DocInfoReq
import com.allalix.cp.base.entity.SyncBoardReq
import com.allalix.cp.dataadapter.DocumentOperationType
import com.allalix.cp.dataadapter.RTMDataAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.UUID

/**
 * ClassPlatform功能实现类（包含响应服务器指令处理逻辑、画布数据更新逻辑）
 * @property containerView DocumentContainerView
 * @property rtmDataAdapter RTMDataAdapter
 * @property disposables CompositeDisposable
 */

class DocumentManager(
    val containerView: DocumentContainerView,
    private val rtmDataAdapter: RTMDataAdapter,
    private val disposables: CompositeDisposable,
) : ChangeListener,
    DrawCallback {
    /**
     * 同步课件状态
     * @property page Int 页码
     * @property docId String 课件ID
     */
    private data class SyncState(var page: Int, var docId: String)

    /**
     * 上一次翻页数据，用于翻页时判断是否一致
     * @property page Int 页码
     * @property docId String 课件ID
     */
    data class PageState(var page: Int, var docId: String)

    /**
     * 课件详情回调
     */
    @JvmField var documentListener: DetailCallback? = null

    /**
     * 错误事件回调
     */
    var errorListener: UserListener? = null

    /**
     * 课件翻页回调
     */
    @JvmField var pageChangeListener: PageCallback? = null
    /**
     * Stamped as the label on outgoing operations and as the title on outgoing marks.
     */
    var roomId: String = ""
    /**
     * No open document is marked by the string "null", not by Kotlin null, and every branch below
     * compares against that text.
     */
    var docId: String = "null"
    /**
     * One-based page shown in the view; it changes only after a page image has loaded, or is reset
     * to 1 when the document is cleared.
     */
    @JvmField var currentPage: Int = 1
    /**
     * Taken from the loaded detail's pageSize; jumpPage checks requested pages against it.
     */
    var pageCount: Int = 1
    var docDetailInfo: DocDetailInfo? = null
    /**
     * Overwritten with the requested document and page on every syncBoard call, before the offline
     * check.
     */
    private val syncState = SyncState(1, "")
    /**
     * Holds the page a turn was requested for until its image loads. onPageTurned compares
     * against it so an echo of a turn already in progress does not start a second one.
     */
    @JvmField val pendingDocument = PageState(1, "")
    /**
     * When true, outgoing mark, operation and turn-page messages are still built or filled locally
     * but never handed to the transport, and syncBoard sends no request.
     */
    var offline:Boolean = false

    /**
     * 图片请求获取工具类
     */
    private val docSwitchHelper: DocumentSwitchHelper by lazy {
        // Lazy, so it is built on first use with the container view's context and shares this
        // manager's disposables.
        DocumentSwitchHelper(containerView.context, disposables)
    }
    /**
     * Used to post listener notifications and the delayed board sync onto the main thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    val rtmListener: RTMDataAdapter.DocumentCallback =
        object : RTMDataAdapter.DocumentCallback {
            override fun addDocument(docId: String) {
                // 不需要处理
            }

            override fun removeDocument(docId: String) {
                // 不需要处理
            }

            // Same document and page clears that user's drawings; same document on another page
            // turns to it; any other document switches and lands on the given page. For example,
            // with doc A on page 2, a command for (A, 5) turns to page 5.
            override fun onDocumentCommand(page: Int, docId: String, userId: String) {
                if (docId == this@DocumentManager.docId) {
                    if (page == currentPage) {
                        this@DocumentManager.containerView.clearByUser(userId)
                    } else {
                        this@DocumentManager.turnPage(page)
                    }
                } else {
                    switchDoc(docId, page)
                }
            }

            // On the shown page the operation named by opsId is applied with the presenter flag;
            // otherwise the view only navigates to the command's document and page.
            override fun onDocumentCommandRevoked(page: Int, docId: String, opsId: String) {
                if (docId == this@DocumentManager.docId) {
                    if (page == currentPage) {
                        this@DocumentManager.containerView.applyOperation(opsId, false,
                            RoomState.instance.isPresenter())
                    } else {
                        turnPage(page)
                    }
                } else {
                    switchDoc(docId, page)
                }
            }

            // A selected mark is drawn only if it belongs to the open document and shown page;
            // with no document open, a mark for another document switches to it. An unselected
            // mark always brings the view to its document and page, drawing it when already there.
            override fun onMark(mark: MarkInfo) {
                if (mark.selected) {
                    if (docId != "null") {
                        if (mark.subtitle == docId && mark.layer == currentPage) {
                            this@DocumentManager.containerView.addMark(mark)
                        }
                    } else {
                        if (mark.subtitle == docId) {
                            this@DocumentManager.containerView.addMark(mark)
                        } else {
                            switchDoc(mark.subtitle, mark.layer)
                        }
                    }
                } else {
                    if (mark.subtitle == docId) {
                        if (mark.layer == currentPage) {
                            this@DocumentManager.containerView.addMark(mark)
                        } else {
                            turnPage(mark.layer)
                        }
                    } else {
                        switchDoc(mark.subtitle, mark.layer)
                    }
                }
            }

            // Resets to the empty state and syncs the board as "null", but unlike switchDoc it
            // does not notify the detail or page listeners.
            override fun onPageTurned(page: Int, docId: String) {
                if (docId == "null") {
                    containerView.useDocument(null)
                    this@DocumentManager.docDetailInfo = null
                    this@DocumentManager.docId = "null"
                    this@DocumentManager.currentPage = 1
                    this@DocumentManager.pageCount = 1
                    syncBoard("null", 1, "")
                } else {
                    // An echo matching the turn still in progress is ignored. After turnPage(3) on
                    // doc A, (A, 3) does nothing, while (A, 4) starts a new turn.
                    if (pendingDocument.docId != docId || pendingDocument.page != page) {
                        if (docId == this@DocumentManager.docId) {
                            if (page != currentPage) {
                                turnPage(page)
                            }
                        } else {
                            switchDoc(docId, page)
                        }
                    }
                }
            }

            // Both branches switch documents; a "null" document is always opened at page 1
            // whatever page was sent.
            override fun useDocument(docId: String, page: Int) {
                if (docId == "null") {
                    switchDoc("null", 1)
                } else {
                    switchDoc(docId, page)
                }
            }
        }

    /**
     * The board-sync result handlers reach the manager and report failures through this.
     */
    interface DocumentManagerCallback : RTMDataAdapter.SessionCallback {
        fun getDocumentManager(): DocumentManager

        fun onErrorCallback(error: String, code: Int)
    }

    /**
     * Reports a failed board sync: it logs the code, returns the document state to IDLE and passes
     * an error to errorListener.
     */
    val syncFailListener: DocumentManagerCallback =
        object : DocumentManagerCallback {
            override fun getDocumentManager(): DocumentManager = this@DocumentManager

            override fun onErrorCallback(error: String, code: Int) {
                SaasCommandLogger.writeLog("saas", "sync board api failed,code = $code")
                documentListener?.onStateChanged(DocumentState.IDLE)
                // The error code is the base SyncBoardApiError code plus the failure code, with -1
                // mapped to 9999; a code of 5 gives base plus 5.
                val err = if (code == -1) YxCPError(YxCPErrorCode.SyncBoardApiError,
                    YxCPErrorCode.SyncBoardApiError.code + 9999) else YxCPError(YxCPErrorCode.SyncBoardApiError,
                    YxCPErrorCode.SyncBoardApiError.code + code)
                errorListener?.onError(err)
            }
        }

    /**
     * Stamps locally drawn marks with the open document, room, page and user before they are sent.
     */
    val markProvider: SyncListener = object : SyncListener {
        // Changes the mark in place and returns the same object.
        fun fillMark(mark: MarkInfo): MarkInfo {
            mark.subtitle = docId
            mark.title = roomId
            mark.layer = currentPage
            mark.extra = RoomState.instance.roomId
            mark.remark = RoomState.instance.userId
            return mark
        }

        override fun submitMark(mark: MarkInfo) {
            fillMark(mark)
            if (!offline) {
                val message = rtmDataAdapter.messageFactory.createMarkMessage(mark)
                if (message != null) {
                    rtmDataAdapter.transport.sendPacket(message)
                }
            }
        }

        // An undone local mark goes out as a revoke operation carrying the mark's id.
        override fun onOperationMarkSynced(element: TextElement) {
            // Each revoke gets a fresh random UUID as its pageName, so two revokes never share
            // one.
            val op = DocumentState2()
            op.setLabel(roomId)
            op.setDescription(docId)
            op.page = currentPage
            op.setNote(RoomState.instance.roomId)
            op.setHint(RoomState.instance.userId)
            op.operationType = DocumentOperationType.OPERATION_REVOKE
            op.element = element
            op.pageName = UUID.randomUUID().toString()
            if (!offline) {
                val message = rtmDataAdapter.messageFactory.createOperationMessage(op)
                if (message != null) {
                    rtmDataAdapter.transport.sendPacket(message)
                }
            }
        }
    }

    /**
     * Returns 2 for a user without the host role and 0 otherwise, including when offline or when
     * no message could be built.
     */
    override fun cleanDocument(): Int {
        if (!RoomState.instance.isHostRole()) {
            return 2
        }
        // The presenter uses an empty hint and other users their own userId; the same value drives
        // the local clear and is sent in the operation.
        val hint:String =
        if (RoomState.instance.isPresenter()) {
            ""
        } else {
            RoomState.instance.userId
        }
        containerView.clearByUser(hint)
        val op = DocumentState2()
        op.setLabel(roomId)
        op.setDescription(docId)
        op.page = currentPage
        op.setNote(RoomState.instance.roomId)
        op.setHint(hint)
        op.operationType = DocumentOperationType.OPERATION_CLEAN
        op.pageName = UUID.randomUUID().toString()
        if (!offline) {
            val message = rtmDataAdapter.messageFactory.createOperationMessage(op)
            if (message != null) {
                rtmDataAdapter.transport.sendPacket(message)
            }
        }
        return 0
    }

    @JvmOverloads
    fun switchDoc(docId: String, pageNum: Int = 1, onSuccess: () -> Unit = {}) {
        if (docId == "null") {
            containerView.useDocument(null)
            this.docDetailInfo = null
            this.docId = "null"
            this.currentPage = 1
            this.pageCount = 1
            onSuccess()
            syncBoard("null", 1, "")
            mainHandler.post {
                documentListener?.onDetailLoaded(null)
                pageChangeListener?.onPageChanged(1, 1)
            }
        } else {
            val helper = docSwitchHelper
            // onSuccess runs after the detail arrives but before the page image has loaded.
            val onDetailLoaded: (String, DocDetailInfo) -> Unit = { _, docDetailInfo ->
                this.docDetailInfo = docDetailInfo
                this.pageCount = docDetailInfo.pageSize
                this.docId = docId
                onSuccess()
                turnPage(pageNum)
                mainHandler.post {
                    documentListener?.onDetailLoaded(docDetailInfo)
                }
            }
            // As with board sync, a failure code of -1 becomes base plus 9999 and any other code
            // is added to the DocumentDetailApiError base.
            val onDetailFailed: (Int) -> Unit = { code ->
                val err = if (code == -1) YxCPError(YxCPErrorCode.DocumentDetailApiError,
                    YxCPErrorCode.DocumentDetailApiError.code + 9999) else YxCPError(YxCPErrorCode.DocumentDetailApiError,
                    YxCPErrorCode.DocumentDetailApiError.code + code)
                errorListener?.onError(err)
            }
            // The request is tied to the helper's disposables rather than to this manager's own.
            helper.docService.getDocDetail(DocInfoReq(docId), GlobalState.config.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DocDetailConsumer<Any>(onDetailLoaded, onDetailFailed), ErrorConsumer<Any>(onDetailFailed))
                .addTo(helper.compositeDisposable)
        }
    }

    /**
     * Records the target, then, when online and the document or page differs from the transport
     * helper's last sync, sends a whiteboard sync request.
     */
    fun syncBoard(docId: String, page: Int, opsId: String) {
        SaasCommandLogger.writeLog("saas", "start sync board")
        syncState.docId = docId
        syncState.page = page
        if (!offline) {
            val helper = rtmDataAdapter.transport.syncOpsHelper
            // 与上次同步的课件和页码相同时不再请求
            if (docId != helper.docId || page != helper.page) {
                // The helper's target is updated before the request finishes, so repeating the
                // same document and page sends nothing even if that request fails.
                helper.docId = docId
                helper.page = page
                val req = SyncBoardReq(
                    RoomState.instance.roomId, RoomState.instance.liveId, docId, opsId, page)
                // The busy-state runnable is posted to the helper's handler before the request
                // starts.
                helper.handler.post(BusyStateRunnable(helper))
                helper.roomService.syncWhiteboard(req, GlobalState.config.token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SyncBoardCallback<Any>(helper), SyncBoardErrorCallback<Any>(helper))
                    .addTo(helper.compositeDisposable)
            }

        }
    }

    @JvmOverloads
    fun turnPage(pageNum: Int, onSuccess: () -> Unit = {}) {
        // Recorded before the early returns, so an invalid or unloaded turn still blocks a
        // matching onPageTurned until a later turn succeeds.
        pendingDocument.docId = docId
        pendingDocument.page = pageNum
        // Pages are one-based: with three page URLs, page 4 or 0 returns here, and page 2 loads
        // URL index 1.
        val docCurrent = docDetailInfo ?: return
        val imgUrls = docCurrent.pageUrls
        if (pageNum < 1 || imgUrls.size < pageNum) return
        // On load, the view shows the bitmap, currentPage takes the loaded page, onSuccess runs,
        // the pending turn is cleared and the page listener gets page and count.
        docSwitchHelper.loadPageImage(pageNum, imgUrls[pageNum - 1], { bitmap, page ->
            containerView.useDocument(bitmap)
            this.currentPage = page
            onSuccess()
            pendingDocument.docId = ""
            pendingDocument.page = 1
            pageChangeListener?.onPageChanged(this.currentPage, this.pageCount)
            // The board sync runs 100 ms later and reads docId when it runs, not when it was
            // posted.
            mainHandler.postDelayed({ syncBoard(docId, page, "") }, 100)
        }, {
            // Image failures carry no server code, so the error is always the DocumentImageError
            // base plus 9999.
            val err = YxCPError(YxCPErrorCode.DocumentImageError,
                YxCPErrorCode.DocumentImageError.code + 9999)
            errorListener?.onError(err)
        })
    }

    /**
     * Returns 2 for a user without the host role and 1 when no document is open or the page is
     * outside 1..pageCount. It returns 0 once the turn has started, before the image loads.
     */
    override fun jumpPage(pageNum: Int): Int {
        if (!RoomState.instance.isHostRole()) {
            return 2
        }
        if (docId == "null") {
            return 1
        }
        if (pageNum < 1 || pageCount < pageNum) {
            return 1
        }
        // The turn-page message is sent only after the image loads, carrying the page actually
        // shown.
        turnPage(pageNum) {
            val op = DocumentState2()
            op.setLabel(roomId)
            op.setDescription(docId)
            op.operationType = DocumentOperationType.OPERATION_TURN_PAGE
            op.page = currentPage
            op.setNote(RoomState.instance.roomId)
            op.setHint(RoomState.instance.userId)
            op.pageName = UUID.randomUUID().toString()
            if (!offline) {
                val message = rtmDataAdapter.messageFactory.createTurnPageMessage(op)
                if (message != null) {
                    SaasCommandLogger.writeLog("saas", "send TurnPage cmd, docId = ${op.description}, page = ${op.page}")
                    rtmDataAdapter.transport.sendPacket(message)
                }
            }
        }
        return 0
    }

    /**
     * Only a host or a screen sharer can change the pen width; for anyone else the call does
     * nothing.
     */
    override fun setPenWidth(width: Float) {
        if (RoomState.instance.isHostRole() || RoomState.instance.isScreenShare()) {
            containerView.setLinePenWidth(width)
        }
    }

    override fun release() {
    }

    /**
     * The same host or screen-share rule as the pen width.
     */
    override fun setPenColor(color: Int) {
        if (RoomState.instance.isHostRole() || RoomState.instance.isScreenShare()) {
            containerView.setPenColor(color)
        }
    }

    /**
     * A user who is neither host nor screen sharer gets 2; anyone else applies an operation with
     * an empty id and the true flag and gets 0.
     */
    override fun clearDrawing(): Int {
        if (!RoomState.instance.isHostRole() && !RoomState.instance.isScreenShare()) {
            if (!RoomState.instance.isHostRole()) {
                return 2
            }
            return 3
        }
        containerView.applyOperation("", true,RoomState.instance.isPresenter())
        return 0
    }


}
