/*
 * Handles room details and live-end events for a class session. onRoomDetail runs the same
 * status-10 join path as LiveStatusListener, but it neither forwards the detail as an update nor
 * logs. onLiveEnded tears the live session down. It may reset the user's link, then clears the
 * member registry, detaches QoS listeners and leaves the RTC channel. It then resets the classroom
 * activity's views and flags, closes the document and clears the stored live id.
 */
package app.classroom.session;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotec.saas.YxClassRoomActivity;
import com.dravotec.saas.ClassSessionListener;
import com.allalix.cp.base.YxCPError;
import com.allalix.cp.base.entity.LianmaiModel;
import com.allalix.cp.base.entity.LiveParams;
import com.allalix.cp.base.entity.MediaModel;
import com.allalix.cp.base.entity.RoomDetailResp;
import com.allalix.cp.base.entity.RoomMemberInfo;
import com.allalix.yxclassplatform.ClassSessionImpl;
import com.allalix.yxclassplatform.MediaImpl;

import app.live.model.RtcQosMonitor;
import app.rtc.RoomMemberRegistry;
import app.rtc.RoomState;
import telvafen.rtc.RtcManager;
import app.ids.ResourceIds;
import kotlin.jvm.internal.Intrinsics;

public final class LiveStopListener implements RoomDetailProvider.RoomDetailListener {
    public final ClassSessionImpl session;

    public LiveStopListener(ClassSessionImpl classSessionImpl) {
        this.session = classSessionImpl;
    }

    @Override
    public void onRoomDetail(final RoomDetailResp roomDetailResp) {
        // A null detail, a null live or a status other than 10 makes the method return with no
        // effect.
        if (roomDetailResp != null) {
            LiveParams live = roomDetailResp.getLive();
            if (live != null && live.getStatus() == 10) {
                MediaImpl media = this.session.mediaImpl;
                LianmaiModel classType = roomDetailResp.getClassType();
                if (classType != null) {
                    media.lianmaiModel = classType;
                    media.getManager().lianmaiMode = classType;
                    MediaImpl videoMedia = this.session.mediaImpl;
                    MediaModel videoMode = roomDetailResp.getVideoMode();
                    if (videoMode != null) {
                        videoMedia.mediaModel = videoMode;
                        videoMedia.getManager().mediaMode = videoMode;
                        // As in LiveStatusListener, errors are posted to the main handler, while
                        // success reaches the listener on the callback's thread.
                        ClassSessionImpl.joinLive(this.session, new app.classroom.live.media.LiveStatusListener() {
                            @Override public void onSuccess() {
                                ((ClassSessionListener) session.classSessionListener).onRoomDetailReceived(roomDetailResp);
                            }

                            @Override public void onError(final YxCPError yxCPError) {
                                if (yxCPError != null) {
                                    session.mainHandler.post(new Runnable() {
                                        @Override public final void run() {
                                            ((ClassSessionListener) session.classSessionListener).onError(yxCPError);
                                        }
                                    });
                                    return;
                                }
                                Intrinsics.checkParameterIsNotNull(yxCPError, "error");
                                throw null;
                            }
                        });
                        this.session.documentImpl.reset();
                        this.session.documentImpl.open(live.getId());
                        // mediaReady is the negation of allowChat: allowChat true gives false.
                        this.session.controlImpl.mediaReady = !roomDetailResp.getAllowChat();
                        return;
                    }
                    Intrinsics.checkParameterIsNotNull(videoMode, "model");
                    throw null;
                }
                Intrinsics.checkParameterIsNotNull(classType, "model");
                throw null;
            }
        }
    }

