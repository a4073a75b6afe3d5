package app.course;

import com.dravotec.huixue.pad.R;

public final class DrawableIds {
    public static final int icon_default_avatar = R.drawable.icon_default_avatar;
    public static final int selector_tvbg_choosegradle = R.drawable.selector_tvbg_choosegradle;
    public static final int selector_tvcolor_choosegradle = R.drawable.selector_tvcolor_choosegradle;
    public static final int shape_tvbg_choosedgradle = R.drawable.shape_tvbg_choosedgradle;
    public static final int study_img_empty = R.drawable.study_img_empty;
    public static final int img_lesson_plan_detail_banner_placeholder = R.drawable.img_lesson_plan_detail_banner_placeholder;
    public static final int playback_img_1v1 = R.drawable.playback_img_1v1;
    public static final int playback_img_banke = R.drawable.playback_img_banke;
    public static final int home_icon_clock_gry = R.drawable.home_icon_clock_gry;
    public static final int home_icon_clock_red = R.drawable.home_icon_clock_red;
    public static final int contract_icon_preview_select = R.drawable.contract_icon_preview_select;
    public static final int shape_lesson_type_bg = R.drawable.shape_lesson_type_bg;
    public static final int bg_next_r25 = R.drawable.bg_next_r25;
}
