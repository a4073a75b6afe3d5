package app.base.module.library;

import com.dravotec.huixue.pad.R;

public final class DrawableRes {
    public static final int shape_rect_r25_2dp = R.drawable.shape_rect_r25_2dp;
}
