/*
 * Turns a tap on a room-user row into an action on the matching ListActivity user. The
 * RecyclerView maps the tapped view to its adapter position, and that position indexes the
 * activity's mRoomUsers list directly, so the adapter's rows and the list must stay aligned.
 * Depending on the row and the user's role, the tap calls kickUser or showUserMenu on the
 * activity, or does nothing.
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
 * Handles a tap on a room-user row. A role-4 user is kicked; any other user at a valid row gets
 * the user menu.
 */
public final class RoomUserClickListener extends SimpleItemClickListener {
    /**
     * Supplies the mRoomUsers list read on each tap and the kickUser and showUserMenu actions.
     */
    public final ListActivity activity;
    /**
     * Used only to turn the tapped item view into the adapter position that indexes mRoomUsers.
     */
    public final RecyclerView recyclerView;

    public RoomUserClickListener(ListActivity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder != null) {
            // Adapter position p is used as the index into mRoomUsers with no offset.
            int childAdapterPosition = this.recyclerView.getChildAdapterPosition(viewHolder.itemView);
            ArrayList roomUsers = this.activity.mRoomUsers;
            // Row 0 acts only for a role-1 user; any other role on row 0 is ignored.
            if (childAdapterPosition == 0) {
                if (roomUsers == null) {
                    // A null mRoomUsers throws NullPointerException on every path rather than
                    // skipping the tap.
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
                // Each branch reads mRoomUsers from the activity again and null-checks it again,
                // so the user passed on comes from the field's current list.
                ArrayList roomUsers3 = this.activity.mRoomUsers;
                if (roomUsers3 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                } else if (((UserPosition) roomUsers3.get(childAdapterPosition)).user.getUserRole() == 4) {
                    ListActivity listActivity2 = this.activity;
                    ArrayList roomUsers4 = listActivity2.mRoomUsers;
                    if (roomUsers4 != null) {
                        CCUser user2 = ((UserPosition) roomUsers4.get(childAdapterPosition)).user;
                        // Throws if the stored user is null, so kickUser never receives null.
                        Intrinsics.checkExpressionValueIsNotNull(user2, "mRoomUsers!![position].user");
                        listActivity2.kickUser(user2);
                        return;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                } else {
                    ListActivity listActivity3 = this.activity;
                    ArrayList roomUsers5 = listActivity3.mRoomUsers;
                    if (roomUsers5 != null) {
                        CCUser user3 = ((UserPosition) roomUsers5.get(childAdapterPosition)).user;
                        Intrinsics.checkExpressionValueIsNotNull(user3, "mRoomUsers!![position].user");
                        listActivity3.showUserMenu(user3);
                        return;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        } else {
            // A null holder throws instead of being ignored.
            Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
            // checkParameterIsNotNull has already thrown for the null holder; this throw only ends
            // the branch for Java's flow analysis.
            throw null;
        }
    }
}
