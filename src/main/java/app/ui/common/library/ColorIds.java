package app.ui.common.library;

import com.dravotec.huixue.pad.R;

public final class ColorIds {
    public static final int c03 = R.color.c03;
    public static final int c09 = R.color.c09;
    public static final int r12 = R.color.r12;
}
