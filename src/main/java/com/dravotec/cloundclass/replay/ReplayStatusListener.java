/*
 * Room status callback that, when the room reports an exit, releases the room and finishes the
 * owning replay activity.
 */
package com.dravotec.cloundclass.replay;

import com.dravotec.cloundclass.replay.view.ReplayRoomLayout;

public class ReplayStatusListener implements ReplayRoomLayout.ReplayRoomStatusListener {

    public final ReplayPlayActivity activity;

    public ReplayStatusListener(ReplayPlayActivity replayPlayActivity) {
        activity = replayPlayActivity;
    }

    @Override
    public void onExitLive() {
        ReplayPlayActivity.finishReplay(activity);
    }
}
