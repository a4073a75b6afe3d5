/*
 * Shared no-op focus listener: its single static instance ignores every focus change.
 */
package app.lesson.confirm.listener;

import android.view.View;

public final class EmptyFocusListener implements View.OnFocusChangeListener {
    public static final EmptyFocusListener instance = new EmptyFocusListener();

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
    }
}