    @Override
    public void onLiveEnded(String str) {
        if (str != null) {
            // The link is reset only when the ended live is the one stored in RoomState and the
            // current user's member record has media status on. The lookup reads the registry
            // before clearAll is called on it below.
            if (Intrinsics.areEqual(str, RoomState.instance.getLiveId())) {
                RoomMemberInfo member = RoomMemberRegistry.INSTANCE.memberByUid(RoomState.instance.getUserId());
                if (member != null && member.getMediaStatus()) {
                    this.session.mediaImpl.resetLink();
                }
            }
            RoomMemberRegistry.INSTANCE.clearAll();
            // The monitor and its RTC manager both lose their QoS listener before the channel is
            // left with leaveChannel(false).
            RtcQosMonitor qosMonitor = this.session.mediaImpl.getManager().rtcAdapter;
            qosMonitor.qosListener = null;
            RtcManager rtc = (RtcManager) qosMonitor.rtc;
            rtc.qosListener = null;
            rtc.leaveChannel(false);
            ClassSessionListener listener = (ClassSessionListener) this.session.classSessionListener;
            // Hides the video controller, resolution and lianmai-style controls, shows the other
            // layout and hides the user list.
            ImageButton videoController = (ImageButton) listener.activity._$_findCachedViewById(ResourceIds.id_student_video_controller);
            videoController.setVisibility(View.GONE);
            Button resolution = (Button) listener.activity._$_findCachedViewById(ResourceIds.id_student_resolution);
            resolution.setVisibility(View.GONE);
            LinearLayout lianmaiStyle = (LinearLayout) listener.activity._$_findCachedViewById(ResourceIds.id_student_lianmaistyle);
            lianmaiStyle.setVisibility(View.GONE);
            RelativeLayout otherLayout = (RelativeLayout) listener.activity._$_findCachedViewById(ResourceIds.id_student_other_layout);
            otherLayout.setVisibility(View.VISIBLE);
            View userList = listener.activity._$_findCachedViewById(ResourceIds.id_student_class_user_list);
            userList.setVisibility(View.GONE);
            // The hand-style bar is hidden only in LIANMAI_MODE_AUTO; in other modes it keeps its
            // current visibility.
            if (listener.activity.lianmaiModel == LianmaiModel.LIANMAI_MODE_AUTO) {
                LinearLayout handStyle = (LinearLayout) listener.activity._$_findCachedViewById(ResourceIds.id_student_handstyle);
                handStyle.setVisibility(View.GONE);
            }
            // The media list is cleared before the refresh, so the video list redraws empty. The
            // link-mic, local-media and live-started flags are then reset to false.
            listener.activity.mediaDatas.clear();
            listener.activity.refreshVideoList();
            listener.activity.linkMicActive = false;
            listener.activity.localMediaReady = false;
            listener.activity.liveStarted = false;
            listener.activity.reInitLinkMicText();
            // The popup is dismissed only if it is showing, but its camera and microphone captions
            // are reset either way.
            if (listener.activity.lianmaiBottomCancelPopup.isShowing()) {
                listener.activity.lianmaiBottomCancelPopup.dismiss();
            }
            listener.activity.lianmaiBottomCancelPopup.cameraText.setText("关闭摄像头");
            listener.activity.lianmaiBottomCancelPopup.micText.setText("关闭麦克风");
            // 0 is View.VISIBLE, so the operation bar and the drag-doc view are hidden only when
            // the bar is currently visible.
            if (listener.activity._$_findCachedViewById(ResourceIds.operationBarRl).getVisibility() == 0) {
                View operationBar = listener.activity._$_findCachedViewById(ResourceIds.operationBarRl);
                // checkExpressionValueIsNotNull throws if the lookup returned null, so a missing
                // view fails here rather than at setVisibility.
                Intrinsics.checkExpressionValueIsNotNull(operationBar, "operationBarRl");
                operationBar.setVisibility(View.GONE);
                TextView textView = (TextView) listener.activity._$_findCachedViewById(ResourceIds.drag_doc_mode);
                Intrinsics.checkExpressionValueIsNotNull(textView, "drag_doc_mode");
                textView.setVisibility(View.GONE);
            }
            // Closing the document and clearing the live id come last, after the RoomState
            // comparison above has used the old id.
            this.session.documentImpl.close();
            // Once the id is cleared, a later onLiveEnded cannot match RoomState, so it skips the
            // link reset but still runs the rest of the teardown.
            RoomState.instance.setLiveId("");
            return;
        }
        Intrinsics.checkParameterIsNotNull(str, "liveId");
        throw null;
    }
}
