package app.classroom;

import android.support.v7.widget.RecyclerView;

import app.classroom.chat.ChatItemEventListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Only clicks act on the palette. Press, release and long press are ignored.
 */
public final class BubbleSelectListener implements ChatItemEventListener {
    public final ColorPanel colorPanel;

    @Override
    public void onItemPress(RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public void onItemRelease(RecyclerView.ViewHolder viewHolder){
    }

    @Override
    public void onItemLongPress(RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder == null) {
            Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
            throw null;
        }
        RecyclerView colorList = this.colorPanel.colorList;
        if (colorList == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The adapter position of the clicked row is used as an index into the palette.
        int position = colorList.getChildAdapterPosition(viewHolder.itemView);
        // Clicking the color that is already selected does nothing, so the callback does not fire
        // again.
        if (this.colorPanel.selectedIndex == position) {
            return;
        }
        colorPanel.selectColor(position);
    }

    public BubbleSelectListener(ColorPanel colorPanel) {
        this.colorPanel = colorPanel;
    }
}
