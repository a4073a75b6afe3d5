/*
 * Reports DocumentState.BUSY to the document listener behind a SyncOpsHelper's adapter when run;
 * if the adapter or the listener is null, the run does nothing.
 */
package app.telvafen.packet;

import app.document.control.DetailCallback;
import com.allalix.cp.dataadapter.RTMDataAdapter;
import com.allalix.cp.dataadapter.transport.SyncOpsHelper;
import com.allalix.cp.document.DocumentManager.DocumentManagerCallback;
import com.allalix.cp.document.DocumentState;

public final class BusyStateRunnable implements Runnable {
      public final SyncOpsHelper helper;

      @Override
      public final void run() {
         // The adapter is read when run() executes, not at construction, and it must be a
         // DocumentManagerCallback or the cast below throws.
         RTMDataAdapter.SessionCallback callback = this.helper.adapter;
         if(callback != null) {
            DetailCallback listener = ((DocumentManagerCallback)callback).getDocumentManager().documentListener;
            if(listener != null) {
               DocumentState state = DocumentState.BUSY;
               listener.onStateChanged(state);
            }
         }

      }

      public BusyStateRunnable(SyncOpsHelper helper) {
        this.helper = helper;
      }
   }
