package app.core.common.pay;

import com.dravotec.huixue.pad.R;

public final class LayoutRes {
    public static final int view_payment_channel = R.layout.view_payment_channel;
}
