/*
 * Base activity that sends window setup, layout inflation and content views through a
 * CodeLessFacade instance. It records itself in ActivityStack from onCreate until onDestroy. On
 * destroy it also dismisses the dialog held by DialogHelper when that dialog's context leads back
 * to this activity. A map caches findViewById results by id.
 */
package com.dravotec.huixue.library.base.mvp;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;

import com.cydedor.codeless.CodeLessFacade;
import com.allalix.base.YxBaseActivity;

import app.mvp.activity.ActivityStack;
import app.ui.dialog.DialogHelper;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class BaseActivity extends YxBaseActivity {
  public final CodeLessFacade codeLessFacade = new CodeLessFacade();

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    codeLessFacade.handleWindow(getWindow());

    ActivityStack.instance.push(this);
  }

  @Override
  public void setSupportActionBar(@Nullable Toolbar toolbar) {
    super.setSupportActionBar(toolbar);
    codeLessFacade.handleWindow(getWindow());
  }

  @Override
  public LayoutInflater getLayoutInflater() {
    return codeLessFacade.wrapInflater(super.getLayoutInflater());
  }

  @Override public void setContentView(int layoutResID) {
    // The facade inflates the layout and the result goes to setContentView(View), so the int
    // overload in the superclass is never reached.
    final View view = codeLessFacade.wrapView(this, layoutResID, null);
    setContentView(view);
  }

  @Override
  public void onDestroy() {
    ActivityStack.instance.remove(this);
    super.onDestroy();
    WeakReference<Dialog> dialogReference = DialogHelper.dialogReference;
    if (dialogReference != null) {
      Dialog deleteDialog = dialogReference.get();
      if (deleteDialog != null) {
        // Walk the dialog's context chain to see whether it belongs to this activity.
        Context context = deleteDialog.getContext();
        boolean ownedByThis;
        // Activities are ContextWrappers, so the chain is unwrapped through getBaseContext until
        // it reaches this activity or a context that is not a wrapper, which is then compared
        // directly.
        while (true) {
          if (context == null || !(context instanceof ContextWrapper)) {
            ownedByThis = this.equals(context);
            break;
          }
          if (context.equals(this)) {
            ownedByThis = true;
            break;
          }
          context = ((ContextWrapper) context).getBaseContext();
        }
        if (!ownedByThis) {
          // A dialog owned by another activity is left open, and its reference in DialogHelper is
          // kept.
          return;
        }
        DialogHelper.dismissDialog(deleteDialog);
      }
    }
    DialogHelper.dialogReference = null;
  }

  public HashMap cachedViews;

  @Override
  public void _$_clearFindViewByIdCache() {
    if (cachedViews != null) {
      cachedViews.clear();
    }
  }

  @Override
  public View _$_findCachedViewById(int i) {
    if (cachedViews == null) {
      cachedViews = new HashMap();
    }
    // Keys are boxed ids. A null lookup result is stored but still reads as a miss, so the next
    // call searches again.
    View view = (View) cachedViews.get(i);
    if (view == null) {
      view = findViewById(i);
      cachedViews.put(i, view);
    }
    return view;
  }
}
