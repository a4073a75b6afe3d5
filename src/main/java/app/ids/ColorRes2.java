package app.ids;

import com.dravotec.huixue.pad.R;

public final class ColorRes2 {
    public static final int c01 = R.color.c01;
    public static final int c12 = R.color.c12;
    public static final int c13_a50 = R.color.c13_a50;
    public static final int colorPrimary = R.color.colorPrimary;
}
