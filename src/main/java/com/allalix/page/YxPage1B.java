/*
 * Variant of YxPage1 defaulting to its own icon and a no-teacher-yet text; the headIcon and
 * contentText attributes can still replace both.
 */
package com.allalix.page;

import android.content.Context;
import android.util.AttributeSet;

public final class YxPage1B extends YxPage1 {
    @Override
        public   int getImageResourse() {
            return R.drawable.mine_img_wls;
        }

    @Override
    public String getTextStr() {
        return "你还没有老师哦~";
    }

    public YxPage1B(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YxPage1B(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
