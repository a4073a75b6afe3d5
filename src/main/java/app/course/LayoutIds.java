package app.course;

import com.dravotec.huixue.pad.R;

public final class LayoutIds {
    public static final int fragment_home_study = R.layout.fragment_home_study;
    public static final int item_home_study = R.layout.item_home_study;
}
