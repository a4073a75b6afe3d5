/*
 * Turns a long press on a room-user row into a call to ListActivity.showUserMenu for that row's
 * user. The RecyclerView gives the pressed view's adapter position, which indexes the activity's
 * mRoomUsers directly, so the two must stay aligned. Unlike the tap listener it never kicks, and
 * it skips the position equal to the list size just as the tap listener does.
 */
package app.classroom.callback;

import android.support.v7.widget.RecyclerView;

import app.chat.base.SimpleItemClickListener;
import app.chat.model.UserPosition;
import com.dravotec.cloundclass.activity.ListActivity;
import com.bokecc.sskt.base.bean.CCUser;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * The long-press version only ever opens the user menu, and only for role-1 users.
 */
public final class RoomUserLongClickListener extends SimpleItemClickListener {
    /**
     * Provides mRoomUsers and showUserMenu; nothing else on it is touched.
     */
    public final ListActivity activity;
    /**
     * Maps the pressed item view to the adapter position that indexes mRoomUsers.
     */
    public final RecyclerView recyclerView;

    public RoomUserLongClickListener(ListActivity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder != null) {
            int childAdapterPosition = this.recyclerView.getChildAdapterPosition(viewHolder.itemView);
            ArrayList roomUsers = this.activity.mRoomUsers;
            // Row 0 and later rows follow the same rule: role 1 opens the menu, and other roles do
            // nothing.
            if (childAdapterPosition == 0) {
                // A null mRoomUsers throws NullPointerException rather than skipping the press.
                if (roomUsers == null) {
                    Intrinsics.throwNpe();
                    throw null;
                } else if (((UserPosition) roomUsers.get(childAdapterPosition)).user.getUserRole() == 1) {
                    ListActivity listActivity = this.activity;
                    ArrayList roomUsers2 = listActivity.mRoomUsers;
                    if (roomUsers2 != null) {
                        CCUser user = ((UserPosition) roomUsers2.get(childAdapterPosition)).user;
                        Intrinsics.checkExpressionValueIsNotNull(user, "mRoomUsers!![position].user");
                        listActivity.showUserMenu(user);
                        return;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else if (roomUsers == null) {
                Intrinsics.throwNpe();
                throw null;
            } else if (childAdapterPosition != roomUsers.size()) {
                ArrayList roomUsers3 = this.activity.mRoomUsers;
                if (roomUsers3 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                } else if (((UserPosition) roomUsers3.get(childAdapterPosition)).user.getUserRole() == 1) {
                    ListActivity listActivity2 = this.activity;
                    ArrayList roomUsers4 = listActivity2.mRoomUsers;
                    if (roomUsers4 != null) {
                        CCUser user2 = ((UserPosition) roomUsers4.get(childAdapterPosition)).user;
                        // Throws if the stored user is null, so showUserMenu never receives null.
                        Intrinsics.checkExpressionValueIsNotNull(user2, "mRoomUsers!![position].user");
                        listActivity2.showUserMenu(user2);
                        return;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        } else {
            // The null holder throws here; the following throw null only ends the branch for
            // Java's flow analysis.
            Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
            throw null;
        }
    }
}
