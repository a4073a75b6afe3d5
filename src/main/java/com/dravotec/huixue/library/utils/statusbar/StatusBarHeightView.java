/*
 * LinearLayout that can push its content below the system status bar by using the platform status
 * bar height as its top padding. Every constructor runs applyStatusBarPadding, which reads the
 * height from the android "status_bar_height" dimen and the mode from the use_type attribute.
 * setType later switches the mode at runtime: 1 applies the height as top padding, and 0 clears
 * it.
 */
package com.dravotec.huixue.library.utils.statusbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.ui.resource.Styleable;

public class StatusBarHeightView extends LinearLayout {
    /**
     * Pixel height read once at construction; it stays 0 when the resource is missing or the API
     * level is below 19.
     */
    public int statusBarHeight;
    public int useType;

    public StatusBarHeightView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        applyStatusBarPadding(attributeSet);
    }

    public StatusBarHeightView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        applyStatusBarPadding(attributeSet);
    }

    public StatusBarHeightView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr);
        applyStatusBarPadding(attributeSet);
    }

    public final void applyStatusBarPadding(@Nullable AttributeSet attributeSet) {
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Below API 19 the height is forced to 0, so mode 1 adds no visible padding there.
        if (Build.VERSION.SDK_INT >= 19) {
            if (identifier > 0) {
                this.statusBarHeight = getResources().getDimensionPixelSize(identifier);
            }
        } else {
            this.statusBarHeight = 0;
        }
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, Styleable.StatusBarHeightView);
            // A missing attribute defaults to 0, and at construction mode 0 leaves the existing
            // top padding untouched.
            this.useType = obtainStyledAttributes.getInt(Styleable.StatusBarHeightView_use_type, 0);
            obtainStyledAttributes.recycle();
        }
        // Any value other than 1 keeps the padding set by the layout.
        if (this.useType == 1) {
            setPadding(getPaddingLeft(), this.statusBarHeight, getPaddingRight(), getPaddingBottom());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setType(int type) {
        this.useType = type;
        // Unlike construction, mode 0 here actively resets the top padding to 0; values other than
        // 0 and 1 are stored but change no padding.
        if (this.useType == 0) {
            setPadding(getPaddingLeft(), 0, getPaddingRight(), getPaddingBottom());
        } else if (type == 1) {
            setPadding(getPaddingLeft(), this.statusBarHeight, getPaddingRight(), getPaddingBottom());
        }
        postInvalidate();
    }
}
