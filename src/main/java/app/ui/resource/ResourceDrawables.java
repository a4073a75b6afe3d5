package app.ui.resource;

import com.dravotec.huixue.pad.R;

public final class ResourceDrawables {
    public static final int log_delete_icon = R.drawable.log_delete_icon;
}
