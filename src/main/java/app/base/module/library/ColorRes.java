package app.base.module.library;

import com.dravotec.huixue.pad.R;

public final class ColorRes {
    public static final int c01 = R.color.c01;
}
