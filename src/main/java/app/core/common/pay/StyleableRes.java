package app.core.common.pay;

import com.dravotec.huixue.pad.R;

public final class StyleableRes {
    public static final int[] PaymentChannelView = R.styleable.PaymentChannelView;
    public static final int PaymentChannelView_pcv_payment_channel_selected = R.styleable.PaymentChannelView_pcv_payment_channel_selected;
    public static final int PaymentChannelView_pcv_payment_channel_type = R.styleable.PaymentChannelView_pcv_payment_channel_type;
}
