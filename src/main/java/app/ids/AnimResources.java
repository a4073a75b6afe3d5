/*
 * Holds named integer constants for animations that callers read by name. Across all 43 constants,
 * the values are distinct and consecutive from 2130771968 to 2130772010. They rise in the
 * alphabetical order of the names. So abc_fade_in is the lowest value and pop_show_up is the
 * highest.
 */
package app.ids;

public final class AnimResources {

    /**
     * The pop_ show and hide pairs follow the same alphabetical rule. Hides run 2130772001 to
     * 2130772005 for center, down, left, right and up. Shows run 2130772006 to 2130772010 in the
     * same order.
     */
    public static final int enter = 2130771992;
    public static final int exit = 2130771993;
    public static final int pop_enter = 2130771999;
    public static final int pop_exit = 2130772000;
    public static final int pop_show_up = 2130772010;
    public static final int pop_hide_up = 2130772005;
    public static final int pop_show_down = 2130772007;
    public static final int pop_hide_down = 2130772002;
    public static final int pop_show_left = 2130772008;
    public static final int pop_hide_left = 2130772003;
    public static final int pop_show_right = 2130772009;
    public static final int pop_hide_right = 2130772004;
    public static final int pop_show_center = 2130772006;
    public static final int pop_hide_center = 2130772001;

    public static final int kf_anim_chat_cycle = 2130771994;

    /**
     * Every abc_ name is numbered from 2130771968 to 2130771979. That is the bottom of the range,
     * because abc sorts before every other prefix here.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    public static final int activity_finish_enter = 2130771980;
    public static final int activity_finish_exit = 2130771981;
    public static final int activity_start_enter = 2130771982;
    public static final int activity_start_exit = 2130771983;
    /**
     * These two finals have no initializer, so they are not compile-time constants. Other classes
     * read them at run time rather than copying the values in. Each must be assigned exactly once,
     * in the static block below, or the class will not compile.
     */
    public static final int animation_hide_alpha;
    public static final int animation_show_alpha;
    public static final int design_bottom_sheet_slide_in = 2130771986;
    public static final int design_bottom_sheet_slide_out = 2130771987;
    public static final int design_snackbar_in = 2130771988;
    public static final int design_snackbar_out = 2130771989;
    public static final int dialog_slide_in_bottom = 2130771990;
    public static final int dialog_slide_out_bottom = 2130771991;
    public static final int pickerview_dialog_scale_in = 2130771995;
    public static final int pickerview_dialog_scale_out = 2130771996;
    public static final int pickerview_slide_in_bottom = 2130771997;
    public static final int pickerview_slide_out_bottom = 2130771998;

    static {
        // These follow activity_start_exit at 2130771983 and sit just before
        // design_bottom_sheet_slide_in at 2130771986.
        animation_hide_alpha = 2130771984;
        animation_show_alpha = 2130771985;
    }

}
