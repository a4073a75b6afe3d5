/*
 * Runnable that shows the network dialog held by the activity behind a NetworkStateListener.
 */
package app.classroom.callback;

import app.classroom.dialog.NetworkDialog;
import com.dravotec.cloundclass.activity.NetworkStateListener;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkDialogShower implements Runnable {

    public final NetworkStateListener activity;

    public NetworkDialogShower(NetworkStateListener activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        NetworkDialog mNetworkDialog = this.activity.activity.getMNetworkDialog();
        if (mNetworkDialog != null) {
            mNetworkDialog.dialog.show();
        } else {
            // The dialog must exist before this runs; a null getter result makes throwNpe raise a
            // NullPointerException.
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
