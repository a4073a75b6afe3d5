package app.user;

import com.dravotec.huixue.pad.R;

public final class ColorIds {
    public static final int r25 = R.color.r25;
    public static final int c07 = R.color.c07;
}
