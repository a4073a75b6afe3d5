/*
 * Turns RTM member events into changes of three kinds of state: fields on the MediaImpl, entries
 * in the shared RoomMemberRegistry, and the classroom activity reached through listener.activity,
 * alongside listener calls and MessageEvents posted on the activity's bus. Callbacks decide in two
 * ways whether an event concerns the local user. Some compare with RoomState.instance.getUserId(),
 * and others with UserSession.userInfo, which must be set or those callbacks throw. Joins are
 * resolved through MediaImpl.fetchMembers. Media status for an unknown uid is stored in the
 * registry with addMember, and the join handler copies such stored state onto the member once its
 * info arrives.
 */
package app.classroom.session;

import android.widget.TextView;

import app.rtc.GlobalState;
import app.rtc.RoomState;
import cloud.garrobex.CloudRequestBuilder;
import app.rtc.RoomMemberRegistry;
import app.classroom.UserLeaveTask;
import app.classroom.UserSession;
import app.ids.ResourceIds;
import app.ui.dialog.DialogHelper;
import com.dravotec.saas.KickDialog;
import com.dravotec.saas.ClassSessionListener;
import com.dravotec.saas.YxClassRoomActivity;
import com.dravotec.saas.entity.MessageEvent;
import com.dravotec.saas.entity.MessageType;
import com.allalix.cp.base.entity.LianmaiModel;
import com.allalix.cp.base.entity.LinkMicroStatus;
import com.allalix.cp.base.entity.MediaModel;
import com.allalix.cp.base.entity.MediaStreamModel;
import com.allalix.cp.base.entity.RoomMemberInfo;
import com.allalix.cp.base.entity.UserBaseInfo;
import com.allalix.cp.dataadapter.RTMDataAdapter;
import com.allalix.yxclassplatform.ClassSessionImpl;
import com.allalix.yxclassplatform.MediaImpl;
import kotlin.jvm.internal.Intrinsics;
import unnamed.HandupResultTask;

import java.util.List;

/**
 * Receives member events from the RTM data adapter and forwards them to the room's session
 * listener. Every callback throws on a null uid before doing anything else. Each callback also
 * casts media.classSessionListener to ClassSessionListener, so the listener must be of that type.
 */
public final class MemberControlImpl implements RTMDataAdapter.MemberControlCallback {
    /**
     * Source of the session listener and owner of the link-mic, audio and video flags that the
     * callbacks below change.
     */
    public final MediaImpl media;

    public MemberControlImpl(MediaImpl mediaImpl) {
        this.media = mediaImpl;
    }

    /**
     * Posts a SET_HANDUP event carrying uid and true on the activity's bus; no registry or media
     * state changes.
     */
    public void onHandupChanged(String uid, boolean raised) {
        if (uid != null) {
            ClassSessionListener listener = (ClassSessionListener) this.media.classSessionListener;
            int value = MessageType.SET_HANDUP.getValue();
            listener.activity.bus.post(new MessageEvent(value, uid, true));
            return;
        }
        Intrinsics.checkParameterIsNotNull(uid, "uid");
        throw null;
    }

