package app.ui.library.resource;

import com.dravotec.huixue.pad.R;

public final class LayoutIds {
    public static final int view_mine_item_bar = R.layout.view_mine_item_bar;
    public static final int view_page_1a = R.layout.view_page_1a;
    public static final int view_page_1a1 = R.layout.view_page_1a1;
    public static final int view_page_1b = R.layout.view_page_1b;
    public static final int view_page_2a = R.layout.view_page_2a;
}
