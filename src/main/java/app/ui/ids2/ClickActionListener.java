/*
 * Adapts a Kotlin one-argument function into a View.OnClickListener that passes the clicked view
 * to that function.
 */
package app.ui.ids2;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClickActionListener implements View.OnClickListener {
   public final Function1 clickAction;

   public final void onClick(View view) {
      // The function's result is only checked for null: a null return makes Intrinsics throw, and
      // any other value is discarded.
      Intrinsics.checkExpressionValueIsNotNull(this.clickAction.invoke(view), "invoke(...)");
   }

   public ClickActionListener(Function1 clickAction) {
      super();
      this.clickAction = clickAction;
   }
}
