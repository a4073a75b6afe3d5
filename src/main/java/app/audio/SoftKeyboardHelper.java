/*
 * Shows and hides the soft keyboard for a view. It also holds the keyboard state that
 * SoftKeyboardLayoutListener computes on each layout pass: the bottom navigation bar height and
 * the keyboard offset above it.
 */
package app.audio;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

public class SoftKeyboardHelper {

    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    // 软键盘管理类
    public InputMethodManager inputMethodManager;
    public int navigationBarHeight;
    public int keyboardOffset = 0;  // 应被键盘挤起的高度


    public SoftKeyboardHelper(Context context) {

        this.inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Focus must be allowed and taken before showSoftInput, which acts on the focused view.
     */
    public void showKeyboard(View view) {
        view.setFocusableInTouchMode(true);
        view.setFocusable(true);
        view.requestFocus();
        inputMethodManager.showSoftInput(view, 0);
    }

    public void hideKeyboard(View view) {
        // Reverses showKeyboard: focus is dropped, then the keyboard is hidden for the view's
        // window. HIDE_NOT_ALWAYS leaves in place a keyboard that was shown with SHOW_FORCED.
        view.setFocusableInTouchMode(false);
        view.setFocusable(false);
        view.clearFocus();
        inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public interface OnSoftKeyBoardChangeListener {
        /**
         * Receives the keyboard offset above the navigation bar and whether the keyboard is shown.
         * The last argument is the previous offset minus the new one when the offset changes while
         * shown, otherwise 0.
         */
        void onSoftKeyBoardChange(int keyboardHeight, boolean isShow, int deltaY);
    }


}
