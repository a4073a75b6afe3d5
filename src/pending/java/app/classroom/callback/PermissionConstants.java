/*
 * Holds the camera and microphone permission names and a callback that reaches the student
 * activity only through a weak reference.
 */
package app.classroom.callback;

import com.dravotec.cloundclass.activity.StudentActivity;

import java.lang.ref.WeakReference;

public final class PermissionConstants {
    public final static String[] PERMISSIONS = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
    public final static class PermissionCallback implements a0.a.a {
        public final WeakReference<StudentActivity> activityRef;

        public PermissionCallback(StudentActivity activity) {
            // The weak reference lets the activity be garbage collected while this callback is
            // still held.
            this.activityRef = new WeakReference<>(activity);
        }

        public void a() {
        }
    }
}
