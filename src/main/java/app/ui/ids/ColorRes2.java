package app.ui.ids;

import com.dravotec.huixue.pad.R;

public final class ColorRes2 {
    public static final int c01 = R.color.c01;
    public static final int r25 = R.color.r25;
}
