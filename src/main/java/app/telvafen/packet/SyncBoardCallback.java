/*
 * Handles the result of a sync-board request. A zero code hands the returned ops to the helper's
 * syncSuccessCallback, resets the helper's docId and page, may move the document manager to the
 * returned document or page, and reports IDLE. A nonzero code forwards the message and code to
 * onErrorCallback. It shares the SyncOpsHelper with SyncBoardErrorCallback and BusyStateRunnable,
 * and the helper's adapter must be a DocumentManagerCallback.
 */
package app.telvafen.packet;

import app.document.control.DetailCallback;
import app.rtc.SaasCommandLogger;
import com.allalix.cp.base.entity.SyncBoardResp;
import com.allalix.cp.dataadapter.RTMDataAdapter;
import com.allalix.cp.dataadapter.transport.SyncOpsHelper;
import com.allalix.cp.document.DocumentManager;
import com.allalix.cp.document.DocumentManager.DocumentManagerCallback;
import com.allalix.cp.document.DocumentState;
import com.allalix.network.YxHttpResult;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SyncBoardCallback<T> implements Consumer<YxHttpResult<SyncBoardResp>> {
   public final SyncOpsHelper helper;

   @Override
   public final void accept(YxHttpResult it) {
      RTMDataAdapter.SessionCallback callback;
      if(it.getCode() == 0) {
         SaasCommandLogger.writeLog$default(SaasCommandLogger.INSTANCE, "saas", "sync board api success", null, 4);
         SyncBoardResp data = (SyncBoardResp)it.getData();
         // A success with null data stops here: no ops are delivered and IDLE is never reported.
         if(data != null) {
            final List<String> ops = data.getOps();
            // ops may still be null when it is handed over; the null check comes later.
            this.helper.syncSuccessCallback.invoke(ops);
            // docId and page are reset only after syncSuccessCallback returns. If it throws, they
            // keep their old values.
            this.helper.docId = "init";
            this.helper.page = 1;
            // With no adapter, the helper is reset but no document change or state is reported.
            callback = this.helper.adapter;
            if(callback != null) {
               String docId = data.getDocId();
               int page = data.getPage();
               DocumentManagerCallback managerCallback = (DocumentManagerCallback)callback;
               // Failing here leaves docId at "init" and never reports IDLE.
               if (docId == null) {
                  Intrinsics.checkParameterIsNotNull(docId, "docId");
                  throw null;
               }
               if (ops == null) {
                  Intrinsics.checkParameterIsNotNull(ops, "opsList");
                  throw null;
               }
               SaasCommandLogger.writeLog$default(SaasCommandLogger.INSTANCE, "saas", "sync board api completed", null, 4);
               // An empty pending docId with page 1 means no switch is pending. Only then, and
               // only when ops is empty, does the reply move the document. For example, with
               // current doc d1 and reply d2 page 3, switchDoc(d2, 3) runs. With current doc d2 on
               // page 1, turnPage(3) runs. With non-empty ops, nothing moves.
               if (Intrinsics.areEqual(managerCallback.getDocumentManager().pendingDocument.getDocId(), "")
                       && managerCallback.getDocumentManager().pendingDocument.getPage() == 1) {
                  if (ops.size() == 0) {
                     if (!Intrinsics.areEqual(docId, managerCallback.getDocumentManager().getDocId())) {
                        managerCallback.getDocumentManager().switchDoc(docId, page);
                     } else {
                        DocumentManager manager = managerCallback.getDocumentManager();
                        if (page != manager.currentPage) {
                           manager.turnPage(page);
                        }
                     }
                  }
               } else if (Intrinsics.areEqual(managerCallback.getDocumentManager().pendingDocument.getDocId(), docId)) {
                  managerCallback.getDocumentManager().pendingDocument.getPage();
               }
               // IDLE is reported whichever branch ran above.
               DetailCallback listener = managerCallback.getDocumentManager().documentListener;
               if (listener != null) {
                  DocumentState state = DocumentState.IDLE;
                  listener.onStateChanged(state);
               }
            }
         }
      } else {
         RTMDataAdapter.SessionCallback errorCallback = this.helper.adapter;
         if(errorCallback != null) {
            // A nonzero code leaves the helper's docId and page unchanged.
            String msg = it.getMsg();
            int code = it.getCode();
            ((DocumentManagerCallback)errorCallback).onErrorCallback(msg, code);
         }
      }

   }

   public SyncBoardCallback(SyncOpsHelper helper) {
      this.helper = helper;
   }
}
