/*
 * YxTitleBar1 preset with a back icon, the c01 background, a visible bottom view and the
 * right-hand area removed. All constructors end in the three-argument one, which applies the
 * preset after the base class has built its views.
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

public final class YxTitleBar1b extends YxTitleBar1 {
    public YxTitleBar1b(@NonNull Context context) {
        this(context, null);
    }

    public YxTitleBar1b(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YxTitleBar1b(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        getLeftIconView().setImageResource(R.drawable.selector_back);
        setBackgroundColor(ContextCompat.getColor(context, R.color.c01));

        View bottomView = getBottomView();
        Intrinsics.checkExpressionValueIsNotNull(bottomView, "bottomView");
        bottomView.setVisibility(View.VISIBLE);

        // GONE rather than INVISIBLE, so the right-hand area takes no space in the bar.
        ViewGroup rightView = getRightView();
        // Throws if the base class supplies no right view.
        Intrinsics.checkExpressionValueIsNotNull(rightView, "rightView");
        rightView.setVisibility(View.GONE);
    }
}
