/*
 * Adapts a Kotlin one-argument function to a click listener: each click checks that the clicked
 * view is not null and then passes it to the function.
 */
package com.dravotec.huixue.library.widget.page;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClickListener implements android.view.View.OnClickListener {

  public final Function1 listener;

  public ClickListener(Function1 listener) {
    this.listener = listener;
  }

  @Override
  public final void onClick(View it) {
    Function1 callback = this.listener;
    Intrinsics.checkExpressionValueIsNotNull(it, "it");
    callback.invoke(it);
  }
}
