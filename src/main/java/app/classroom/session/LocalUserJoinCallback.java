/*
 * Receives kick-out notices from the RTM data adapter and relays each one to the control's session
 * listener, and also runs the supplied callback when the kicked uid is the local user.
 */
package app.classroom.session;

import app.rtc.RoomState;
import com.allalix.cp.dataadapter.RTMDataAdapter;
import com.allalix.yxclassplatform.ControlImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LocalUserJoinCallback implements RTMDataAdapter.KickoutCallback {
    public final ControlImpl control;

    public LocalUserJoinCallback(ControlImpl manager, Function0 onLocalUserJoined) {
        control = manager;
        this.onLocalUserJoined = onLocalUserJoined;
    }

    public final Function0 onLocalUserJoined;

    @Override
    public void onKicked(String uid) {
        // A null uid throws through the Kotlin intrinsic before anything is called.
        if (uid == null) {
            Intrinsics.checkParameterIsNotNull(uid, "uid");
            throw null;
        }

        if (Intrinsics.areEqual(uid, (RoomState.instance.getUserId()))) {
            // This runs before the listener's onUserKickedOut.
            onLocalUserJoined.invoke();
        }

        control.classSessionListener.onUserKickedOut(uid);

    }
}
