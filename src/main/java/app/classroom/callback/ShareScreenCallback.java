/*
 * Receives the result of subscribing to a shared-screen stream for the student activity. A failure
 * shows its message as a toast. A success hands the stream to ShareScreenRenderTask on the UI
 * thread, with the SubscribeRemoteStream kept for the task's renderer fallback.
 */
package app.classroom.callback;

import com.dravotec.cloundclass.activity.StudentActivity;
import com.bokecc.sskt.base.bean.CCStream;
import com.bokecc.sskt.base.bean.SubscribeRemoteStream;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;

import kotlin.jvm.internal.Intrinsics;

public final class ShareScreenCallback implements CCAtlasCallBack {
    public final StudentActivity activity;
    public final SubscribeRemoteStream subscribeStream;

    public ShareScreenCallback(StudentActivity studentActivity, SubscribeRemoteStream subscribeRemoteStream) {
        this.activity = studentActivity;
        this.subscribeStream = subscribeRemoteStream;
    }

    @Override
    public void onFailure(int i, String str) {
        // A null errMsg throws from checkParameterIsNotNull instead of showing a toast.
        if (str != null) {
            this.activity.toastOnUiThread(str);
        } else {
            Intrinsics.checkParameterIsNotNull(str, "errMsg");
            throw null;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // A null result survives the CCStream cast and makes the task attach the subscribed stream
        // to the share-screen renderer.
        this.activity.runOnUiThread(new ShareScreenRenderTask(this, (CCStream) obj));
    }
}
