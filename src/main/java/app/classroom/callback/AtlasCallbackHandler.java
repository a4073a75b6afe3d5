/*
 * Relays an atlas call result to the student activity, hiding the loading popup either way, then
 * running onAtlasSaved or toasting the error.
 */
package app.classroom.callback;

import com.dravotec.cloundclass.activity.StudentActivity;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import kotlin.jvm.internal.Intrinsics;

public final class AtlasCallbackHandler implements CCAtlasCallBack<Void> {
    public final StudentActivity activity;

    @Override
    public void onSuccess(Void result) {
        this.activity.dismissLoadingPopup();
        this.activity.onAtlasSaved();
    }

    @Override
    public void onFailure(int i, String errMsg) {
        if (errMsg != null) {
            this.activity.dismissLoadingPopup();
            this.activity.toastOnUiThread(errMsg);
            return;
        }
        // A null message fails Kotlin's parameter check, which throws, so nothing is toasted.
        Intrinsics.checkParameterIsNotNull(errMsg, "errMsg");
        throw null;
    }

    public AtlasCallbackHandler(StudentActivity studentActivity) {
        this.activity = studentActivity;
    }
}
