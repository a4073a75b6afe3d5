/*
 * A Runnable that, when run, asks the student activity's CCAtlasClient to set up its subscriptions
 * to remote streams.
 */
package app.classroom.callback;

import com.dravotec.cloundclass.activity.StudentActivity;
import com.bokecc.sskt.base.CCAtlasClient;

import kotlin.jvm.internal.Intrinsics;

public final class StudentStreamSubscriber implements Runnable {
    public final StudentActivity activity;

    public StudentStreamSubscriber(StudentActivity studentActivity) {
        this.activity = studentActivity;
    }

    @Override
    public final void run() {
            CCAtlasClient mCCAtlasClient = activity.getMCCAtlasClient();
            // The client is fetched when run executes, not at construction. A null client throws
            // NullPointerException out of run.
            if (mCCAtlasClient != null) {
                mCCAtlasClient.setSubscribeRemoteStreams();
            } else {
                Intrinsics.throwNpe();
                throw null;
            }

    }
}
