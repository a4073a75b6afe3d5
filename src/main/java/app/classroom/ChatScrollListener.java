/*
 * Tracks the chat list's scroll state in two flags on the classroom activity. When scrolling
 * settles (state 0, idle), autoScroll becomes true, and chatScrolling is set if the last adapter
 * item is visible. Any other state clears autoScroll. onScrolled clears chatScrolling when the
 * list moves up or not at all while autoScroll is off, so chatScrolling stays true only while the
 * list rests at its bottom.
 */
package app.classroom;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dravotec.saas.YxClassRoomActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ChatScrollListener extends RecyclerView.OnScrollListener {
    public final YxClassRoomActivity activity;

    public ChatScrollListener(YxClassRoomActivity yxClassRoomActivity) {
        this.activity = yxClassRoomActivity;
    }

    @Override // android.support.v7.widget.RecyclerView.OnScrollListener
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        if (recyclerView == null) {
            Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
            throw null;
        } else if (i == 0) {
            this.activity.autoScroll = true;
            recyclerView.canScrollVertically(1);
            recyclerView.canScrollVertically(-1);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                // The cast assumes a LinearLayoutManager. With 10 items the list counts as at the
                // bottom only when position 9 is the last visible one.
                int findLastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                RecyclerView.LayoutManager layoutManager2 = recyclerView.getLayoutManager();
                if (layoutManager2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkExpressionValueIsNotNull(layoutManager2, "recyclerView.layoutManager!!");
                if (findLastVisibleItemPosition == layoutManager2.getItemCount() - 1 && !this.activity.chatScrolling) {
                    this.activity.chatScrolling = true;
                    return;
                }
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        } else {
            // Dragging or settling (any nonzero state) marks the scroll as driven by the user.
            this.activity.autoScroll = false;
        }
    }

    @Override // android.support.v7.widget.RecyclerView.OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        if (recyclerView == null) {
            Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
            throw null;
        } else if (i2 <= 0 && !this.activity.autoScroll && this.activity.chatScrolling) {
            this.activity.chatScrolling = false;
        }
    }
}
