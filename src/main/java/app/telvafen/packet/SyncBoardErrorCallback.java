/*
 * Reports a failed sync-board request to the adapter's onErrorCallback with the fixed message
 * "sync board failed" and code -1, ignoring the Throwable itself. Nothing happens when there is no
 * adapter.
 */
package app.telvafen.packet;

import com.allalix.cp.dataadapter.RTMDataAdapter;
import com.allalix.cp.dataadapter.transport.SyncOpsHelper;
import com.allalix.cp.document.DocumentManager.DocumentManagerCallback;
import io.reactivex.functions.Consumer;

public final class SyncBoardErrorCallback<T> implements Consumer<Throwable> {
   public final SyncOpsHelper helper;

   @Override
   public final void accept(Throwable t) {
      RTMDataAdapter.SessionCallback callback = this.helper.adapter;
      if(callback != null) {
         ((DocumentManagerCallback)callback).onErrorCallback("sync board failed", -1);
      }

   }

   public SyncBoardErrorCallback(SyncOpsHelper helper) {
      this.helper = helper;
   }
}
