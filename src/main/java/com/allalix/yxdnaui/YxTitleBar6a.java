/*
 * YxTitleBar6 preset for use over other content: white back icon, transparent background, visible
 * bottom view, and the center area removed.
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
 * 只有左右两个图标 居中为空的布局
 */
public final class YxTitleBar6a extends YxTitleBar6 {
    public YxTitleBar6a(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 设置左边返回按钮
     * 背景色透明
     */
    public YxTitleBar6a(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The white variant of the back icon is used here, unlike the dark selector_back in the
        // other presets.
        getLeftIconView().setImageResource(R.drawable.selector_back_white);
        setBackgroundColor(Color.TRANSPARENT);

        View bottomView = getBottomView();
        Intrinsics.checkExpressionValueIsNotNull(bottomView, "bottomView");
        bottomView.setVisibility(View.VISIBLE);

        ViewGroup centerView = getCenterView();
        Intrinsics.checkExpressionValueIsNotNull(centerView, "centerView");
        // GONE so the center area takes no space, leaving the left and right icons.
        centerView.setVisibility(View.GONE);
    }
}
