/*
 * Base ChatItemEventListener with empty long-press, press and release handlers. A subclass must
 * implement onItemClick and may override the others.
 */
package app.classroom.chat;

import android.support.v7.widget.RecyclerView;

public abstract class SimpleChatItemListener implements ChatItemEventListener {
    @Override // app.classroom.chat.ChatItemEventListener
    public void onItemLongPress(RecyclerView.ViewHolder viewHolder) {
    }

    @Override // app.classroom.chat.ChatItemEventListener
    public void onItemPress(RecyclerView.ViewHolder viewHolder) {
    }

    @Override // app.classroom.chat.ChatItemEventListener
    public void onItemRelease(RecyclerView.ViewHolder viewHolder) {
    }
}
