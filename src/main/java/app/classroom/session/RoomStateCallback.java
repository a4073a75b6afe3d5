/*
 * Turns room-state events from the RTM data adapter into session-control fields and listener
 * calls. Each handler first rejects null arguments by throwing. Where it applies, it then writes a
 * flag on the shared control on the calling thread. Last, it posts the forwarding call to the
 * control's main handler, so the field already holds the new value when the listener runs.
 * Per-user flags change only when the event names the local user.
 */
package app.classroom.session;

import app.rtc.RoomState;
import app.ui.dialog.DialogHelper;
import com.dravotec.saas.ClassSessionListener;
import com.dravotec.saas.ForbiddenAllOnDialog;
import com.dravotec.saas.UnforbidAllDialog;
import com.allalix.cp.dataadapter.RTMDataAdapter;
import com.allalix.yxclassplatform.ControlImpl;
import kotlin.jvm.internal.Intrinsics;

public final class RoomStateCallback implements RTMDataAdapter.MemberStatusCallback {

    public final ControlImpl control;

    public RoomStateCallback(ControlImpl manager) {
        control = manager;
    }

    @Override
    public void onForbidAllChanged(final boolean ready) {
        // This is a room-wide event, so the flag is set whatever user is involved. On the main
        // thread the activity's forbidden state is updated first; then true shows the
        // forbidden-all dialog and false shows the unforbid dialog.
        control.mediaReady = ready;
        control.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                ClassSessionListener listener = (ClassSessionListener) control.classSessionListener;
                listener.activity.setForbidden(ready);
                DialogHelper.showDialog(DialogHelper.alertDialog(listener.activity,
                        ready ? ForbiddenAllOnDialog.INSTANCE
                        : UnforbidAllDialog.INSTANCE).dialog);
            }
        });
    }

    @Override
    public void onMarkChanged(final String userId, final boolean muted) {
        if (userId == null) {
            Intrinsics.checkParameterIsNotNull(userId, "userId");
            throw null;
        }

        // Only the local user's audio flag is kept. For any other uid the event is just forwarded,
        // as a draw-permission change.
        if (Intrinsics.areEqual(userId, RoomState.instance.getUserId())) {
            control.audioMuted = muted;
        }

        control.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                ((ClassSessionListener) control.classSessionListener).onDrawPermissionChanged(userId, muted);
            }
        });
    }

    @Override
    public void onPresenterChanged(final String userId, final boolean muted) {
        if (userId == null) {
            Intrinsics.checkParameterIsNotNull(userId, "userId");
            throw null;
        }


        // Same pattern, keeping the local user's video flag.
        if (Intrinsics.areEqual(userId, RoomState.instance.getUserId())) {
            control.videoMuted = muted;
        }

        control.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                ((ClassSessionListener) control.classSessionListener).onPresenterChanged(userId, muted);
            }
        });
    }

    @Override
    public void onUserForbiddenChanged(final String userId, final boolean joined) {
        if (userId == null) {
            Intrinsics.checkParameterIsNotNull(userId, "userId");
            throw null;
        }

        // Stores the joined flag only for the local user; for others the event is forwarded
        // unchanged.
        if (Intrinsics.areEqual(userId, RoomState.instance.getUserId())) {
            control.roomJoined = joined;
        }

        control.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                ((ClassSessionListener) control.classSessionListener).onUserForbiddenStateChanged(userId, joined);
            }
        });
    }

    @Override
    public void onClientStateChanged(final RTMDataAdapter.ClientState state, final String userId) {
        if (state == null) {
            Intrinsics.checkParameterIsNotNull(state, "state");
            throw null;
        }

        if (userId == null) {
            Intrinsics.checkParameterIsNotNull(userId, "userId");
            throw null;
        }

        // No control field changes here; state and uid are only forwarded.
        control.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                ((ClassSessionListener) control.classSessionListener).onClientStateChanged(state, userId);
            }
        });
    }

}
