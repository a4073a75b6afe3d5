package app.core.tutor.pay;

import com.dravotec.huixue.pad.R;

public final class PayColors {
    public static final int c01 = R.color.c01;
}
