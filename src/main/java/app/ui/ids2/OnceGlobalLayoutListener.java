/*
 * Runs a callback at the first global layout of a view and then unregisters itself, so the
 * callback fires at most once while it completes normally.
 */
package app.ui.ids2;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function0;

public final class OnceGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final View view;
   public final Function0 callback;

   public void onGlobalLayout() {
      this.callback.invoke();
      // Removal comes after the callback, so if the callback throws, the listener stays registered
      // and runs again on the next layout.
      this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
   }

   public OnceGlobalLayoutListener(View view, Function0 callback) {
      super();
      this.view = view;
      this.callback = callback;
   }
}
