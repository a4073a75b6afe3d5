/*
 * Key listener for a popup's content view. On key-down of the back key it dismisses the popup and
 * consumes the event, but only while the popup is marked dismissible.
 */
package app.ui.popup;

import android.view.KeyEvent;
import android.view.View;

public class BackKeyListener implements View.OnKeyListener {

    public final BasePopupWindow popup;

    public BackKeyListener(BasePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (popup.dismissible) {
                    popup.dismiss();
                    return true;
                }
            }
        }
        // Key releases, other keys and back presses on a non-dismissible popup are not consumed,
        // so default handling proceeds.
        return false;
    }
}
