package app.core.common.pay;

import com.dravotec.huixue.pad.R;

public final class DrawableRes {
    public static final int mine_icon_selected = R.drawable.mine_icon_selected;
    public static final int mine_icon_unselected = R.drawable.mine_icon_unselected;
    public static final int pay_wx = R.drawable.pay_wx;
    public static final int pay_zfb = R.drawable.pay_zfb;
}
