package app.classroom.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/** Tells the student that the network is gone (shown by the class screen when it drops). */
public class NetworkDialog {
    public final Dialog dialog;

    public NetworkDialog(Context context) {
        dialog = new AlertDialog.Builder(context).setMessage("网络连接已断开，请检查网络").setPositiveButton("确定", null).create();
    }
}
