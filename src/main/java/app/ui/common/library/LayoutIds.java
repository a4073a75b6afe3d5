package app.ui.common.library;

import com.dravotec.huixue.pad.R;

public final class LayoutIds {
    public static final int dialog_picker_options = R.layout.dialog_picker_options;
}
