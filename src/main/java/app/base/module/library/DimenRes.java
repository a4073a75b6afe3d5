package app.base.module.library;

import com.dravotec.huixue.pad.R;

public final class DimenRes {
    public static final int T02 = R.dimen.T02;
}
