package app.core.common.base;

import com.dravotec.huixue.pad.R;

public final class ColorResource {
    public static final int c22 = R.color.c22;
    public static final int c23 = R.color.c23;
    public static final int c24 = R.color.c24;
    public static final int c26 = R.color.c26;
    public static final int r25 = R.color.r25;
}
