/*
 * Wraps a LiveStatusListener so that, before success is reported, the room roster is fetched and
 * replayed into local state. onError passes straight through. onSuccess requests the users of the
 * current RoomState room and registers each one in RoomMemberRegistry. It then announces the media
 * streams of other users, starts link-mic for the local user when its media is on, and updates the
 * local user's draw and presenter flags, then calls the wrapped onSuccess. If the roster request
 * fails, the error goes to the MediaImpl's session listener instead, and the wrapped listener is
 * not called.
 */
package app.classroom.session;

import android.util.Log;

import app.classroom.live.media.LiveStatusListener;
import app.rtc.GlobalState;
import app.rtc.RoomState;
import cloud.garrobex.CloudRequestBuilder;
import app.rtc.RoomMemberRegistry;
import com.dravotec.saas.ClassSessionListener;
import com.allalix.cp.base.YxCPError;
import com.allalix.cp.base.entity.MediaStreamModel;
import com.allalix.cp.base.entity.RoomMemberInfo;
import com.allalix.cp.dataadapter.YxMediaDataAdapter;
import com.allalix.yxclassplatform.MediaImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MediaRefreshCallback implements LiveStatusListener {
    public final MediaImpl media;
    /**
     * The wrapped listener; its onSuccess fires only after the roster has been processed, not
     * directly from this class's onSuccess.
     */
    public final LiveStatusListener callback;

    public MediaRefreshCallback(MediaImpl mediaImpl, LiveStatusListener liveStatusListener) {
        this.media = mediaImpl;
        this.callback = liveStatusListener;
    }

    @Override
    public void onError(YxCPError error) {
        if (error != null) {
            this.callback.onError(error);
        } else {
            Intrinsics.checkParameterIsNotNull(error, "error");
            throw null;
        }
    }

    @Override
    public void onSuccess() {
        // The second argument is an empty string, and the room id is read from RoomState at the
        // moment of the call.
        YxMediaDataAdapter.INSTANCE.getRoomUsers(RoomState.instance.getRtcParams().getRoomId(), "",
                new YxMediaDataAdapter.ResultCallback<List<RoomMemberInfo>>() {
            @Override
            public void onError(YxCPError error) {
                if (error == null) {
                    Intrinsics.checkParameterIsNotNull(error, "error");
                    throw null;
                }
                ((ClassSessionListener) MediaRefreshCallback.this.media.classSessionListener).onError(error);
            }

            @Override
            public void onSuccess(List<RoomMemberInfo> members) {
                // A null result skips both loops and still reports success.
                if (members != null) {
                    // The first pass registers every member before the second pass makes any
                    // listener call, so the registry already holds the whole roster while those
                    // calls run.
                    for (RoomMemberInfo info : members) {
                        RoomMemberRegistry.INSTANCE.addMember(info.getUserId(), info);
                    }
                }
                if (members != null) {
                    for (RoomMemberInfo info : members) {
                        // The member dump is written to Log only when GlobalState.enabled is set.
                        if (GlobalState.enabled) {
                            Log.i("telvafen-sdk", String.valueOf(info));
                        }
                        // Each member has one of three outcomes. Media on for another user gives
                        // onMediaStreamAdded with a newly built stream model. Media on for the
                        // local user (per RoomState) starts link-mic with the MediaImpl's
                        // mediaModel. Media off does neither. For example, a roster of the local
                        // user and one other, both with media on, yields one stream-added call and
                        // one startLinkMic call.
                        if (info.getMediaStatus()
                                && !Intrinsics.areEqual(RoomState.instance.getUserId(), info.getUserId())) {
                            ClassSessionListener sessionListener = (ClassSessionListener) MediaRefreshCallback.this.media.classSessionListener;
                            String userId = info.getUserId();
                            MediaImpl mediaImpl = MediaRefreshCallback.this.media;
                            CloudRequestBuilder config = GlobalState.config;
                            // GlobalState.config must be set before a roster arrives that contains
                            // another user with media on; otherwise this throws.
                            if (config == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("config");
                                throw null;
                            }
                            MediaStreamModel model = mediaImpl.buildStreamModel(config.getContext(), info.getUserId());
                            sessionListener.onMediaStreamAdded(userId, model);
                        } else if (info.getMediaStatus()
                                && Intrinsics.areEqual(RoomState.instance.getUserId(), info.getUserId())) {
                            MediaRefreshCallback.this.media.startLinkMic(MediaRefreshCallback.this.media.mediaModel);
                        }
                        // Runs for the local user whatever its media status.
                        // onDrawPermissionChanged receives isLabel and onPresenterChanged receives
                        // isPresenter, both with an empty user id, and RoomState stores the same
                        // two flags as screen share and host.
                        if (Intrinsics.areEqual(RoomState.instance.getUserId(), info.getUserId())) {
                            ClassSessionListener labelListener = (ClassSessionListener) MediaRefreshCallback.this.media.classSessionListener;
                            boolean label = info.isLabel();
                            labelListener.onDrawPermissionChanged("", label);
                            ClassSessionListener presenterListener = (ClassSessionListener) MediaRefreshCallback.this.media.classSessionListener;
                            boolean presenter = info.isPresenter();
                            presenterListener.onPresenterChanged("", presenter);
                            RoomState.instance.setScreenShare(info.isLabel());
                            RoomState.instance.setHost(info.isPresenter());
                        }
                    }
                }
                // Also reached for a null list, so a successful roster request with no members
                // still reports success.
                MediaRefreshCallback.this.callback.onSuccess();
            }
        });
    }
}
