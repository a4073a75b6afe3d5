package app.ui.resource;

import com.dravotec.huixue.pad.R;

public final class Styleable {
    public static final int[] StatusBarHeightView = R.styleable.StatusBarHeightView;
    public static final int StatusBarHeightView_use_type = R.styleable.StatusBarHeightView_use_type;
}
