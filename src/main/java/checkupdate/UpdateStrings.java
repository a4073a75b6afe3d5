/*
 * Fixed table of Android string resource ids held as int constants, for lookups such as
 * Context.getString. Thirteen entries, app_name and twelve checkupdate_ ids, are blank finals set
 * in the static block; all the others are set inline. Values rise strictly down the list, so no
 * two entries share an id. Each value must equal the id of the same resource in the app's
 * generated resource table, or a lookup throws Resources.NotFoundException.
 */
package checkupdate;

/**
 * String resource ids of the update module.
 */
public final class UpdateStrings {
    /**
     * The 39 abc_ entries form one unbroken run, 2131755027 through 2131755065. Nothing here is
     * computed, so a resource inserted into that run would need every later literal renumbered by
     * hand.
     */
    public static final int abc_action_bar_home_description = 2131755027;
    public static final int abc_action_bar_up_description = 2131755028;
    public static final int abc_action_menu_overflow_description = 2131755029;
    public static final int abc_action_mode_done = 2131755030;
    public static final int abc_activity_chooser_view_see_all = 2131755031;
    public static final int abc_activitychooserview_choose_application = 2131755032;
    public static final int abc_capital_off = 2131755033;
    public static final int abc_capital_on = 2131755034;
    public static final int abc_font_family_body_1_material = 2131755035;
    public static final int abc_font_family_body_2_material = 2131755036;
    public static final int abc_font_family_button_material = 2131755037;
    public static final int abc_font_family_caption_material = 2131755038;
    public static final int abc_font_family_display_1_material = 2131755039;
    public static final int abc_font_family_display_2_material = 2131755040;
    public static final int abc_font_family_display_3_material = 2131755041;
    public static final int abc_font_family_display_4_material = 2131755042;
    public static final int abc_font_family_headline_material = 2131755043;
    public static final int abc_font_family_menu_material = 2131755044;
    public static final int abc_font_family_subhead_material = 2131755045;
    public static final int abc_font_family_title_material = 2131755046;
    public static final int abc_menu_alt_shortcut_label = 2131755047;
    public static final int abc_menu_ctrl_shortcut_label = 2131755048;
    public static final int abc_menu_delete_shortcut_label = 2131755049;
    public static final int abc_menu_enter_shortcut_label = 2131755050;
    public static final int abc_menu_function_shortcut_label = 2131755051;
    public static final int abc_menu_meta_shortcut_label = 2131755052;
    public static final int abc_menu_shift_shortcut_label = 2131755053;
    public static final int abc_menu_space_shortcut_label = 2131755054;
    public static final int abc_menu_sym_shortcut_label = 2131755055;
    public static final int abc_prepend_shortcut_label = 2131755056;
    public static final int abc_search_hint = 2131755057;
    public static final int abc_searchview_description_clear = 2131755058;
    public static final int abc_searchview_description_query = 2131755059;
    public static final int abc_searchview_description_search = 2131755060;
    public static final int abc_searchview_description_submit = 2131755061;
    public static final int abc_searchview_description_voice = 2131755062;
    public static final int abc_shareactionprovider_share_with = 2131755063;
    public static final int abc_shareactionprovider_share_with_application = 2131755064;
    public static final int abc_toolbar_collapse_description = 2131755065;
    /**
     * Declared without a value; the static block gives it 2131755070. That makes it not a
     * compile-time constant, so it cannot be a switch case label or an annotation argument, and
     * other classes read it at run time instead of inlining it.
     */
    public static final int app_name;
    public static final int appbar_scrolling_view_behavior = 2131755071;
    public static final int bottom_sheet_behavior = 2131755075;
    public static final int character_counter_content_description = 2131755092;
    public static final int character_counter_pattern = 2131755093;
    /**
     * The checkupdate_ ids run unbroken from 2131755100 (cancel) to 2131755116
     * (write_permission_deny), 17 values. Inline and static-block initializers are mixed within
     * that single sequence.
     */
    public static final int checkupdate_cancel;
    public static final int checkupdate_check_new_version = 2131755101;
    public static final int checkupdate_confirm = 2131755102;
    public static final int checkupdate_download;
    public static final int checkupdate_download_apkname;
    public static final int checkupdate_download_fail;
    public static final int checkupdate_download_fail_retry;
    public static final int checkupdate_download_finish;
    public static final int checkupdate_download_progress;
    public static final int checkupdate_downloading;
    public static final int checkupdate_exit;
    /**
     * Set inline, unlike checkupdate_download_progress just above, so this entry is a compile-time
     * constant while that neighbour is not.
     */
    public static final int checkupdate_progress = 2131755111;
    public static final int checkupdate_retry = 2131755112;
    public static final int checkupdate_tip = 2131755113;
    public static final int checkupdate_title;
    public static final int checkupdate_version_service_runing;
    public static final int checkupdate_write_permission_deny;
    public static final int fab_transformation_scrim_behavior = 2131755180;
    public static final int fab_transformation_sheet_behavior = 2131755181;
    public static final int hide_bottom_view_on_scroll_behavior = 2131755197;
    public static final int msg = 2131755247;
    public static final int mtrl_chip_close_icon_content_description = 2131755253;
    public static final int password_toggle_content_description = 2131755282;
    public static final int path_password_eye = 2131755283;
    public static final int path_password_eye_mask_strike_through = 2131755284;
    public static final int path_password_eye_mask_visible = 2131755285;
    public static final int path_password_strike_through = 2131755286;
    public static final int search_menu_title = 2131755343;
    public static final int status_bar_notification_info_overflow = 2131755384;
    /**
     * Shares its name with ViewIds.title but holds a different value (2131755409 against
     * 2131297659). Statically importing both classes makes an unqualified title ambiguous, and
     * passing one where the other is expected finds nothing.
     */
    public static final int title = 2131755409;

    static {
        app_name = 2131755070;
        checkupdate_cancel = 2131755100;
        checkupdate_download = 2131755103;
        checkupdate_download_apkname = 2131755104;
        checkupdate_download_fail = 2131755105;
        checkupdate_download_fail_retry = 2131755106;
        checkupdate_download_finish = 2131755107;
        checkupdate_download_progress = 2131755108;
        checkupdate_downloading = 2131755109;
        checkupdate_exit = 2131755110;
        checkupdate_title = 2131755114;
        checkupdate_version_service_runing = 2131755115;
        checkupdate_write_permission_deny = 2131755116;
    }
}
