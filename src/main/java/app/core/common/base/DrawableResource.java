package app.core.common.base;

import com.dravotec.huixue.pad.R;

public final class DrawableResource {
    public static final int shape_hx_class_gray_bg = R.drawable.shape_hx_class_gray_bg;
}
