/*
 * Dismisses the popup on the back key's down event when backPressDismissable is set, consuming the
 * key; otherwise it returns false so the key goes on to normal handling.
 */
package app.classroom.popup;

import android.view.KeyEvent;
import android.view.View;

public class PopupKeyListener implements View.OnKeyListener {

    public final BasePopup popup;

    public PopupKeyListener(BasePopup popup) {
        this.popup = popup;
    }

    @Override
    public boolean onKey(View v, int k, KeyEvent e) {
        if (k == KeyEvent.KEYCODE_BACK && e.getAction() == KeyEvent.ACTION_DOWN) {
            if (popup.backPressDismissable) {
                popup.dismiss();
                return true;
            }
        }
        return false;
    }
}