    /**
     * For the local user per RoomState, an accepted cancel moves linkMicroStatus to LINK_MICING
     * and clears both videoEnabled and audioEnabled, while a refused one resets it to INIT. For
     * example, accepted true for the user's own uid gives LINK_MICING with both flags false,
     * followed later by HandupResultTask with code 0.
     */
    public void onHandupCancelled(String uid, boolean accepted, boolean withVideo) {
        LinkMicroStatus status;
        if (uid != null) {
            if (Intrinsics.areEqual(uid, RoomState.instance.getUserId())) {
                MediaImpl mediaImpl = this.media;
                if (accepted) {
                    status = LinkMicroStatus.LINK_MICING;
                    mediaImpl.videoEnabled = false;
                    mediaImpl.audioEnabled = false;
                } else {
                    status = LinkMicroStatus.INIT;
                }
                mediaImpl.linkMicroStatus = status;
            }
            // The SET_HANDUP_CANCEL event is posted for every uid, local or not, before the
            // UserSession check.
            ClassSessionListener listener = (ClassSessionListener) this.media.classSessionListener;
            int value = MessageType.SET_HANDUP_CANCEL.getValue();
            listener.activity.bus.post(new MessageEvent(value, uid, false));
            UserBaseInfo userInfo = UserSession.userInfo;
            // UserSession.userInfo must be set; a null here throws after the state change and the
            // bus event above have already happened.
            if (userInfo == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Only for the UserSession user: link-mic is marked inactive, and HandupResultTask
            // runs on the UI thread with 0 when accepted and 1 when not.
            if (Intrinsics.areEqual(uid, userInfo.getUserId())) {
                listener.activity.linkMicActive = false;
                if (accepted) {
                    listener.activity.runOnUiThread(new HandupResultTask(0, listener, uid));
                } else {
                    listener.activity.runOnUiThread(new HandupResultTask(1, listener, uid));
                }
            }
        } else {
            Intrinsics.checkParameterIsNotNull(uid, "uid");
            throw null;
        }
    }

    /**
     * Forwarded unchanged to the listener; nothing is stored here.
     */
    public void onUserAudioChanged(String uid, boolean muted) {
        if (uid != null) {
            MediaImpl mediaImpl = this.media;
            ClassSessionListener listener = (ClassSessionListener) mediaImpl.classSessionListener;
            listener.onAudioStateChanged(uid, muted);
            return;
        }
        Intrinsics.checkParameterIsNotNull(uid, "uid");
        throw null;
    }

    /**
     * The second flag goes to onVideoStateChanged as it is; no registry entry is touched.
     */
    public void onUserVideoChanged(String uid, boolean labeled) {
        if (uid != null) {
            MediaImpl mediaImpl = this.media;
            ClassSessionListener listener = (ClassSessionListener) mediaImpl.classSessionListener;
            listener.onVideoStateChanged(uid, labeled);
            return;
        }
        Intrinsics.checkParameterIsNotNull(uid, "uid");
        throw null;
    }

    /**
     * Leave events carry an RTM uid, so the member is found with findByRtmUid and then removed and
     * announced by its user id. A uid with no registry entry is ignored.
     */
    public void onUserLeft(String uid) {
        if (uid != null) {
            RoomMemberInfo member = RoomMemberRegistry.INSTANCE.findByRtmUid(uid);
            if (member != null) {
                RoomMemberRegistry.INSTANCE.removeMember(member.getUserId());
                MediaImpl mediaImpl = this.media;
                ClassSessionListener listener = (ClassSessionListener) mediaImpl.classSessionListener;
                listener.onMediaStreamRemoved(member.getUserId());
                MediaImpl leftMedia = this.media;
                ClassSessionListener leftListener = (ClassSessionListener) leftMedia.classSessionListener;
                String userId = member.getUserId();
                if (userId != null) {
                    // The leave UI work is queued on the UI thread, whereas the stream removal
                    // above and the onRoomJoined call below run on the current thread.
                    leftListener.activity.runOnUiThread(new UserLeaveTask(leftListener, userId));
                    MediaImpl countMedia = this.media;
                    ((ClassSessionListener) countMedia.classSessionListener).onRoomJoined();
                    return;
                }
                Intrinsics.checkParameterIsNotNull(userId, "uid");
                throw null;
            }
            return;
        }
        Intrinsics.checkParameterIsNotNull(uid, "uid");
        throw null;
    }

    /**
     * Member info is fetched for the current room and this uid. The registry update and listener
     * calls happen inside the fetch listener, not in this method.
     */
    public void onUserJoined(String uid) {
        if (uid != null) {
            MediaImpl mediaImpl = this.media;
            mediaImpl.fetchMembers(RoomState.instance.getRtcParams().getRoomId(), uid, new RoomMemberListListener() {
                @Override
                public void onMembersReceived(List<RoomMemberInfo> members) {
                    // A null list throws; an empty list does nothing.
                    if (members == null) {
                        Intrinsics.checkParameterIsNotNull(members, "members");
                        throw null;
                    }
                    if (!members.isEmpty()) {
                        // Only the first returned member is used.
                        RoomMemberInfo info = members.get(0);
                        RoomMemberRegistry.INSTANCE.addMember(info.getUserId(), info);
                        ClassSessionListener listener = (ClassSessionListener) MemberControlImpl.this.media.classSessionListener;
                        listener.activity.bus.post(new MessageEvent(MessageType.SET_USER_JOIN.getValue(), info.getUserId(), info));
                        // The top-bar users label is rewritten with the session's getRoomState
                        // value followed by the fixed suffix; if the cached view lookup returns
                        // null, the check throws.
                        TextView usersView = (TextView) listener.activity._$_findCachedViewById(ResourceIds.id_top_class_users);
                        Intrinsics.checkExpressionValueIsNotNull(usersView, "id_top_class_users");
                        usersView.setText(((ClassSessionImpl) listener.activity.getClassSession()).getRoomState()
                                + "个房间成员");
                        ((ClassSessionListener) MemberControlImpl.this.media.classSessionListener).onUserJoined(info.getUserId());
                        // Apply the media state that arrived before the member's info
                        if (RoomMemberRegistry.INSTANCE.isUserIdOnline(info.getUserId())) {
                            // When the registry reports the user id online, the entry from
                            // memberByUid gets mediaStatus true and takes its audio, video and
                            // both mute flags from findFirstByUserId. Each copy re-reads
                            // memberByUid and is skipped if that returns null.
                            RoomMemberInfo mediaMember = RoomMemberRegistry.INSTANCE.memberByUid(info.getUserId());
                            if (mediaMember != null) {
                                mediaMember.setMediaStatus(true);
                            }
                            RoomMemberInfo audioMember = RoomMemberRegistry.INSTANCE.memberByUid(info.getUserId());
                            if (audioMember != null) {
                                audioMember.setAudioStatus(RoomMemberRegistry.INSTANCE.findFirstByUserId(info.getUserId()).getAudioStatus());
                            }
                            RoomMemberInfo videoMember = RoomMemberRegistry.INSTANCE.memberByUid(info.getUserId());
                            if (videoMember != null) {
                                videoMember.setVideoStatus(RoomMemberRegistry.INSTANCE.findFirstByUserId(info.getUserId()).getVideoStatus());
                            }
                            RoomMemberInfo muteAudioMember = RoomMemberRegistry.INSTANCE.memberByUid(info.getUserId());
                            if (muteAudioMember != null) {
                                muteAudioMember.setMuteAudio(RoomMemberRegistry.INSTANCE.findFirstByUserId(info.getUserId()).isMuteAudio());
                            }
                            RoomMemberInfo muteVideoMember = RoomMemberRegistry.INSTANCE.memberByUid(info.getUserId());
                            if (muteVideoMember != null) {
                                muteVideoMember.setMuteVideo(RoomMemberRegistry.INSTANCE.findFirstByUserId(info.getUserId()).isMuteVideo());
                            }
                            // After copying, the user id is removed from the order list and the
                            // stream is announced; building the stream model requires
                            // GlobalState.config to be set.
                            RoomMemberRegistry.INSTANCE.removeFromOrderList(info.getUserId());
                            ClassSessionListener sessionListener = (ClassSessionListener) MemberControlImpl.this.media.classSessionListener;
                            String userId = info.getUserId();
                            MediaImpl joinedMedia = MemberControlImpl.this.media;
                            CloudRequestBuilder config = GlobalState.config;
                            if (config == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("config");
                                throw null;
                            }
                            MediaStreamModel model = joinedMedia.buildStreamModel(config.getContext(), info.getUserId());
                            sessionListener.onMediaStreamAdded(userId, model);
                        }
                    }
                }
            });
            return;
        }
        Intrinsics.checkParameterIsNotNull(uid, "uid");
        throw null;
    }

    /**
     * Acts only when uid is the UserSession user: in named lianmai mode it shows the activity's
     * dialog, and in any other mode it requests permissions with true. UserSession.userInfo is
     * required even for other uids.
     */
    public void onUserLinkEnded(String uid) {
        if (uid != null) {
            ClassSessionListener listener = (ClassSessionListener) this.media.classSessionListener;
            if (listener.activity.lianmaiModel == LianmaiModel.LIANMAI_MODE_NAMED) {
                UserBaseInfo userInfo = UserSession.userInfo;
                if (userInfo == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (Intrinsics.areEqual(uid, userInfo.getUserId())) {
                    listener.activity.showDialog();
                    return;
                }
                return;
            } else {
                UserBaseInfo userInfo = UserSession.userInfo;
                if (userInfo == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (Intrinsics.areEqual(uid, userInfo.getUserId())) {
                    listener.activity.requestPermissions(true);
                    return;
                } else {
                    return;
                }
            }
        } else {
            Intrinsics.checkParameterIsNotNull(uid, "uid");
            throw null;
        }
    }

    /**
     * Apart from the null check, this event has no effect.
     */
    public void onUserMuteChanged(String userId, boolean enabled) {
        if (userId == null) {
            Intrinsics.checkParameterIsNotNull(userId, "userId");
            throw null;
        }
    }

    /**
     * The SET_MEDIA_STATUS event is posted with true for every uid first. In named mode, the
     * UserSession user is also marked localMediaReady and its link-mic text is refreshed.
     */
    public void onMediaStatusChanged(String uid, boolean audioOn, boolean videoOn) {
        if (uid != null) {
            ClassSessionListener listener = (ClassSessionListener) this.media.classSessionListener;
            int value = MessageType.SET_MEDIA_STATUS.getValue();
            listener.activity.bus.post(new MessageEvent(value, uid, true));
            if (listener.activity.lianmaiModel == LianmaiModel.LIANMAI_MODE_NAMED) {
                UserBaseInfo userInfo = UserSession.userInfo;
                if (userInfo == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (Intrinsics.areEqual(uid, userInfo.getUserId())) {
                    listener.activity.localMediaReady = true;
                    listener.activity.reInitLinkMicText();
                }
            }
            // A known uid gets a stream announcement, and audioOn and videoOn are not stored. An
            // unknown uid is only recorded with addMember(uid, audioOn, videoOn), with no listener
            // call. For example, a status event that arrives before the join for the same uid
            // takes the addMember path.
            if (RoomMemberRegistry.INSTANCE.memberByUid(uid) != null) {
                MediaImpl mediaImpl = this.media;
                ClassSessionListener sessionListener = (ClassSessionListener) mediaImpl.classSessionListener;
                CloudRequestBuilder config = GlobalState.config;
                if (config != null) {
                    MediaStreamModel streamModel = mediaImpl.buildStreamModel(config.getContext(), uid);
                    sessionListener.onMediaStreamAdded(uid, streamModel);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("config");
                throw null;
            }
            RoomMemberRegistry.INSTANCE.addMember(uid, audioOn, videoOn);
            return;
        }
        Intrinsics.checkParameterIsNotNull(uid, "uid");
        throw null;
    }

    public void onMediaOff(String uid) {
        if (uid != null) {
            RoomMemberInfo roomMemberInfo;
            // Both mediaModel branches clear audio and video status on the member when it exists.
            // onMediaStreamRemoved is called for the uid even if the registry does not know it.
            if (this.media.mediaModel == MediaModel.MEDIA_MODE_BOTH) {
                RoomMemberInfo member = RoomMemberRegistry.INSTANCE.memberByUid(uid);
                if (member != null) {
                    member.setAudioStatus(false);
                }
                roomMemberInfo = RoomMemberRegistry.INSTANCE.memberByUid(uid);
                if (roomMemberInfo != null) {
                    roomMemberInfo.setVideoStatus(false);
                }
            } else {
                RoomMemberInfo otherMember = RoomMemberRegistry.INSTANCE.memberByUid(uid);
                if (otherMember != null) {
                    otherMember.setAudioStatus(false);
                }
                roomMemberInfo = RoomMemberRegistry.INSTANCE.memberByUid(uid);
                if (roomMemberInfo != null) {
                    roomMemberInfo.setVideoStatus(false);
                }
            }
            ((ClassSessionListener) this.media.classSessionListener).onMediaStreamRemoved(uid);
            return;
        }
        Intrinsics.checkParameterIsNotNull(uid, "uid");
        throw null;
    }

    /**
     * Only the local user per RoomState is affected. The mic is taken down, the link-mic and local
     * media flags reset, the cancel popup dismissed, the kick dialog shown and linkMicroStatus
     * reset to INIT. Other uids are ignored.
     */
    public void onSpeakKicked(String uid) {
        if (uid != null) {
            if (Intrinsics.areEqual(uid, RoomState.instance.getUserId())) {
                MediaImpl mediaImpl = this.media;
                ClassSessionListener listener = (ClassSessionListener) mediaImpl.classSessionListener;
                listener.activity.downMic();
                listener.activity.linkMicActive = false;
                listener.activity.localMediaReady = false;
                listener.activity.reInitLinkMicText();
                listener.activity.getLianmaiBottomCancelPopup().dismiss();
                DialogHelper.show(DialogHelper.alertDialog(listener.activity, KickDialog.INSTANCE).dialog);
                mediaImpl.linkMicroStatus = LinkMicroStatus.INIT;
                return;
            }
            return;
        }
        Intrinsics.checkParameterIsNotNull(uid, "uid");
        throw null;
    }

    public void onMuteChanged(String uid, boolean muted) {
        if (uid != null) {
            // For the local user per RoomState, setCameraMuted gets the inverse of muted, and
            // audioEnabled follows it.
            if (Intrinsics.areEqual(uid, RoomState.instance.getUserId())) {
                this.media.setCameraMuted(!muted);
                this.media.audioEnabled = !muted;
            }
            ClassSessionListener listener = (ClassSessionListener) this.media.classSessionListener;
            int value = MessageType.SET_MUTE.getValue();
            // SET_MUTE carries muted itself as its payload, unlike the handup and media status
            // events, which carry a fixed true or false.
            listener.activity.bus.post(new MessageEvent(value, uid, Boolean.valueOf(muted)));
            UserBaseInfo userInfo = UserSession.userInfo;
            if (userInfo == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // For the UserSession user, the stored stream model and the activity's audio flag are
            // updated, the popup mic text is set from the new flag, and a toast names the change.
            // For example, muted true gives audioEnabled false, the label 打开麦克风 and the word 关闭 in
            // the toast.
            if (Intrinsics.areEqual(userInfo.getUserId(), uid)) {
                MediaStreamModel mediaStreamModel = listener.activity.mediaDatas.get(uid);
                if (mediaStreamModel != null) {
                    mediaStreamModel.setAudioStatus(!muted);
                }
                listener.activity.audioEnabled = !muted;
                String stateText = "开启";
                if (listener.activity.audioEnabled) {
                    TextView textView = listener.activity.getLianmaiBottomCancelPopup().micText;
                    textView.setText("关闭麦克风");
                } else {
                    TextView otherTextView = listener.activity.getLianmaiBottomCancelPopup().micText;
                    otherTextView.setText("打开麦克风");
                }
                if (muted) {
                    stateText = "关闭";
                }
                listener.activity.toast("老师已" + stateText + "了你的麦克风");
            } else {
                MediaStreamModel otherStreamModel = listener.activity.mediaDatas.get(uid);
                if (otherStreamModel != null) {
                    otherStreamModel.setAudioStatus(!muted);
                }
            }
            // The uid's item is refreshed in both branches, after its stream model has changed.
            listener.activity.changeItemByUid(uid, false);
            return;
        }
        Intrinsics.checkParameterIsNotNull(uid, "uid");
        throw null;
    }

    /**
     * For the local user per RoomState, the manager's video is set to the inverse of muted, with
     * true as the second argument, and videoEnabled mirrors it. The listener is told for every
     * uid.
     */
    public void onLocalMediaToggled(String uid, boolean muted) {
        if (uid != null) {
            if (Intrinsics.areEqual(uid, RoomState.instance.getUserId())) {
                this.media.getManager().setVideoEnabled(!muted, true);
                this.media.videoEnabled = !muted;
            }
            ClassSessionListener listener = (ClassSessionListener) this.media.classSessionListener;
            listener.onCameraControlled(uid, muted);
            return;
        }
        Intrinsics.checkParameterIsNotNull(uid, "uid");
        throw null;
    }

    /**
     * Only the activity's stream model for uid is changed, when one exists; this method does not
     * touch the registry.
     */
    public void onAudioStatusChanged(String uid, boolean audioOn) {
        if (uid != null) {
            ClassSessionListener listener = (ClassSessionListener) this.media.classSessionListener;
            MediaStreamModel mediaStreamModel = listener.activity.mediaDatas.get(uid);
            if (mediaStreamModel != null) {
                mediaStreamModel.setAudioStatus(audioOn);
            }
            listener.activity.changeItemByUid(uid, false);
            return;
        }
        Intrinsics.checkParameterIsNotNull(uid, "uid");
        throw null;
    }

    /**
     * Forwarded to the listener's onInviteCancelled; no state changes here.
     */
    public void onMemberTerminated(String uid) {
        if (uid != null) {
            ((ClassSessionListener) this.media.classSessionListener).onInviteCancelled(uid);
            return;
        }
        Intrinsics.checkParameterIsNotNull(uid, "uid");
        throw null;
    }
}
