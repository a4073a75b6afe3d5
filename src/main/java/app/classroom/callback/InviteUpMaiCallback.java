/*
 * Closes the loading popup after an up-mai invitation call finishes; when the call fails, the
 * error string is also shown via toastOnUiThread.
 */
package app.classroom.callback;

import app.barley.BarLeyCallback;
import com.dravotec.cloundclass.activity.ClassBaseActivity;

public final class InviteUpMaiCallback implements BarLeyCallback<Void> {
  public final ClassBaseActivity activity;

  @Override public void onSuccess(Void unused) {
    activity.dismissLoadingPopup();
  }

  @Override public void onFailure(String err) {
    activity.dismissLoadingPopup();
    activity.toastOnUiThread(err);
  }

  public InviteUpMaiCallback(ClassBaseActivity activity) {
      this.activity = activity;
  }
}
