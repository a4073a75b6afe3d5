/*
 * Runnable that, when run, calls ReplayPlayActivity.finishReplay on the activity held by the given
 * ReplayStatusListener.
 */
package app.replay.ui;

import com.dravotec.cloundclass.replay.ReplayPlayActivity;
import com.dravotec.cloundclass.replay.ReplayStatusListener;

public class ReplayPlayRunnable implements Runnable {
    public final ReplayStatusListener holder;

    public ReplayPlayRunnable(ReplayStatusListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        ReplayPlayActivity.finishReplay(holder.activity);
    }
}
