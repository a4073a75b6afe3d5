package app.user;

import com.dravotec.huixue.pad.R;

public final class DrawableIds {
    public static final int icon_privacy_check = R.drawable.icon_privacy_check;
    public static final int icon_privacy_uncheck = R.drawable.icon_privacy_uncheck;
}
