package com.allalix.yxdnaui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.TintTypedArray;
import android.util.AttributeSet;
import android.view.View;

import app.dialog.listeners.R;

/**
 * View that is never drawn and only holds attributes: text, icon and layout id are read from XML
 * once at construction into final fields.
 */
@SuppressWarnings("unused")
public final class TabItem extends View {
    /**
     * Tab text 文本信息
     */
    @Nullable
    public final CharSequence text;

    /**
     * Tab icon
     */
    @Nullable
    public final Drawable icon;

    /**
     * Tab 布局信息
     */
    public final int layoutId;

    public TabItem(@NonNull Context context, @Nullable AttributeSet attrs){
        super(context, attrs);
        // TintTypedArray resolves the icon drawable with tint support; the array must be recycled
        // after reading, as done below.
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(context, attrs,
                R.styleable.TabItem);
        text = a.getText(R.styleable.TabItem_android_text);
        icon = a.getDrawable(R.styleable.TabItem_android_icon);
        // 0 means no layout attribute was given.
        layoutId = a.getResourceId(R.styleable.TabItem_android_layout, 0);
        a.recycle();
    }
}
