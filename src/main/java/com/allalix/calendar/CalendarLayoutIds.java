package com.allalix.calendar;

import com.dravotec.huixue.pad.R;

public final class CalendarLayoutIds {
    public static final int view_calendar = R.layout.view_calendar;
}
