/*
 * Click listener that forwards any click to the static ReplayLoginActivity.onLoginClick for the
 * stored activity, ignoring which view was clicked.
 */
package app.replay.ui;

import android.view.View;

import com.dravotec.cloundclass.replay.ReplayLoginActivity;

public class ReplayLoginClickListener implements View.OnClickListener {
    public final ReplayLoginActivity activity;

    public ReplayLoginClickListener(ReplayLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ReplayLoginActivity.onLoginClick(activity);
    }
}
