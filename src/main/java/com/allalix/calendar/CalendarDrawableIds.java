package com.allalix.calendar;

import com.dravotec.huixue.pad.R;

public final class CalendarDrawableIds {
    public static final int arrow_down = R.drawable.arrow_down;
    public static final int arrow_up = R.drawable.arrow_up;
    public static final int cour_icon_left = R.drawable.cour_icon_left;
    public static final int cour_icon_right = R.drawable.cour_icon_right;
}
