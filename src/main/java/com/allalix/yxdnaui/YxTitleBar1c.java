/*
 * YxTitleBar1 preset with a back icon set on the left icon view, the c01 background, a visible
 * bottom view and the whole left area hidden. It also overrides the title-bold accessors with its
 * own flag.
 */
package com.allalix.yxdnaui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.dialog.listeners.R;

import kotlin.jvm.internal.Intrinsics;

public final class YxTitleBar1c extends YxTitleBar1 {

    public YxTitleBar1c(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YxTitleBar1c(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        getLeftIconView().setImageResource(R.drawable.selector_back);
        setBackgroundColor(ContextCompat.getColor(context, R.color.c01));

        View bottomView = getBottomView();
        Intrinsics.checkExpressionValueIsNotNull(bottomView, "bottomView");
        bottomView.setVisibility(View.VISIBLE);

        ViewGroup leftView = getLeftView();
        Intrinsics.checkExpressionValueIsNotNull(leftView, "leftView");
        // GONE removes the left area from layout, so the back icon set above is not shown.
        leftView.setVisibility(View.GONE);
    }

    /**
     * Defaults to false; the overridden accessors below read and write only this field.
     */
    public boolean titleBold;

    @Override
    public boolean isTitleBold() {
        return titleBold;
    }

    @Override
    public void setTitleBold(boolean bold) {
        titleBold = bold;
    }
}
