/*
 * Receives media-sync JSON, records its data.current_time in the activity as milliseconds, and,
 * when the activity's player is playing, corrects the player by seeking to that time.
 */
package app.classroom.callback;

import com.dravotec.cloundclass.activity.StudentActivity;
import com.bokecc.sskt.base.callback.OnMediaSyncListener;

import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Stores the synced media time and seeks the playing player when it drifts 3 seconds or more.
 */
public final class StudentMediaSyncListener implements OnMediaSyncListener {
  public final StudentActivity activity;

  @Override public final void OnMediaSync(JSONObject jsonObject) {
    try {
      JSONObject jSONObject = jsonObject.getJSONObject("data");
      StudentActivity studentActivity = this.activity;
      // Seconds become whole milliseconds, e.g. 12.5 gives 12500; this is stored even when there
      // is no player.
      int i = (int) (jSONObject.getDouble("current_time") * 1000);
      studentActivity.currentTimeMs = i;
      String string = jSONObject.getString("current_time");
      if (this.activity.mediaPlayer == null) {
        return;
      }
      IMediaPlayer iMediaPlayer = this.activity.mediaPlayer;
      if (iMediaPlayer == null) throw new NullPointerException();
      if (iMediaPlayer.isPlaying()) {
        float mediaTime = Float.parseFloat(string);
        IMediaPlayer currentPlayer = this.activity.mediaPlayer;
        if (currentPlayer == null) throw new NullPointerException();
        // Compares in seconds: with a sync of 12.5 and the player at 9000 ms the gap is 3.5, so it
        // seeks to 12500; at 10000 ms the gap is 2.5 and playback is left alone.
        if (Math.abs(mediaTime - ((float) currentPlayer.getCurrentPosition()) / 1000) >= 3) {
          IMediaPlayer seekPlayer = this.activity.mediaPlayer;
          if (seekPlayer == null) throw new NullPointerException();
          seekPlayer.seekTo((long) (jSONObject.getDouble("current_time") * 1000));
        }
      }
    } catch (JSONException e) {
      // A missing data object or current_time field ends the handler here without seeking.
      e.printStackTrace();
    }
  }

  public StudentMediaSyncListener(StudentActivity activity) {
      this.activity = activity;
  }
}
