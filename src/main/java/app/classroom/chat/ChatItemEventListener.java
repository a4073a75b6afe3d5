/*
 * Callbacks for gestures on chat rows, each given the view holder of the row under the touch.
 */
package app.classroom.chat;

import android.support.v7.widget.RecyclerView;

public interface ChatItemEventListener {
    void onItemClick(RecyclerView.ViewHolder viewHolder);

    void onItemLongPress(RecyclerView.ViewHolder viewHolder);

    void onItemPress(RecyclerView.ViewHolder viewHolder);

    void onItemRelease(RecyclerView.ViewHolder viewHolder);
}
