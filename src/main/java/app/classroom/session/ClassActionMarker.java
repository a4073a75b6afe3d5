package app.classroom.session;

import com.allalix.cp.base.entity.MediaModel;
import com.allalix.cp.base.entity.MediaStreamModel;

/**
 * The media side of the class session: room members, hand-up and link-mic, own microphone and
 * camera.
 */
public interface ClassActionMarker {
    void fetchMembers(String roomId, String rtmUid, RoomMemberListListener listener);

    void startLink();

    void stopLink();

    void setMicMuted(boolean enable);

    void setCameraMuted(boolean enable);

    void resetLink();

    void requestLink();

    MediaStreamModel getStreamModel();

    void startLinkMic(MediaModel mediaModel);
}
