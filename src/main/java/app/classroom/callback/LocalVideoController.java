/*
 * Implements the screen-state manager's ClientProvider by turning the local camera stream off and
 * on. Each call is forwarded to the CCAtlasClient the ClassBaseActivity holds at that moment.
 */
package app.classroom.callback;

import com.dravotec.cloundclass.activity.ClassBaseActivity;
import com.bokecc.sskt.base.CCAtlasClient;

import app.audio.ScreenStateManager.ClientProvider;
import kotlin.jvm.internal.Intrinsics;

public final class LocalVideoController implements ClientProvider {
    public final ClassBaseActivity activity;

    public LocalVideoController(ClassBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void disableLocalVideo() {
        // The client is read from the activity on every call, not cached at construction. If it is
        // null, Intrinsics.throwNpe throws NullPointerException and the local video is left as it
        // was.
        CCAtlasClient mCCAtlasClient = activity.getMCCAtlasClient();
        if (mCCAtlasClient != null) {
            mCCAtlasClient.disableLocalVideo();
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public void enableLocalVideo() {
        // Same per-call lookup and null rule as disableLocalVideo.
        CCAtlasClient mCCAtlasClient = activity.getMCCAtlasClient();
        if (mCCAtlasClient != null) {
            mCCAtlasClient.enableLocalVideo();
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
