package app.core.common.base;

import com.dravotec.huixue.pad.R;

public final class DimenResource {
    public static final int T02 = R.dimen.T02;
}
