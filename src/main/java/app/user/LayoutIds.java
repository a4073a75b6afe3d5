package app.user;

import com.dravotec.huixue.pad.R;

public final class LayoutIds {
    public static final int fragment_normal_register = R.layout.fragment_normal_register;
}
