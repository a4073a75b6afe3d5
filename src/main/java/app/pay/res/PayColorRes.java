package app.pay.res;

import com.dravotec.huixue.pad.R;

public final class PayColorRes {
    public static final int r01 = R.color.r01;
}
