/*
 * Variant of YxPage1 that keeps the base icon and defaults to a no-messages-yet text; the headIcon
 * and contentText attributes can still replace both.
 */
package com.allalix.page;

import android.content.Context;
import android.util.AttributeSet;

public final class YxPage1A extends YxPage1 {
    @Override
        public   int getImageResourse() {
            return R.drawable.mes_img_wxx;
        }

    @Override
    public String getTextStr() {
        return "你还没有消息哦";
    }

    public YxPage1A(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YxPage1A(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
