/*
 * Callback receiving the room member list once a fetch completes.
 */
package app.classroom.session;

import com.allalix.cp.base.entity.RoomMemberInfo;

import java.util.List;

public interface RoomMemberListListener {

    void onMembersReceived(List<RoomMemberInfo> res);
}
