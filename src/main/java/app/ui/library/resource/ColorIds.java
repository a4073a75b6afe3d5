package app.ui.library.resource;

import com.dravotec.huixue.pad.R;

public final class ColorIds {
    public static final int c30 = R.color.c30;
}
