/*
 * Runnable that clears Glide's in-memory image cache for the given activity when it is run.
 */
package app.dialog.task;

import android.app.Activity;

import com.bumptech.glide.Glide;

public final class DismissActivityTask implements Runnable {
    public final Activity activity;

    public DismissActivityTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Only the memory cache is cleared here; the activity itself is left untouched.
        Glide.get(activity).clearMemory();
    }
}
