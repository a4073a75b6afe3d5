package app.core.tutor.pay;

import com.dravotec.huixue.pad.R;

public final class PayIds {
    public static final int container = R.id.container;
    public static final int h5PayWeb = R.id.h5PayWeb;
}
