/*
 * Each timer tick asks the barley manager to send its request and, when that finishes, closes the
 * loading popup, toasting the error on failure.
 */
package app.classroom.callback;

import app.barley.BarLeyCallback;
import app.barley.BarLeyManager;
import com.dravotec.cloundclass.activity.StudentActivity;

import java.util.TimerTask;

public final class StudentTimerTask extends TimerTask {
  public final StudentActivity activity;

  @Override public void run() {
    // If the activity has no manager yet, the tick throws.
    BarLeyManager cCBarLeyManager=activity.getMCCBarLeyManager();if (cCBarLeyManager==null) throw new NullPointerException();
    cCBarLeyManager.request(new BarLeyCallback<Void>() {
        @Override public void onSuccess(Void unused) {
            activity.dismissLoadingPopup();
        }

        @Override public void onFailure(String err) {
            activity.dismissLoadingPopup();
            activity.showToast(err);
        }
    });
  }

  public StudentTimerTask(StudentActivity activity) {
      this.activity = activity;
  }
}
