package app.course;

import com.dravotec.huixue.pad.R;

public final class ColorIds {
    public static final int c01 = R.color.c01;
    public static final int r25 = R.color.r25;
    public static final int r30 = R.color.r30;
    public static final int c04 = R.color.c04;
    public static final int c24 = R.color.c24;
    public static final int transparent = R.color.transparent;
}
