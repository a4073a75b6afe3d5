/*
 * Holds a document manager and an operation manager, each created lazily on first access and then
 * reused, plus nullable handler, container view, RTM adapter and subscription references that
 * other classes assign.
 */
package app.classroom.session

import android.os.Handler
import com.allalix.cp.dataadapter.RTMDataAdapter
import com.allalix.cp.document.DocumentContainerView
import com.allalix.cp.document.DocumentManager
import com.allalix.cp.document.DocumentOperateManager
import io.reactivex.disposables.CompositeDisposable

class DocumentModule : ImSessionContract {
    val manager: DocumentManager by lazy { DocumentManager() }
    val operateManager: DocumentOperateManager by lazy { DocumentOperateManager() }

    var handler: Handler? = null
    var documentContainer: DocumentContainerView? = null
    var rtmDataAdapter: RTMDataAdapter? = null
    var liveSubscription: CompositeDisposable? = null
}
