/*
 * Lets the current fragment restore its click handling, flips the activity's barsToggled flag, and
 * optionally runs the top-and-bottom dismiss routine.
 */
package app.classroom.callback;

import com.dravotec.cloundclass.activity.StudentActivity;
import com.dravotec.cloundclass.fragment.ClassBaseFragment;

public final class ToggleBarsRunnable implements Runnable {
    public final StudentActivity activity;
    public final boolean dismissBars;

    @Override
    public final void run() {
        ClassBaseFragment classBaseFragment = this.activity.currentFragment;
        if (classBaseFragment != null) {
            classBaseFragment.restoreClick();
        }
        // Flips on every run whether or not dismissBars is set, so two runs restore the starting
        // value.
        this.activity.barsToggled = !this.activity.barsToggled;
        if (this.dismissBars) {
            this.activity.executeDismissTopAndBottom();
        }
    }

    public ToggleBarsRunnable(StudentActivity studentActivity, boolean dismissBars) {
        this.activity = studentActivity;
        this.dismissBars = dismissBars;
    }
}
