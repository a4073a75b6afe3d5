/*
 * Custom dialog body that inflates its own layout into itself and is later bound to a Dialog
 * through setDialog. Cancel, dismiss and cancelable settings are forwarded to that Dialog, with
 * Kotlin function listeners wrapped in DialogCancelListener and DialogDismissListener adapters.
 * setDialog must be called before any of these, because getDialog throws while no dialog is set.
 * Child views of the inflated layout are found through a lazily built id cache, which
 * setContentView uses to hide the built-in scroll content and place a caller's view in the
 * container.
 */
package com.allalix.yxdnaui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.dialog.listeners.DialogCancelListener;
import app.dialog.listeners.DialogDismissListener;
import app.dialog.listeners.DialogProvider;
import app.dialog.listeners.R;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CustomDialogView extends LinearLayout implements DialogProvider {
    /**
     * Inflating with attachToRoot true makes the layout's views children of this LinearLayout,
     * which is what getCachedView later searches.
     */
    public CustomDialogView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.dialog_custom, this, true);
    }

    @NonNull
    public Dialog dialog;

    /**
     * A null dialog throws a NullPointerException instead of being stored.
     */
    public final void setDialog(@NonNull Dialog dialog) {
        if (dialog != null) {
            this.dialog = dialog;
        } else {
            Intrinsics.throwNpe();
        }

    }

    /**
     * The Kotlin function is adapted to a DialogInterface.OnCancelListener; calling this before
     * setDialog throws from getDialog.
     */
    public final void setOnCancelListener(@NonNull Function1<? super DialogInterface, Unit> listener) {
        if (listener != null) {
            this.getDialog().setOnCancelListener((DialogInterface.OnCancelListener)(new DialogCancelListener(listener)));
        } else {
            Intrinsics.throwNpe();
        }

    }

    public final void setOnDismissListener(@NonNull Function1<? super DialogInterface, Unit> listener) {
        if (listener != null) {
            this.getDialog().setOnDismissListener((DialogInterface.OnDismissListener)(new DialogDismissListener(listener)));
        } else {
            Intrinsics.throwNpe();
        }

    }

    /**
     * Passing false stops back-press and outside-touch cancellation, so the cancel listener is not
     * reached that way.
     */
    public final void setCancelable(boolean flag) {
        this.getDialog().setCancelable(flag);
    }

    /**
     * View缓存
     */
    public HashMap viewCache;

    /**
     * The map is created on first use and keyed by the boxed id. A null lookup result is stored
     * too, but reads back as null, so that id is searched again on the next call.
     */
    public View getCachedView(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(resId);
        if (view == null) {
            view = this.findViewById(resId);
            this.viewCache.put(resId, view);
        }

        return view;
    }

    @Override
    @NonNull
    public Dialog getDialog() {
        // While setDialog has not run the field is null, the instanceof test fails and an
        // uninitialized-property exception is thrown.
        Dialog instance = this.dialog;
        if (instance instanceof Dialog)
            return instance;

        Intrinsics.throwUninitializedPropertyAccessException("dialog");
        throw null;
    }


    /**
     * Delegates with defStyleAttr 0; this is the constructor LayoutInflater calls when the view is
     * declared in XML.
     */
    public CustomDialogView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * A null view is ignored. Otherwise the built-in scroll content is hidden, and the view is
     * added to the container at full width and wrap-content height.
     */
    public void setContentView(@Nullable View view) {
        if (view != null) {
            ScrollView contentLayout = (ScrollView)this.getCachedView(R.id.contentLayout);
            // Throws if the inflated layout has no contentLayout view.
            Intrinsics.checkExpressionValueIsNotNull(contentLayout, "contentLayout");
            contentLayout.setVisibility(View.GONE);
            ((FrameLayout)this.getCachedView(R.id.container)).addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
