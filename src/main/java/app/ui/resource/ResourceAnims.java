package app.ui.resource;

import com.dravotec.huixue.pad.R;

public final class ResourceAnims {
    public static final int dialog_slide_in_bottom = R.anim.dialog_slide_in_bottom;
    public static final int dialog_slide_out_bottom = R.anim.dialog_slide_out_bottom;
}
