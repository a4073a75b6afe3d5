/*
 * Runs the student's lianmai application: it shows the loading popup, checks mode, role and live
 * state in that order, and either sends the request through the manager's API client or feeds a
 * rejection message into the same callback.
 */
package app.classroom.callback;

import app.barley.BarLeyCallback;
import app.barley.BarLeyManager;
import app.barley.LianmaiRequestCallback;
import app.classroom.popup.invite.InviteListener;
import com.dravotec.cloundclass.activity.ClassBaseActivity;

/**
 * Applies for lianmai only when the lianmai mode, the role and the live state allow it;
 * otherwise reports the reason through the callback.
 */
public final class LianmaiApplyAction implements InviteListener {
  public final ClassBaseActivity activity;

  @Override public final void applyForLianmai() {
    activity.showLoadingPopup();
    // Throws if the manager is missing, after the popup has already been shown.
    BarLeyManager cCBarLeyManager=activity.getMCCBarLeyManager();if (cCBarLeyManager==null) throw new NullPointerException();
    BarLeyCallback<Void> callback = new BarLeyCallback<Void>() {
        @Override public void onSuccess(Void unused) {
            activity.dismissLoadingPopup();
        }

        @Override public void onFailure(String err) {
            activity.dismissLoadingPopup();
            activity.toastOnUiThread(err);
        }
    };
    String message;
    if (cCBarLeyManager.atlasClient.getInteractBean().getLianmaiMode() == 0) {
      message = "当前模式不支持该操作";
    } else if (cCBarLeyManager.atlasClient.getRole() != 0 && cCBarLeyManager.atlasClient.getRole() != 4) {
      if (cCBarLeyManager.atlasClient.isRoomLive()) {
        cCBarLeyManager.apiClient.requestLianmai(cCBarLeyManager.atlasClient.getInteractBean().getUserId(),
            cCBarLeyManager.atlasClient.getRoomId(), new LianmaiRequestCallback(cCBarLeyManager, callback));
        return;
      }
      message = "直播未开始";
    } else {
      message = "没有权限";
    }
    // Each rejection goes through callback.onFailure, so the popup is dismissed and the message
    // toasted; a nonzero mode, role 1 and no live room toast the not-started message.
    callback.onFailure(message);
  }

  public LianmaiApplyAction(ClassBaseActivity activity) {
      this.activity = activity;
  }
}
