/*
 * Full-screen popup inflated from popup_window_login. It has no show or dismiss logic of its own;
 * callers show it through popupWindow and query isShowing.
 */
package app.replay.ui.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import app.ids.LayoutRes2;

public class LoginPopup {
    public PopupWindow popupWindow;
    public Context context;
    public View contentView;

    public LoginPopup(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(this.context).inflate(LayoutRes2.popup_window_login, null);
        // -1 is MATCH_PARENT on both sides. The popup takes focus and is not outside-touchable,
        // and animation style 0 turns its animations off.
        popupWindow = new PopupWindow(contentView, -1, -1);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(0);
        // The content view is made focusable as well, including in touch mode, alongside the
        // focusable popup window.
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }
}
