package app.ui.ids2;

import com.dravotec.huixue.pad.R;

public final class CalendarDimens {
    public static final int T01 = R.dimen.T01;
    public static final int T08 = R.dimen.T08;
}
