/*
 * Handles item clicks by asking the RecyclerView for the adapter position of the clicked holder's
 * item view.
 */
package app.classroom.callback;

import android.support.v7.widget.RecyclerView;

import app.chat.base.SimpleItemClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class ItemPositionListener extends SimpleItemClickListener {
    public final RecyclerView recyclerView;

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder != null) {
            this.recyclerView.getChildAdapterPosition(viewHolder.itemView);
        } else {
            // A null holder fails Kotlin's parameter check, which throws, so no position lookup
            // happens.
            Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
            throw null;
        }
    }

    public ItemPositionListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
