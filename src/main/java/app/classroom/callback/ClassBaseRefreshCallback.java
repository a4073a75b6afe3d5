/*
 * Refresh result handler: the activity's loading popup is dismissed in both outcomes, and on
 * failure the returned error string is toasted as well.
 */
package app.classroom.callback;

import app.barley.BarLeyCallback;
import com.dravotec.cloundclass.activity.ClassBaseActivity;

public final class ClassBaseRefreshCallback implements BarLeyCallback<Void> {
  public final ClassBaseActivity activity;

  @Override public void onSuccess(Void unused) {
    activity.dismissLoadingPopup();
  }

  @Override public void onFailure(String err) {
    activity.dismissLoadingPopup();
    activity.toastOnUiThread(err);
  }

  public ClassBaseRefreshCallback(ClassBaseActivity activity) {
      this.activity = activity;
  }
}
