/*
 * Callback set for classroom session events; each method returns nothing and carries the ids or
 * entities the event concerns. In the session code shown, the same-named ClassSessionListener
 * calls follow a pattern. onRoomDetailUpdated gets every room-detail result, null included.
 * onRoomDetailReceived gets one only after a successful live join.
 */
package app.classroom.session;

import com.allalix.cp.base.YxCPError;
import com.allalix.cp.base.entity.DocDetailInfo;
import com.allalix.cp.base.entity.MediaStreamModel;
import com.allalix.cp.base.entity.MessageItem;
import com.allalix.cp.base.entity.PresenterVoteRelay;
import com.allalix.cp.base.entity.RoomDetailResp;
import com.allalix.cp.base.entity.StudentAnswerCardResult;
import com.allalix.cp.dataadapter.RTMDataAdapter;
import com.allalix.cp.document.DocumentState;

/**
 * What the classroom session reports to its screen (com.dravotec.saas.ClassSessionListener).
 */
public interface EventMarker {
    void onBrainStormMessage(String brainStormId, String nickname, String content);

    /**
     * Session code posts errors to the main handler in some paths and calls this directly in
     * others, so implementations cannot rely on one thread.
     */
    void onError(YxCPError error);

    void onRoomDetailReceived(RoomDetailResp roomDetail);

    void onRoomDetailUpdated(RoomDetailResp resp);

    void onDocumentStateChanged(DocumentState state);

    void onAudioStateChanged(String uid, boolean enabled);

    void onMessageReceived(MessageItem msg);

    void onUserForbiddenStateChanged(String userId, boolean forbidden);

    void onDrawPermissionChanged(String uid, boolean canDraw);

    void onVideoStateChanged(String uid, boolean enabled);

    void onCameraControlled(String uid, boolean videoOn);

    void onUserKickedOut(String uid);

    void onUserJoined(String uid);

    void onPresenterChanged(String uid, boolean isPresenter);

    void onDocumentLoaded(DocDetailInfo info);

    void onInviteCancelled(String uid);

    void onAnswerCardResult(StudentAnswerCardResult result);

    void onClientStateChanged(RTMDataAdapter.ClientState state, String userId);

    void onMediaStreamAdded(String uid, MediaStreamModel mediaStatusModel);

    void onMediaStreamRemoved(String uid);

    void onPresenterVote(PresenterVoteRelay replay);

    void onRoomJoined();
}
