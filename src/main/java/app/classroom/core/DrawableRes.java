package app.classroom.core;

import app.ids.R;

/** Drawable ids the CC classroom code names through this holder. */
public final class DrawableRes {
    public static final int draw_hide = R.drawable.draw_hide;
    public static final int shape_rect_half_tran_5dp = R.drawable.shape_rect_half_tran_5dp;
}
