/*
 * Full-screen activity that hosts a ReplayRoomLayout for playback. It saves the music stream
 * volume on creation, restores it on destroy, and pauses or resumes the room's video with the
 * activity. A first-run gesture guide is shown until tapped; the tap stores a preference and
 * reveals the room's controls and speed guide. An exit reported by the room goes through
 * ReplayStatusListener to finishReplay.
 */
package com.dravotec.cloundclass.replay;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dravotec.cloundclass.replay.view.ReplayRoomLayout;

import app.ids.LayoutRes2;
import app.ids.ResourceIds;
import app.audio.PreferenceHelper;

public class ReplayPlayActivity extends LiveBaseActivity {

    public ReplayRoomLayout roomLayout;
    public ConstraintLayout gestureLayout;
    public TextView gestureTextView;
    public View rootView;

    /**
     * Built at field initialisation with this activity and handed to the room in onCreate.
     */
    public ReplayRoomLayout.ReplayRoomStatusListener statusListener = new ReplayStatusListener(this);

    /**
     * Restored in onDestroy, so volume changes made during playback don't outlast the screen.
     */
    public int savedVolume = 0;

    /**
     * Releases the room before finishing, the same order as onBackPressed.
     */
    public static void finishReplay(ReplayPlayActivity replayPlayActivity) {
        replayPlayActivity.roomLayout.release();
        replayPlayActivity.finish();
    }

    @Override
    public void onBackPressed() {
        roomLayout.release();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.hide();
        }
        // Keeps the screen on while the activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(LayoutRes2.cc_live_fragment_playback);

        AudioManager am = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        savedVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);

        rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        roomLayout = (ReplayRoomLayout) findViewById(ResourceIds.replay_room_layout);
        roomLayout.setReplayRoomStatusListener(statusListener);
        gestureLayout = (ConstraintLayout) findViewById(ResourceIds.gestureCl);
        gestureTextView = (TextView) findViewById(ResourceIds.gestureTv);
        // The preference defaults to true, so the guide shows until it is tapped once, and the tap
        // writes false.
        if (PreferenceHelper.Companion.getInstance().getBoolean("isGestureGuideFirstShow", true)) {
            gestureLayout.setVisibility(View.VISIBLE);
            gestureTextView.setOnClickListener(v -> {
                gestureLayout.setVisibility(View.GONE);
                PreferenceHelper.Companion.getInstance().putBoolean("isGestureGuideFirstShow", false);
                roomLayout.showControlsAnimated();
                roomLayout.showSpeedGuide();
            });
        } else {
            gestureLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        roomLayout.release();
        AudioManager am = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        // Flags 0 restores the volume without showing any volume UI.
        am.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
    }


    @Override
    public void onPause() {
        super.onPause();
        roomLayout.videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting on the content view shows the video window 200 ms after resume, on the UI
        // thread.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                roomLayout.showVideoWindow();
            }
        }, 200L);
        roomLayout.videoView.resume();
    }
}
