/*
 * Variant of YxPage1 defaulting to its own icon and a no-homework-yet text; the headIcon and
 * contentText attributes can still replace both.
 */
package com.allalix.page;

import android.content.Context;
import android.util.AttributeSet;

public final class YxPage1C extends YxPage1 {
    @Override
        public  int getImageResourse() {
            return R.drawable.review_img_zy;
        }

    @Override
    public String getTextStr() {
        return "暂无作业";
    }

    public YxPage1C(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YxPage1C(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
