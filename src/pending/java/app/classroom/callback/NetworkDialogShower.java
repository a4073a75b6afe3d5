package app.classroom.callback;

import app.classroom.dialog.NetworkDialog;
import com.dravotec.cloundclass.activity.StudentActivity$NetworkStateListener;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkDialogShower implements Runnable {

    public final StudentActivity$NetworkStateListener activity;

    public NetworkDialogShower(StudentActivity$NetworkStateListener activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The dialog must exist before this runs. A null dialog throws NullPointerException
        // instead of being skipped.
        NetworkDialog mNetworkDialog = this.activity.this$0.getMNetworkDialog();
        if (mNetworkDialog != null) {
            mNetworkDialog.dialog.show();
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
