/*
 * YxTitleBar7 preset with a back icon, the c01 background color and a visible bottom view, applied
 * after the base class builds its views.
 */
package com.allalix.yxdnaui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import app.dialog.listeners.R;

import kotlin.jvm.internal.Intrinsics;

public final class YxTitleBar7a extends YxTitleBar7 {

    public YxTitleBar7a(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YxTitleBar7a(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getLeftIconView().setImageResource(R.drawable.selector_back);
        setBackgroundColor(ContextCompat.getColor(context, R.color.c01));

        View bottomView = getBottomView();
        // Throws if the base class supplies no bottom view.
        Intrinsics.checkExpressionValueIsNotNull(bottomView, "bottomView");
        bottomView.setVisibility(View.VISIBLE);
    }
}
