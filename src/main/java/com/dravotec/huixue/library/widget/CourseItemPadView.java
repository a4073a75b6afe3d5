package com.dravotec.huixue.library.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

public final class CourseItemPadView extends AppCompatImageView {
    public CourseItemPadView(Context context) {
        this(context, null);
    }

    // Keeps a 4:3 aspect ratio based on the measured width
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The size comes from the width spec, or from the measured width when the spec is
        // UNSPECIFIED. 400 gives 400x300.
        int size = View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED
                ? getMeasuredWidth() : View.MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, (size * 3) / 4);
    }

    public CourseItemPadView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
