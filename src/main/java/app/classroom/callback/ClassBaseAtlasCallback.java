/*
 * Atlas SDK callback for the class screen: success closes the loading popup, and failure closes it
 * and toasts the message while the numeric code is ignored.
 */
package app.classroom.callback;

import com.dravotec.cloundclass.activity.ClassBaseActivity;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;

public final class ClassBaseAtlasCallback implements CCAtlasCallBack<Void> {
  public final ClassBaseActivity activity;

  @Override public void onSuccess(Void unused) {
    activity.dismissLoadingPopup();
  }

  @Override public void onFailure(int code, String errMsg) {
    activity.dismissLoadingPopup();
    activity.toastOnUiThread(errMsg);
  }

  public ClassBaseAtlasCallback(ClassBaseActivity activity) {
      this.activity = activity;
  }
}
