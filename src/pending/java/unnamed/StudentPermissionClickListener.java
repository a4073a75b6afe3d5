/*
 * Handles the two buttons of a permission dialog for StudentActivity. Mode 0 asks the system again
 * for PermissionConstants.PERMISSIONS, and mode 1 reports failure through the callback's onFailed.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

import com.dravotec.cloundclass.activity.StudentActivity;

import app.classroom.callback.PermissionConstants;

public final class StudentPermissionClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int mode;

    public StudentPermissionClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                // Ask for the permissions again if the activity is still alive
                StudentActivity activity = ((PermissionConstants.PermissionCallback)this.target).activityRef.get();
                if (activity != null) {
                    // The answer comes back to the activity's permission result handler under
                    // request code 1.
                    ActivityCompat.requestPermissions(activity, PermissionConstants.PERMISSIONS, 1);
                }
                return;
            case 1:
                ((PermissionConstants.PermissionCallback)this.target).onFailed();
                return;
            default:
                // Unknown modes throw a NullPointerException.
                throw null;
        }
    }
}
