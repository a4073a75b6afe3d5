package app.core.common.pay;

import com.dravotec.huixue.pad.R;

public final class ColorRes {
    public static final int c01 = R.color.c01;
}
