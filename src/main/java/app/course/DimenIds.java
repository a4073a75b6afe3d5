package app.course;

import com.dravotec.huixue.pad.R;

public final class DimenIds {
    public static final int T02 = R.dimen.T02;
}
