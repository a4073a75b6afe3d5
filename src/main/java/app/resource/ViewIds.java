/*
 * Defines a flat table of named int constants with no methods and no state; callers only read the
 * fields. Names are sorted in ASCII order, capitals before lowercase, so scrollIndicatorDown and
 * scrollView come before scrollable. The values rise in the same order, so a name's position shows
 * roughly where its number sits. Every value is distinct, so any set of these fields can serve as
 * case labels in one switch. Each field is a compile-time constant, so classes that read them hold
 * copied numbers and must be recompiled after a value here changes.
 */
package app.resource;

/**
 * Marked final, so no subclass can add to or shadow the table; fields are read statically as
 * ViewIds.name. Declaration order has no effect on the values, because each field takes its value
 * from its own literal.
 */
public final class ViewIds {
  /**
   * The capitalised BOTH through VISIBLE are separate constants from the lowercase bottom, none,
   * top and visible further down. Java names are case-sensitive, so TOP is 2131296288 while top is
   * 2131297682, 1394 apart, and the wrong case still compiles but yields the other number.
   */
  public static final int BOTH = 2131296260;
  public static final int BOTTOM = 2131296261;
  public static final int GONE = 2131296273;
  public static final int INVISIBLE = 2131296275;
  public static final int NONE = 2131296279;
  public static final int TOP = 2131296288;
  public static final int VISIBLE = 2131296292;
  /**
   * Lowercase names start here, and values keep rising to 2131297832 at the last field. The
   * numbers are not contiguous, so a value can be computed from a neighbour only inside one run of
   * consecutive values.
   */
  public static final int about_version_code = 2131296295;
  /**
   * action_bar through action_mode_close_button form one unbroken run from 2131296298 to
   * 2131296313; action_text then skips to 2131296315, so no field here holds 2131296314.
   */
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
  public static final int announce = 2131296333;
  public static final int announce_layout = 2131296334;
  public static final int async = 2131296340;
  public static final int audio_rtc_choose = 2131296343;
  public static final int auto = 2131296344;
  public static final int auto_focus = 2131296345;
  public static final int bar_btn_send = 2131296354;
  public static final int bar_edit_text = 2131296355;
  public static final int bar_emotion_btn = 2131296356;
  public static final int bar_image_add_btn = 2131296357;
  public static final int blank_layer = 2131296361;
  public static final int blocking = 2131296362;
  /**
   * This lowercase bottom is 2131296365, which is 104 above BOTTOM at 2131296261.
   */
  public static final int bottom = 2131296365;
  public static final int btn_go = 2131296379;
  public static final int btn_login_live = 2131296381;
  public static final int btn_login_replay = 2131296382;
  public static final int btn_qs_submit = 2131296383;
  public static final int btn_rollcall = 2131296384;
  public static final int btn_submit = 2131296385;
  public static final int buttonPanel = 2131296388;
  public static final int cancel_rtc_apply = 2131296412;
  /**
   * cb_multi_0 to cb_multi_5 are six consecutive values starting at 2131296414, so index k in 0..5
   * maps to 2131296414 + k; k = 3 gives 2131296417, which is cb_multi_3. Index 6 would give
   * 2131296420, which is center, not a seventh entry.
   */
  public static final int cb_multi_0 = 2131296414;
  public static final int cb_multi_1 = 2131296415;
  public static final int cb_multi_2 = 2131296416;
  public static final int cb_multi_3 = 2131296417;
  public static final int cb_multi_4 = 2131296418;
  public static final int cb_multi_5 = 2131296419;
  public static final int center = 2131296420;
  public static final int chat_container = 2131296433;
  public static final int chat_item_layout = 2131296449;
  public static final int checkbox = 2131296492;
  public static final int choose_type_desc = 2131296498;
  public static final int chronometer = 2131296499;
  public static final int close = 2131296512;
  public static final int close_announce = 2131296513;
  public static final int confirm_stop = 2131296522;
  public static final int container = 2131296527;
  public static final int content = 2131296532;
  public static final int contentPanel = 2131296536;
  public static final int content_layer = 2131296543;
  public static final int coordinator = 2131296546;
  public static final int cup_img = 2131296558;
  public static final int custom = 2131296562;
  public static final int customPanel = 2131296563;
  /**
   * decode, decode_failed and decode_succeeded take 2131296566 to 2131296568 in a row. The encode_
   * pair further down takes 2131296616 and 2131296617. All of them are plain ints, like every
   * other field here.
   */
  public static final int decode = 2131296566;
  public static final int decode_failed = 2131296567;
  public static final int decode_succeeded = 2131296568;
  public static final int decor_content_parent = 2131296570;
  public static final int default_activity_button = 2131296571;
  public static final int default_fab_id = 2131296572;
  /**
   * The five design_ names form one run from 2131296574 to 2131296578.
   */
  public static final int design_bottom_sheet = 2131296574;
  public static final int design_menu_item_action_area = 2131296575;
  public static final int design_menu_item_action_area_stub = 2131296576;
  public static final int design_menu_item_text = 2131296577;
  public static final int design_navigation_view = 2131296578;
  public static final int doc_scale_type = 2131296597;
  public static final int edit_query = 2131296608;
  public static final int emotion_button = 2131296612;
  public static final int encode_failed = 2131296616;
  public static final int encode_succeeded = 2131296617;
  public static final int end = 2131296618;
  public static final int estimateStartTime = 2131296630;
  public static final int expand_activities_button = 2131296654;
  public static final int expanded_menu = 2131296655;
  public static final int fab_top = 2131296662;
  public static final int fill = 2131296667;
  public static final int filled = 2131296670;
  public static final int fixed = 2131296674;
  public static final int forever = 2131296679;
  public static final int ghost_view = 2131296696;
  public static final int gridview = 2131296709;
  public static final int group_divider = 2131296711;
  public static final int home = 2131296732;
  public static final int hung_up_rtc = 2131296741;
  public static final int icon = 2131296745;
  public static final int icon_group = 2131296747;
  public static final int id_chat_bottom = 2131296782;
  /**
   * The three id_choose_dialog_ names take 2131296789 to 2131296791 in a row, seven above
   * id_chat_bottom at 2131296782.
   */
  public static final int id_choose_dialog_cancel = 2131296789;
  public static final int id_choose_dialog_line = 2131296790;
  public static final int id_choose_dialog_ok = 2131296791;
  public static final int id_error_layout = 2131296804;
  public static final int id_item_emoji = 2131296806;
  public static final int id_msg_tips = 2131296876;
  public static final int id_popup_window_anim_view = 2131296884;
  public static final int id_popup_window_outside_view = 2131296885;
  public static final int id_popup_window_view = 2131296886;
  /**
   * id_private_chat_back through id_private_user_name are fourteen consecutive values from
   * 2131296887 to 2131296900. id_push_ names then resume at 2131296903, leaving 2131296901 and
   * 2131296902 unheld here.
   */
  public static final int id_private_chat_back = 2131296887;
  public static final int id_private_chat_close = 2131296888;
  public static final int id_private_chat_list = 2131296889;
  public static final int id_private_chat_msg_layout = 2131296890;
  public static final int id_private_chat_title = 2131296891;
  public static final int id_private_chat_top_layout = 2131296892;
  public static final int id_private_chat_user_close = 2131296893;
  public static final int id_private_chat_user_layout = 2131296894;
  public static final int id_private_chat_user_list = 2131296895;
  public static final int id_private_head = 2131296896;
  public static final int id_private_msg = 2131296897;
  public static final int id_private_time = 2131296898;
  public static final int id_private_user_head = 2131296899;
  public static final int id_private_user_name = 2131296900;
  public static final int id_push_chat_emoji = 2131296903;
  public static final int id_push_chat_input = 2131296904;
  public static final int id_push_chat_layout = 2131296905;
  public static final int id_push_chat_send = 2131296906;
  public static final int id_push_emoji_grid = 2131296907;
  public static final int id_qa_input = 2131296908;
  public static final int id_qa_send = 2131296909;
  /**
   * id_try at 2131296987 is followed by image at 2131297029, a jump of 42, the widest step in this
   * part of the table.
   */
  public static final int id_try = 2131296987;
  public static final int image = 2131297029;
  public static final int image_btn = 2131297031;
  public static final int include_emotion_view = 2131297037;
  public static final int info = 2131297040;
  public static final int italic = 2131297046;
  public static final int item_touch_helper_previous_elevation = 2131297058;
  public static final int iv_barrage_control = 2131297063;
  public static final int iv_emotion = 2131297066;
  public static final int iv_lottery_loading = 2131297069;
  public static final int iv_lottery_nav = 2131297070;
  public static final int iv_portrait_live_close = 2131297071;
  public static final int iv_portrait_live_full = 2131297072;
  /**
   * Three indexed runs sit back to back: double_select_sign_0..1 at 2131297073–2131297074,
   * multi_select_sign_0..5 at 2131297075–2131297080 and single_select_sign_0..5 at
   * 2131297081–2131297086. Within a run, index k is that run's _0 value plus k, e.g.
   * single_select_sign_4 = 2131297081 + 4 = 2131297085. Stepping past a run's end lands in the
   * next run: multi_select_sign_0 + 6 is single_select_sign_0.
   */
  public static final int iv_qs_double_select_sign_0 = 2131297073;
  public static final int iv_qs_double_select_sign_1 = 2131297074;
  public static final int iv_qs_multi_select_sign_0 = 2131297075;
  public static final int iv_qs_multi_select_sign_1 = 2131297076;
  public static final int iv_qs_multi_select_sign_2 = 2131297077;
  public static final int iv_qs_multi_select_sign_3 = 2131297078;
  public static final int iv_qs_multi_select_sign_4 = 2131297079;
  public static final int iv_qs_multi_select_sign_5 = 2131297080;
  public static final int iv_qs_single_select_sign_0 = 2131297081;
  public static final int iv_qs_single_select_sign_1 = 2131297082;
  public static final int iv_qs_single_select_sign_2 = 2131297083;
  public static final int iv_qs_single_select_sign_3 = 2131297084;
  public static final int iv_qs_single_select_sign_4 = 2131297085;
  public static final int iv_qs_single_select_sign_5 = 2131297086;
  public static final int labeled = 2131297106;
  public static final int largeLabel = 2131297107;
  public static final int launch_product_query = 2131297109;
  public static final int left = 2131297122;
  /**
   * line1 is 2131297139 and line3 is 2131297141; no field in this class holds 2131297140.
   */
  public static final int line1 = 2131297139;
  public static final int line3 = 2131297141;
  public static final int listMode = 2131297145;
  public static final int list_item = 2131297146;
  public static final int live_video_container = 2131297147;
  public static final int ll_answer = 2131297148;
  public static final int ll_emotion_layout = 2131297153;
  public static final int ll_login_live_root = 2131297156;
  public static final int ll_lottery_lose = 2131297157;
  public static final int ll_lottery_win = 2131297158;
  public static final int ll_point_group = 2131297159;
  public static final int ll_qa_single_layout = 2131297161;
  public static final int ll_qs_checkboxs = 2131297162;
  public static final int ll_replay_login_layout = 2131297163;
  /**
   * The four lll_login_live_ names take 2131297164 to 2131297167. The six lll_login_replay_ names
   * follow at 2131297168 to 2131297173 and add liveid and recordid to the live set's name,
   * password, roomid and uid.
   */
  public static final int lll_login_live_name = 2131297164;
  public static final int lll_login_live_password = 2131297165;
  public static final int lll_login_live_roomid = 2131297166;
  public static final int lll_login_live_uid = 2131297167;
  public static final int lll_login_replay_liveid = 2131297168;
  public static final int lll_login_replay_name = 2131297169;
  public static final int lll_login_replay_password = 2131297170;
  public static final int lll_login_replay_recordid = 2131297171;
  public static final int lll_login_replay_roomid = 2131297172;
  public static final int lll_login_replay_uid = 2131297173;
  /**
   * The four lottery_ names run from 2131297187 to 2131297190, and masked follows at 2131297192.
   */
  public static final int lottery_close = 2131297187;
  public static final int lottery_code = 2131297188;
  public static final int lottery_nav_tips = 2131297189;
  public static final int lottery_winnner_name = 2131297190;
  public static final int masked = 2131297192;
  public static final int message = 2131297196;
  public static final int mini = 2131297211;
  public static final int mtrl_child_content_container = 2131297222;
  public static final int mtrl_internal_children_alpha_tag = 2131297223;
  public static final int multiply = 2131297224;
  public static final int navigation_header_container = 2131297231;
  public static final int network_error = 2131297235;
  /**
   * This lowercase none is 2131297244, distinct from NONE at 2131296279.
   */
  public static final int none = 2131297244;
  public static final int normal = 2131297245;
  public static final int notification_background = 2131297246;
  public static final int notification_main_column = 2131297247;
  public static final int notification_main_column_container = 2131297248;
  public static final int option = 2131297259;
  public static final int option_checkbox = 2131297260;
  /**
   * option_content (2131297262) is declared before option_container (2131297261). This is the one
   * place where declaration order breaks both the name sort and the rising values. Each field
   * takes its value from its own literal, so the order has no effect at run time.
   */
  public static final int option_content = 2131297262;
  public static final int option_container = 2131297261;
  public static final int option_desc = 2131297263;
  public static final int option_radio = 2131297264;
  public static final int other_prize = 2131297285;
  public static final int outline = 2131297289;
  public static final int parallax = 2131297299;
  public static final int parentPanel = 2131297302;
  public static final int parent_matrix = 2131297304;
  /**
   * The four pc_chat_ names form one run from 2131297320 to 2131297323.
   */
  public static final int pc_chat_img = 2131297320;
  public static final int pc_chat_single_msg = 2131297321;
  public static final int pc_chat_single_name = 2131297322;
  public static final int pc_chat_system_broadcast = 2131297323;
  public static final int pin = 2131297330;
  public static final int popuplayout = 2131297334;
  public static final int portrait_live_bottom = 2131297335;
  /**
   * The practice_ and practiceing_ names run without a break from 2131297336 to 2131297341, six
   * values.
   */
  public static final int practice_answer_desc = 2131297336;
  public static final int practice_people_num = 2131297337;
  public static final int practice_result_desc = 2131297338;
  public static final int practice_result_emoji = 2131297339;
  public static final int practiceing_desc = 2131297340;
  public static final int practiceing_over_desc = 2131297341;
  public static final int private_chat_layout = 2131297361;
  public static final int prize_viewer_name = 2131297362;
  public static final int progress_circular = 2131297370;
  public static final int progress_horizontal = 2131297371;
  public static final int qa_separate_line = 2131297376;
  /**
   * qs_close through questionnaire_title are thirteen consecutive values, 2131297377 to
   * 2131297389, and quit and radio continue the run to 2131297391.
   */
  public static final int qs_close = 2131297377;
  public static final int qs_line = 2131297378;
  public static final int qs_select_layout = 2131297379;
  public static final int qs_select_nav = 2131297380;
  public static final int qs_summary_count = 2131297381;
  public static final int qs_summary_layout = 2131297382;
  public static final int qs_summary_list = 2131297383;
  public static final int qs_summary_nav = 2131297384;
  public static final int qs_summary_order = 2131297385;
  public static final int qs_summary_progressBar = 2131297386;
  public static final int qs_vote_people_number = 2131297387;
  public static final int questionnaire_list = 2131297388;
  public static final int questionnaire_title = 2131297389;
  public static final int quit = 2131297390;
  public static final int radio = 2131297391;
  /**
   * rb_double_0..1 are 2131297392 and 2131297393, and rb_multi_0..5 continue at 2131297394 to
   * 2131297399, so rb_multi_k is 2131297394 + k and rb_multi_2 is 2131297396. They share index
   * suffixes with cb_multi_0..5 but not values: cb_multi_2 is 2131296416, 980 lower.
   */
  public static final int rb_double_0 = 2131297392;
  public static final int rb_double_1 = 2131297393;
  public static final int rb_multi_0 = 2131297394;
  public static final int rb_multi_1 = 2131297395;
  public static final int rb_multi_2 = 2131297396;
  public static final int rb_multi_3 = 2131297397;
  public static final int rb_multi_4 = 2131297398;
  public static final int rb_multi_5 = 2131297399;
  public static final int recyclerview_horizontal = 2131297409;
  /**
   * replay_current_time through replay_progressbar are 2131297424 to 2131297427. replay_speed then
   * skips to 2131297429, so no field here holds 2131297428.
   */
  public static final int replay_current_time = 2131297424;
  public static final int replay_duration = 2131297425;
  public static final int replay_play_icon = 2131297426;
  public static final int replay_progressbar = 2131297427;
  public static final int replay_speed = 2131297429;
  public static final int replay_switch = 2131297430;
  public static final int restart_preview = 2131297445;
  public static final int result_layout = 2131297446;
  public static final int return_scan_result = 2131297448;
  public static final int rg_qs_double = 2131297449;
  public static final int rg_qs_multi = 2131297450;
  /**
   * right_summary_progressBar (2131297458) and wrong_summary_progressBar at the very end
   * (2131297832) are 374 apart. Placement follows the name sort, so fields with a shared suffix
   * need not sit together.
   */
  public static final int right = 2131297451;
  public static final int right_icon = 2131297455;
  public static final int right_side = 2131297457;
  public static final int right_summary_progressBar = 2131297458;
  public static final int rl_editbar_bg = 2131297460;
  public static final int rl_lottery_nav = 2131297461;
  public static final int rl_pc_portrait_layout = 2131297464;
  public static final int rl_portrait_live_bottom_layout = 2131297465;
  public static final int rl_portrait_live_top_layout = 2131297466;
  public static final int rl_qa_input_layout = 2131297467;
  /**
   * Three more indexed runs: rl_qs_double_select_0..1 at 2131297468–2131297469,
   * rl_qs_mulit_select_0..5 at 2131297470–2131297475 and rl_qs_single_select_0..5 at
   * 2131297476–2131297481. rl_qs_single_select_k is 2131297476 + k, so k = 5 gives 2131297481.
   * Callers must write rl_qs_mulit_select_ exactly as declared.
   */
  public static final int rl_qs_double_select_0 = 2131297468;
  public static final int rl_qs_double_select_1 = 2131297469;
  public static final int rl_qs_mulit_select_0 = 2131297470;
  public static final int rl_qs_mulit_select_1 = 2131297471;
  public static final int rl_qs_mulit_select_2 = 2131297472;
  public static final int rl_qs_mulit_select_3 = 2131297473;
  public static final int rl_qs_mulit_select_4 = 2131297474;
  public static final int rl_qs_mulit_select_5 = 2131297475;
  public static final int rl_qs_single_select_0 = 2131297476;
  public static final int rl_qs_single_select_1 = 2131297477;
  public static final int rl_qs_single_select_2 = 2131297478;
  public static final int rl_qs_single_select_3 = 2131297479;
  public static final int rl_qs_single_select_4 = 2131297480;
  public static final int rl_qs_single_select_5 = 2131297481;
  public static final int rl_vote = 2131297483;
  public static final int rollcall_end = 2131297484;
  public static final int rollcall_reverse_time = 2131297485;
  /**
   * The six rtc_ names form one run from 2131297492 to 2131297497.
   */
  public static final int rtc_applying = 2131297492;
  public static final int rtc_applying_desc = 2131297493;
  public static final int rtc_choose_layout = 2131297494;
  public static final int rtc_ing = 2131297495;
  public static final int rtc_ing_time = 2131297496;
  public static final int rtc_layout = 2131297497;
  public static final int rv_qa_container = 2131297499;
  public static final int save_image_matrix = 2131297503;
  public static final int save_non_transition_alpha = 2131297504;
  public static final int save_scale_type = 2131297505;
  public static final int screen = 2131297508;
  public static final int scrollIndicatorDown = 2131297511;
  public static final int scrollIndicatorUp = 2131297512;
  public static final int scrollView = 2131297514;
  public static final int scrollable = 2131297515;
  /**
   * search_badge through search_voice_btn are twelve consecutive values, 2131297517 to 2131297528.
   */
  public static final int search_badge = 2131297517;
  public static final int search_bar = 2131297518;
  public static final int search_book_contents_failed = 2131297519;
  public static final int search_book_contents_succeeded = 2131297520;
  public static final int search_button = 2131297521;
  public static final int search_close_btn = 2131297522;
  public static final int search_edit_frame = 2131297523;
  public static final int search_go_btn = 2131297524;
  public static final int search_mag_icon = 2131297525;
  public static final int search_plate = 2131297526;
  public static final int search_src_text = 2131297527;
  public static final int search_voice_btn = 2131297528;
  /**
   * select_count through selected are five consecutive values from 2131297533 to 2131297537.
   */
  public static final int select_count = 2131297533;
  public static final int select_dialog_listview = 2131297534;
  public static final int select_precent = 2131297535;
  public static final int select_proportion = 2131297536;
  public static final int selected = 2131297537;
  public static final int self_prize = 2131297541;
  public static final int self_qa_invisible = 2131297542;
  public static final int shortcut = 2131297552;
  public static final int smallLabel = 2131297558;
  public static final int snackbar_action = 2131297561;
  public static final int snackbar_text = 2131297562;
  public static final int spacer = 2131297568;
  public static final int split = 2131297575;
  public static final int split_action_bar = 2131297576;
  public static final int src_atop = 2131297579;
  public static final int src_in = 2131297580;
  public static final int src_over = 2131297581;
  public static final int start = 2131297583;
  public static final int statis_list = 2131297585;
  public static final int stretch = 2131297596;
  /**
   * The four subject_ names run from 2131297602 to 2131297605, and submenuarrow continues at
   * 2131297606.
   */
  public static final int subject_content = 2131297602;
  public static final int subject_edit = 2131297603;
  public static final int subject_index = 2131297604;
  public static final int subject_type = 2131297605;
  public static final int submenuarrow = 2131297606;
  public static final int submit_area = 2131297608;
  /**
   * svr_local_render and svr_remote_render are adjacent values, 2131297612 and 2131297613.
   */
  public static final int svr_local_render = 2131297612;
  public static final int svr_remote_render = 2131297613;
  public static final int tabMode = 2131297616;
  /**
   * The three tag_ names run from 2131297617 to 2131297619, directly after tabMode at 2131297616.
   */
  public static final int tag_transition_group = 2131297617;
  public static final int tag_unhandled_key_event_manager = 2131297618;
  public static final int tag_unhandled_key_listeners = 2131297619;
  public static final int text = 2131297634;
  public static final int text2 = 2131297635;
  public static final int textSpacerNoButtons = 2131297636;
  public static final int textSpacerNoTitle = 2131297637;
  /**
   * text_input_password_toggle at 2131297640 is separate from the textinput_ run from 2131297644
   * to 2131297646. The underscore sorts after every letter, so the two spellings land apart.
   */
  public static final int text_input_password_toggle = 2131297640;
  public static final int textinput_counter = 2131297644;
  public static final int textinput_error = 2131297645;
  public static final int textinput_helper_text = 2131297646;
  public static final int time = 2131297652;
  public static final int timer = 2131297655;
  public static final int tip = 2131297656;
  public static final int title = 2131297659;
  public static final int titleDividerNoCustom = 2131297662;
  public static final int title_template = 2131297670;
  public static final int top = 2131297682;
  public static final int topPanel = 2131297686;
  public static final int touch_outside = 2131297693;
  /**
   * The five transition_ names run from 2131297698 to 2131297702, and true_flag follows at
   * 2131297703.
   */
  public static final int transition_current_scene = 2131297698;
  public static final int transition_layout_save = 2131297699;
  public static final int transition_position = 2131297700;
  public static final int transition_scene_layoutid_cache = 2131297701;
  public static final int transition_transform = 2131297702;
  public static final int true_flag = 2131297703;
  public static final int tv = 2131297705;
  public static final int tv_intro_title = 2131297717;
  public static final int tv_portrait_live_title = 2131297722;
  /**
   * The _bottom and _top user-count names are adjacent values, 2131297723 and 2131297724, ordered
   * by name rather than by position on screen.
   */
  public static final int tv_portrait_live_user_count_bottom = 2131297723;
  public static final int tv_portrait_live_user_count_top = 2131297724;
  public static final int tv_question = 2131297727;
  public static final int tv_question_name = 2131297728;
  public static final int tv_question_time = 2131297729;
  public static final int tv_user_result = 2131297737;
  public static final int tv_video_no_play_tip = 2131297738;
  public static final int uniform = 2131297780;
  public static final int unlabeled = 2131297781;
  public static final int up = 2131297782;
  public static final int user_head_view = 2131297785;
  public static final int video_doc_switch = 2131297795;
  public static final int video_progressBar = 2131297796;
  /**
   * video_quality_index_0..2 are 2131297797 to 2131297799, and video_source_index_0..2 are
   * 2131297802 to 2131297804, with video_rtc_choose and video_source_audio between them.
   * video_quality_index_0 + 3 gives 2131297800, which is video_rtc_choose, and
   * video_source_index_k is 2131297802 + k only for k in 0..2.
   */
  public static final int video_quality_index_0 = 2131297797;
  public static final int video_quality_index_1 = 2131297798;
  public static final int video_quality_index_2 = 2131297799;
  public static final int video_rtc_choose = 2131297800;
  public static final int video_source_audio = 2131297801;
  public static final int video_source_index_0 = 2131297802;
  public static final int video_source_index_1 = 2131297803;
  public static final int video_source_index_2 = 2131297804;
  public static final int view_offset_helper = 2131297812;
  /**
   * This lowercase visible is 2131297814, which is 1522 above VISIBLE at 2131296292.
   */
  public static final int visible = 2131297814;
  /**
   * The two vp_ names are adjacent values, 2131297816 and 2131297817.
   */
  public static final int vp_complate_emotion_layout = 2131297816;
  public static final int vp_emotionview_layout = 2131297817;
  public static final int webview = 2131297822;
  public static final int wrap_content = 2131297831;
  /**
   * Holds the highest value in the class. Name order and rising values stay in step only while any
   * name that sorts after this one gets a number above 2131297832.
   */
  public static final int wrong_summary_progressBar = 2131297832;
}
