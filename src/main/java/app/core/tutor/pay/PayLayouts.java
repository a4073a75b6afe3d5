package app.core.tutor.pay;

import com.dravotec.huixue.pad.R;

public final class PayLayouts {
    public static final int activity_h5_pay = R.layout.activity_h5_pay;
    public static final int activity_payment = R.layout.activity_payment;
}
