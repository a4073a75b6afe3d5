/*
 * Fixed table of Android view ids held as int constants, for view lookups such as findViewById.
 * Values rise strictly from A_01 to wrap_content, so no two entries are equal, and the order of
 * declaration is also numeric order. Five entries, the four check_update_dialog_download_ ids and
 * contentTv, are blank finals set in the static block, so only those five are not compile-time
 * constants. Each value has to equal the id that the layouts give the view; a value with no
 * matching view makes findViewById return null rather than throw.
 */
package checkupdate;

/**
 * View id constants of the update module.
 */
public final class ViewIds {
    public static final int A_01 = 2131296258;
    public static final int A_02 = 2131296259;
    public static final int B_01 = 2131296262;
    public static final int C_01 = 2131296269;

    /**
     * The action ids from action0 to action_mode_close_button are consecutive, 2131296297 through
     * 2131296313, and then action_text skips to 2131296315. Because of gaps like this, each
     * literal must be copied exactly rather than derived from its neighbour.
     */
    public static final int action0 = 2131296297;
    public static final int action_bar = 2131296298;
    public static final int action_bar_activity_content = 2131296299;
    public static final int action_bar_container = 2131296300;
    public static final int action_bar_root = 2131296301;
    public static final int action_bar_spinner = 2131296302;
    public static final int action_bar_subtitle = 2131296303;
    public static final int action_bar_title = 2131296304;
    public static final int action_container = 2131296305;
    public static final int action_context_bar = 2131296306;
    public static final int action_divider = 2131296307;
    public static final int action_image = 2131296308;
    public static final int action_menu_divider = 2131296309;
    public static final int action_menu_presenter = 2131296310;
    public static final int action_mode_bar = 2131296311;
    public static final int action_mode_bar_stub = 2131296312;
    public static final int action_mode_close_button = 2131296313;
    public static final int action_text = 2131296315;
    public static final int actions = 2131296316;
    public static final int activity_chooser_view_content = 2131296317;
    public static final int add = 2131296322;
    public static final int alertTitle = 2131296324;
    public static final int async = 2131296340;
    public static final int auto = 2131296344;
    public static final int blocking = 2131296362;
    public static final int bottom = 2131296365;
    public static final int buttonPanel = 2131296388;
    /**
     * cancelBtn (2131296404) and cancel_action (2131296409) are distinct ids. Looking up one where
     * the other is meant finds a different view or none.
     */
    public static final int cancelBtn = 2131296404;
    public static final int cancel_action = 2131296409;
    public static final int center = 2131296420;
    /**
     * A blank final that the static block fills with 2131296488. With the three lines below it, it
     * forms the run 2131296488 to 2131296491, just before checkbox at 2131296492. Because they are
     * not constants, these four cannot be switch case labels, so code that branches on them has to
     * use if/else.
     */
    public static final int check_update_dialog_download_current_size_tv;
    public static final int check_update_dialog_download_progress_tv;
    public static final int check_update_dialog_download_progressbar;
    public static final int check_update_dialog_download_total_size_tv;
    public static final int checkbox = 2131296492;
    /**
     * The failed, loading and version dialog ids are consecutive, 2131296493 through 2131296497.
     * They follow checkbox, so checkbox sits between this run and the
     * check_update_dialog_download_ run.
     */
    public static final int checkupdate_failed_dialog_cancel = 2131296493;
    public static final int checkupdate_failed_dialog_retry = 2131296494;
    public static final int checkupdate_loading_dialog_cancel = 2131296495;
    public static final int checkupdate_version_dialog_cancel = 2131296496;
    public static final int checkupdate_version_dialog_commit = 2131296497;
    public static final int chronometer = 2131296499;
    public static final int container = 2131296527;
    public static final int content = 2131296532;
    public static final int contentLayout = 2131296535;
    public static final int contentPanel = 2131296536;
    /**
     * A blank final that the static block sets to 2131296541, which keeps the rising order between
     * contentPanel (2131296536) and coordinator (2131296546). content, contentLayout, contentPanel
     * and contentTv are four different ids.
     */
    public static final int contentTv;
    public static final int coordinator = 2131296546;
    public static final int custom = 2131296562;
    public static final int customPanel = 2131296563;
    public static final int decor_content_parent = 2131296570;
    public static final int default_activity_button = 2131296571;
    public static final int design_bottom_sheet = 2131296574;
    public static final int design_menu_item_action_area = 2131296575;
    public static final int design_menu_item_action_area_stub = 2131296576;
    public static final int design_menu_item_text = 2131296577;
    public static final int design_navigation_view = 2131296578;
    public static final int edit_query = 2131296608;
    public static final int end = 2131296618;
    public static final int end_padder = 2131296619;
    public static final int expand_activities_button = 2131296654;
    public static final int expanded_menu = 2131296655;
    public static final int fill = 2131296667;
    public static final int filled = 2131296670;
    public static final int fixed = 2131296674;
    public static final int forever = 2131296679;
    public static final int ghost_view = 2131296696;
    public static final int gone = 2131296699;
    public static final int group_divider = 2131296711;
    public static final int home = 2131296732;
    public static final int icon = 2131296745;
    public static final int icon_group = 2131296747;
    /**
     * Jumps from icon_group's 2131296747 to 2131297029. The values keep rising and only the
     * spacing changes, so a gap means nothing on its own.
     */
    public static final int image = 2131297029;
    public static final int info = 2131297040;
    public static final int invisible = 2131297044;
    public static final int italic = 2131297046;
    public static final int item_touch_helper_previous_elevation = 2131297058;
    public static final int iv_head = 2131297067;
    public static final int labeled = 2131297106;
    public static final int largeLabel = 2131297107;
    public static final int layout_center = 2131297116;
    public static final int layout_left = 2131297117;
    public static final int layout_right = 2131297118;
    public static final int left = 2131297122;
    public static final int leftTv = 2131297124;
    public static final int line1 = 2131297139;
    public static final int line3 = 2131297141;
    public static final int listMode = 2131297145;
    public static final int list_item = 2131297146;
    public static final int ll_bottom = 2131297149;
    public static final int ll_dialog_bg = 2131297150;
    public static final int ll_dialog_content = 2131297151;
    public static final int ll_dialog_title = 2131297152;
    public static final int ll_head = 2131297155;
    public static final int masked = 2131297192;
    public static final int media_actions = 2131297194;
    public static final int message = 2131297196;
    public static final int middleSpace = 2131297209;
    public static final int mini = 2131297211;
    public static final int mtrl_child_content_container = 2131297222;
    public static final int mtrl_internal_children_alpha_tag = 2131297223;
    public static final int multiply = 2131297224;
    public static final int navigation_header_container = 2131297231;
    public static final int none = 2131297244;
    public static final int normal = 2131297245;
    public static final int notification_background = 2131297246;
    public static final int notification_main_column = 2131297247;
    public static final int notification_main_column_container = 2131297248;
    /**
     * okBtn (2131297253) lies far from cancelBtn (2131296404), so neither id can be reached from
     * the other by a fixed offset.
     */
    public static final int okBtn = 2131297253;
    public static final int outline = 2131297289;
    public static final int packed = 2131297296;
    public static final int parallax = 2131297299;
    public static final int parent = 2131297300;
    public static final int parentPanel = 2131297302;
    public static final int parent_matrix = 2131297304;
    public static final int pb = 2131297319;
    public static final int percent = 2131297324;
    public static final int pin = 2131297330;
    public static final int progress_circular = 2131297370;
    public static final int progress_horizontal = 2131297371;
    public static final int radio = 2131297391;
    public static final int right = 2131297451;
    public static final int rightTv = 2131297454;
    public static final int right_icon = 2131297455;
    public static final int right_side = 2131297457;
    public static final int rootView = 2131297490;
    public static final int save_image_matrix = 2131297503;
    public static final int save_non_transition_alpha = 2131297504;
    public static final int save_scale_type = 2131297505;
    public static final int screen = 2131297508;
    public static final int scrollIndicatorDown = 2131297511;
    public static final int scrollIndicatorUp = 2131297512;
    public static final int scrollView = 2131297514;
    public static final int scrollable = 2131297515;
    /**
     * The search_ ids span 2131297517 to 2131297528. search_button skips from search_bar's
     * 2131297518 to 2131297521, so the run is not contiguous.
     */
    public static final int search_badge = 2131297517;
    public static final int search_bar = 2131297518;
    public static final int search_button = 2131297521;
    public static final int search_close_btn = 2131297522;
    public static final int search_edit_frame = 2131297523;
    public static final int search_go_btn = 2131297524;
    public static final int search_mag_icon = 2131297525;
    public static final int search_plate = 2131297526;
    public static final int search_src_text = 2131297527;
    public static final int search_voice_btn = 2131297528;
    public static final int select_dialog_listview = 2131297534;
    public static final int selected = 2131297537;
    public static final int shortcut = 2131297552;
    public static final int smallLabel = 2131297558;
    public static final int snackbar_action = 2131297561;
    public static final int snackbar_text = 2131297562;
    public static final int spacer = 2131297568;
    public static final int split_action_bar = 2131297576;
    public static final int spread = 2131297577;
    public static final int spread_inside = 2131297578;
    public static final int src_atop = 2131297579;
    public static final int src_in = 2131297580;
    public static final int src_over = 2131297581;
    public static final int start = 2131297583;
    public static final int status_bar_latest_event_content = 2131297588;
    public static final int stretch = 2131297596;
    public static final int submenuarrow = 2131297606;
    public static final int submit_area = 2131297608;
    public static final int tabMode = 2131297616;
    public static final int tag_transition_group = 2131297617;
    public static final int tag_unhandled_key_event_manager = 2131297618;
    public static final int tag_unhandled_key_listeners = 2131297619;
    public static final int text = 2131297634;
    public static final int text2 = 2131297635;
    public static final int textSpacerNoButtons = 2131297636;
    public static final int textSpacerNoTitle = 2131297637;
    public static final int text_input_password_toggle = 2131297640;
    public static final int textinput_counter = 2131297644;
    public static final int textinput_error = 2131297645;
    public static final int textinput_helper_text = 2131297646;
    public static final int time = 2131297652;
    /**
     * The view id title is 2131297659, while UpdateStrings.title is 2131755409. Qualify the name
     * by class when both classes are in scope, because a view lookup with the string id finds
     * nothing.
     */
    public static final int title = 2131297659;
    public static final int titleDividerNoCustom = 2131297662;
    public static final int titleRightIv = 2131297665;
    public static final int titleTv = 2131297666;
    public static final int title_template = 2131297670;
    public static final int top = 2131297682;
    public static final int topPanel = 2131297686;
    public static final int touch_outside = 2131297693;
    public static final int transition_current_scene = 2131297698;
    public static final int transition_layout_save = 2131297699;
    public static final int transition_position = 2131297700;
    public static final int transition_scene_layoutid_cache = 2131297701;
    public static final int transition_transform = 2131297702;
    /**
     * The tv_ ids are spread between 2131297708 and 2131297732 with uneven gaps, for example
     * tv_content at 2131297710 and tv_dialog_message_title at 2131297713.
     */
    public static final int tv_btn = 2131297708;
    public static final int tv_content = 2131297710;
    public static final int tv_dialog_message_title = 2131297713;
    public static final int tv_msg = 2131297719;
    public static final int tv_progress = 2131297725;
    public static final int tv_tip = 2131297731;
    public static final int tv_title = 2131297732;
    /**
     * The 23 type_1_ ids are consecutive, 2131297740 through 2131297762, in the order listed.
     */
    public static final int type_1_a = 2131297740;
    public static final int type_1_ab = 2131297741;
    public static final int type_1_b = 2131297742;
    public static final int type_1_c = 2131297743;
    public static final int type_1_ct = 2131297744;
    public static final int type_1_d = 2131297745;
    public static final int type_1_de = 2131297746;
    public static final int type_1_e = 2131297747;
    public static final int type_1_f = 2131297748;
    public static final int type_1_fp = 2131297749;
    public static final int type_1_g = 2131297750;
    public static final int type_1_h = 2131297751;
    public static final int type_1_hn = 2131297752;
    public static final int type_1_k = 2131297753;
    public static final int type_1_km = 2131297754;
    public static final int type_1_m = 2131297755;
    public static final int type_1_n = 2131297756;
    public static final int type_1_o = 2131297757;
    public static final int type_1_oq = 2131297758;
    public static final int type_1_p = 2131297759;
    public static final int type_1_q = 2131297760;
    public static final int type_1_t = 2131297761;
    public static final int type_1_v = 2131297762;
    /**
     * uniform, unlabeled and up are consecutive at 2131297780 through 2131297782.
     */
    public static final int uniform = 2131297780;
    public static final int unlabeled = 2131297781;
    public static final int up = 2131297782;
    public static final int view_bottom = 2131297810;
    public static final int view_offset_helper = 2131297812;
    public static final int visible = 2131297814;
    public static final int wrap = 2131297830;
    /**
     * The highest value in the table. Any id added at this end must exceed 2131297831 to keep the
     * ascending order.
     */
    public static final int wrap_content = 2131297831;

    static {
        check_update_dialog_download_current_size_tv = 2131296488;
        check_update_dialog_download_progress_tv = 2131296489;
        check_update_dialog_download_progressbar = 2131296490;
        check_update_dialog_download_total_size_tv = 2131296491;
        contentTv = 2131296541;
    }
}
