/*
 * YxTitleBar6 preset with a transparent background, a visible bottom view, and the center and
 * right areas removed, so the left back icon is the only visible control.
 */
package com.allalix.yxdnaui;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.dialog.listeners.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * 只有左图标 居中为空的布局
 */
public final class YxTitleBar6b extends YxTitleBar6 {
    public YxTitleBar6b(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 设置左边返回按钮
     * 背景色透明
     */
    public YxTitleBar6b(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Uses the dark selector_back, unlike the white icon in the sibling transparent preset.
        getLeftIconView().setImageResource(R.drawable.selector_back);
        setBackgroundColor(Color.TRANSPARENT);

        View bottomView = getBottomView();
        Intrinsics.checkExpressionValueIsNotNull(bottomView, "bottomView");
        bottomView.setVisibility(View.VISIBLE);

        ViewGroup centerView = getCenterView();
        Intrinsics.checkExpressionValueIsNotNull(centerView, "centerView");
        // Hidden with GONE, so neither the center nor the right area reserves space.
        centerView.setVisibility(View.GONE);

        ViewGroup rightView = getRightView();
        Intrinsics.checkExpressionValueIsNotNull(rightView, "rightView");
        // Throws if the base class supplies no right view.
        rightView.setVisibility(View.GONE);
    }
}
