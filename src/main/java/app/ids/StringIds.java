/*
 * Maps symbolic names to fixed int identifiers, so other code can name an entry instead of writing
 * a raw number. Most fields get their value in the declaration and are compile-time constants. The
 * fields declared without a value are blank finals that the static initializer at the end of the
 * class fills in. Every value shares the high half 0x7f10, and the values rise strictly in
 * declaration order, so no two fields hold the same number. Nothing here is computed or changed
 * after class initialization, and the JVM runs the static block before any blank field can be
 * read.
 */
package app.ids;

/**
 * Holds only static fields and declares no constructor. Because the class is final it cannot be
 * subclassed, but the implicit public constructor still lets it be instantiated, and an instance
 * carries no state of its own. Callers read the fields as StringIds.name. For every field that has
 * a value in its declaration, javac copies that value into the calling class at compile time, so
 * editing the number here only reaches callers that are recompiled.
 */
public final class StringIds {
  public static final int TODO = 0x7f10000b;

  public static final int abc_action_bar_home_description = 0x7f100013;

  public static final int abc_action_bar_up_description = 0x7f100014;

  public static final int abc_action_menu_overflow_description = 0x7f100015;

  public static final int abc_action_mode_done = 0x7f100016;

  public static final int abc_activity_chooser_view_see_all = 0x7f100017;

  public static final int abc_activitychooserview_choose_application = 0x7f100018;

  public static final int abc_capital_off = 0x7f100019;

  public static final int abc_capital_on = 0x7f10001a;

  public static final int abc_font_family_body_1_material = 0x7f10001b;

  public static final int abc_font_family_body_2_material = 0x7f10001c;

  public static final int abc_font_family_button_material = 0x7f10001d;

  public static final int abc_font_family_caption_material = 0x7f10001e;

  public static final int abc_font_family_display_1_material = 0x7f10001f;

  public static final int abc_font_family_display_2_material = 0x7f100020;

  public static final int abc_font_family_display_3_material = 0x7f100021;

  public static final int abc_font_family_display_4_material = 0x7f100022;

  public static final int abc_font_family_headline_material = 0x7f100023;

  public static final int abc_font_family_menu_material = 0x7f100024;

  public static final int abc_font_family_subhead_material = 0x7f100025;

  public static final int abc_font_family_title_material = 0x7f100026;

  public static final int abc_menu_alt_shortcut_label = 0x7f100027;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f100028;

  public static final int abc_menu_delete_shortcut_label = 0x7f100029;

  public static final int abc_menu_enter_shortcut_label = 0x7f10002a;

  public static final int abc_menu_function_shortcut_label = 0x7f10002b;

  public static final int abc_menu_meta_shortcut_label = 0x7f10002c;

  public static final int abc_menu_shift_shortcut_label = 0x7f10002d;

  public static final int abc_menu_space_shortcut_label = 0x7f10002e;

  public static final int abc_menu_sym_shortcut_label = 0x7f10002f;

  public static final int abc_prepend_shortcut_label = 0x7f100030;

  public static final int abc_search_hint = 0x7f100031;

  public static final int abc_searchview_description_clear = 0x7f100032;

  public static final int abc_searchview_description_query = 0x7f100033;

  public static final int abc_searchview_description_search = 0x7f100034;

  public static final int abc_searchview_description_submit = 0x7f100035;

  public static final int abc_searchview_description_voice = 0x7f100036;

  public static final int abc_shareactionprovider_share_with = 0x7f100037;

  public static final int abc_shareactionprovider_share_with_application = 0x7f100038;

  public static final int abc_toolbar_collapse_description = 0x7f100039;

  public static final int action_settings = 0x7f10003a;

  public static final int add = 0x7f10003b;

  public static final int album_view = 0x7f10003c;

  public static final int all_not_string = 0x7f10003d;

  public static final int app_name = 0x7f10003e;

  public static final int appbar_scrolling_view_behavior = 0x7f10003f;

  public static final int back = 0x7f100040;

  public static final int bit_rate_value_with_unit = 0x7f100041;

  public static final int bitrate_save = 0x7f100042;

  public static final int bottom_sheet_behavior = 0x7f100043;

  public static final int brain_commit = 0x7f100044;

  public static final int brvah_app_name = 0x7f100045;

  public static final int brvah_load_end = 0x7f100046;

  public static final int brvah_load_failed = 0x7f100047;

  public static final int brvah_loading = 0x7f100048;

  public static final int btn_send = 0x7f100049;

  /**
   * The name uses camel case, unlike most of its neighbours. It still fits the ascending order:
   * cameraTest (0x7f10004a) precedes cancel (0x7f10004b) because 'm' sorts before 'n' in "cam"
   * versus "can".
   */
  public static final int cameraTest = 0x7f10004a;

  public static final int cancel = 0x7f10004b;

  /**
   * The values jump here from cancel at 0x7f10004b to 0x7f100053. None of the seven values in
   * between belongs to a field in this class, so the sequence is not contiguous. Code that walks a
   * numeric range, rather than naming fields, would meet numbers that no name here maps to.
   */
  public static final int cancelsend = 0x7f100053;

  public static final int character_counter_content_description = 0x7f100054;

  public static final int character_counter_pattern = 0x7f100055;

  public static final int chat_complaint = 0x7f100056;

  public static final int chat_evaluate = 0x7f100057;

  public static final int chat_file = 0x7f100058;

  public static final int chat_img = 0x7f100059;

  public static final int chat_input_hint = 0x7f10005a;

  public static final int chat_photo = 0x7f10005b;

  public static final int checkupdate_cancel = 0x7f10005c;

  public static final int checkupdate_check_new_version = 0x7f10005d;

  public static final int checkupdate_confirm = 0x7f10005e;

  public static final int checkupdate_download = 0x7f10005f;

  public static final int checkupdate_download_apkname = 0x7f100060;

  public static final int checkupdate_download_fail = 0x7f100061;

  public static final int checkupdate_download_fail_retry = 0x7f100062;

  public static final int checkupdate_download_finish = 0x7f100063;

  public static final int checkupdate_download_progress = 0x7f100064;

  public static final int checkupdate_downloading = 0x7f100065;

  public static final int checkupdate_exit = 0x7f100066;

  public static final int checkupdate_progress = 0x7f100067;

  public static final int checkupdate_retry = 0x7f100068;

  public static final int checkupdate_tip = 0x7f100069;

  public static final int checkupdate_title = 0x7f10006a;

  public static final int checkupdate_version_service_runing = 0x7f10006b;

  public static final int checkupdate_write_permission_deny = 0x7f10006c;

  /**
   * Blank final with no initializer. Its value, 0x7f10006e, is set in the static block below and
   * sits between checkupdate_write_permission_deny (0x7f10006c) and close (0x7f10006f). Because it
   * is not a constant variable, javac does not inline it. Each read goes to the field at run time
   * and first triggers initialization of this class. It also cannot be used as a case label in a
   * switch statement, because case labels need compile-time constants.
   */
  public static final int click_to_retry;

  public static final int close = 0x7f10006f;

  public static final int commit_answer = 0x7f100070;

  public static final int complete = 0x7f100071;

  public static final int contact_im = 0x7f100073;

  public static final int content = 0x7f100074;

  public static final int continue_to_play = 0x7f100075;

  public static final int continuecall = 0x7f100076;

  public static final int course_detail_payable = 0x7f100078;

  public static final int crop__cancel = 0x7f10007b;

  public static final int crop__done = 0x7f10007c;

  public static final int crop__pick_error = 0x7f10007d;

  public static final int crop__saving = 0x7f10007e;

  public static final int crop__wait = 0x7f10007f;

  public static final int device_check_net_quality_G05 = 0x7f100081;

  public static final int device_check_net_quality_R25 = 0x7f100082;

  /**
   * One of a consecutive pair of blank finals that the static block sets to 0x7f100083 and
   * 0x7f100084. Those values fill the slot between device_check_net_quality_R25 (0x7f100082) and
   * doc_item_del (0x7f100085). Both must be assigned exactly once in the static block, or the
   * class fails to compile under Java's definite-assignment rules.
   */
  public static final int dialog_permission_audio_agora_camera;

  /**
   * Assigned 0x7f100084 in the static block, one above its neighbour. Like every blank final here,
   * a read from another class goes through the field instead of an inlined literal.
   */
  public static final int dialog_permission_audio_agora_mic;

  public static final int doc_item_del = 0x7f100085;

  public static final int doc_list_tip = 0x7f100086;

  public static final int downloading = 0x7f100087;

  public static final int doyouneed = 0x7f100088;

  public static final int doyouneedother = 0x7f100089;

  public static final int error_null_cursor = 0x7f10008a;

  public static final int evaluate_succeed = 0x7f10008b;

  /**
   * Another gap: evaluate_succeed ends at 0x7f10008b and this field starts at 0x7f1000ac, leaving
   * thirty-two values between them that belong to no field in this class.
   */
  public static final int fab_transformation_scrim_behavior = 0x7f1000ac;

  public static final int fab_transformation_sheet_behavior = 0x7f1000ad;

  public static final int fd_setting_eyes_protect_mode_toast = 0x7f1000ae;

  public static final int file_name = 0x7f1000af;

  public static final int frame_rate_value_with_unit = 0x7f1000b0;

  public static final int get_free = 0x7f1000b1;

  public static final int good = 0x7f1000b3;

  public static final int good_7moor = 0x7f1000b4;

  public static final int grant_permission = 0x7f1000b7;

  public static final int haddownload = 0x7f1000b8;

  public static final int hello_blank_fragment = 0x7f1000ba;

  public static final int hello_world = 0x7f1000bb;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1000bd;

  /**
   * Blank final set to 0x7f1000be in the static block. That value falls between
   * hide_bottom_view_on_scroll_behavior (0x7f1000bd) and iknow (0x7f1000c1), so the ascending
   * order holds even though the number is not in this declaration.
   */
  public static final int hide_video;

  public static final int iknow = 0x7f1000c1;

  public static final int im_sdk_kf = 0x7f1000c2;

  public static final int image_view = 0x7f1000c3;

  public static final int investigate = 0x7f1000c5;

  public static final int jump = 0x7f1000c6;

  public static final int kick_down_mai_tip = 0x7f1000c9;

  public static final int label_audience = 0x7f1000ca;

  public static final int label_beauty_effect = 0x7f1000cb;

  public static final int label_broadcaster = 0x7f1000cc;

  public static final int label_confirm = 0x7f1000cd;

  public static final int label_contrast = 0x7f1000ce;

  public static final int label_high = 0x7f1000cf;

  public static final int label_lightness = 0x7f1000d0;

  public static final int label_low = 0x7f1000d1;

  public static final int label_normal = 0x7f1000d2;

  public static final int label_redness = 0x7f1000d3;

  public static final int label_settings = 0x7f1000d4;

  public static final int label_smoothness = 0x7f1000d5;

  public static final int label_title_bit_rate = 0x7f1000d6;

  public static final int label_title_frame_rate = 0x7f1000d7;

  public static final int label_title_resolution = 0x7f1000d8;

  public static final int leavemsg = 0x7f1000d9;

  public static final int lecture_doc_prepare = 0x7f1000da;

  public static final int lecture_no_doc_tip = 0x7f1000db;

  public static final int limit_exceeded = 0x7f1000dd;

  /**
   * Blank final assigned 0x7f1000de in the static block, between limit_exceeded (0x7f1000dd) and
   * live_close (0x7f1000df). Switching on it needs if/else, because a switch case label will not
   * accept a field without a compile-time value.
   */
  public static final int live_chat_view_rule;

  public static final int live_close = 0x7f1000df;

  public static final int live_end = 0x7f1000e0;

  /**
   * loginNow (0x7f1000e3) comes before the login_ fields because 'N' (0x4E) sorts before '_'
   * (0x5F). This shows that the ordering follows character codes rather than a case-insensitive
   * comparison.
   */
  public static final int loginNow = 0x7f1000e3;

  /**
   * Starts a run of hint fields in which six are blank finals assigned in the static block
   * (0x7f1000e4, e5, e7, e8, e9, eb). login_t_password_hint (0x7f1000ea) is the only one in the
   * run that is initialised inline. A caller reading these fields mixes an inlined constant with
   * run-time field reads. So after renumbering, only the callers of login_t_password_hint need
   * recompiling to see the change.
   */
  public static final int login_liveid_hint;

  public static final int login_name_hint;

  public static final int login_recordid_hint;

  public static final int login_roomid_hint;

  public static final int login_s_password_hint;

  /**
   * The only field in the surrounding login hint run that is a compile-time constant. Its value
   * 0x7f1000ea sits between login_s_password_hint (0x7f1000e9) and login_uid_hint (0x7f1000eb),
   * both of which are assigned in the static block.
   */
  public static final int login_t_password_hint = 0x7f1000ea;

  public static final int login_uid_hint;

  public static final int logout = 0x7f1000ec;

  public static final int microphoneTest = 0x7f1000ee;

  public static final int msg = 0x7f1000ef;

  public static final int msg_choose_role = 0x7f1000f0;

  public static final int msg_compress_failed = 0x7f1000f1;

  public static final int msg_crop_canceled = 0x7f1000f2;

  public static final int msg_crop_failed = 0x7f1000f3;

  public static final int msg_operation_canceled = 0x7f1000f4;

  public static final int mtrl_chip_close_icon_content_description = 0x7f1000f5;

  public static final int name = 0x7f1000f9;

  public static final int named_ok = 0x7f1000fa;

  public static final int named_time_def = 0x7f1000fb;

  public static final int need = 0x7f1000fc;

  /**
   * netTesting (0x7f1000fd) precedes net_work_error_and_retry (0x7f1000fe) because uppercase 'T'
   * sorts before '_' at the fourth character.
   */
  public static final int netTesting = 0x7f1000fd;

  /**
   * Blank final assigned 0x7f1000fe in the static block, directly after netTesting and before
   * no_class_tip at 0x7f100100.
   */
  public static final int net_work_error_and_retry;

  public static final int no_class_tip = 0x7f100100;

  public static final int nohelp = 0x7f100104;

  public static final int noneed = 0x7f100105;

  public static final int not_satisfaction = 0x7f100107;

  public static final int nothing_evaluate = 0x7f100108;

  public static final int notnetwork = 0x7f100109;

  public static final int notpermession = 0x7f10010a;

  public static final int now_robit = 0x7f10010b;

  /**
   * number02 (0x7f10010c) comes before numbers01 (0x7f10010d), even though its digits are larger.
   * The two names first differ at '0' versus 's', and the digit '0' (0x30) sorts before the letter
   * 's'.
   */
  public static final int number02 = 0x7f10010c;

  public static final int numbers01 = 0x7f10010d;

  public static final int other_writing = 0x7f10010f;

  public static final int page2a_btn_content = 0x7f100110;

  public static final int page2a_content = 0x7f100111;

  public static final int password_toggle_content_description = 0x7f100112;

  public static final int path_password_eye = 0x7f100113;

  public static final int path_password_eye_mask_strike_through = 0x7f100114;

  public static final int path_password_eye_mask_visible = 0x7f100115;

  public static final int path_password_strike_through = 0x7f100116;

  public static final int pay_immediately = 0x7f100117;

  public static final int peer_no_number = 0x7f100119;

  public static final int people_isleave = 0x7f10011a;

  public static final int people_not_online = 0x7f10011b;

  public static final int people_now = 0x7f10011c;

  public static final int permission_denied_albums = 0x7f10011e;

  public static final int permission_denied_images = 0x7f10011f;

  public static final int pickerview_cancel = 0x7f100120;

  public static final int pickerview_day = 0x7f100121;

  public static final int pickerview_hours = 0x7f100122;

  public static final int pickerview_minutes = 0x7f100123;

  public static final int pickerview_month = 0x7f100124;

  public static final int pickerview_seconds = 0x7f100125;

  public static final int pickerview_submit = 0x7f100126;

  public static final int pickerview_year = 0x7f100127;

  /**
   * Blank final assigned 0x7f100128 in the static block, following pickerview_year (0x7f100127).
   * The next declared value is pleaseleavemsg at 0x7f10012b, so two numbers in between are unused
   * here.
   */
  public static final int playback_end;

  public static final int pleaseleavemsg = 0x7f10012b;

  public static final int popup_cancel_txt = 0x7f10012f;

  public static final int popup_ok_txt = 0x7f100130;

  public static final int pref_speakerphone_default = 0x7f100131;

  public static final int pref_speakerphone_dlg = 0x7f100132;

  public static final int pref_speakerphone_key = 0x7f100133;

  public static final int pref_speakerphone_title = 0x7f100134;

  public static final int private_chat_list_tip = 0x7f100136;

  public static final int question_input_hint = 0x7f100137;

  public static final int questionnaire_submit = 0x7f100138;

  public static final int questionnaire_title = 0x7f100139;

  public static final int reading = 0x7f10013a;

  public static final int receivepeopleaction = 0x7f10013c;

  public static final int recorder_normal = 0x7f10013d;

  public static final int recorder_recording = 0x7f10013e;

  public static final int recorder_want_cancel = 0x7f10013f;

  /**
   * Blank final assigned 0x7f100142 in the static block. recorder_want_cancel at 0x7f10013f lies
   * below it and restart_named at 0x7f100146 above it, so gaps surround the value on both sides.
   */
  public static final int replay;

  public static final int restart_named = 0x7f100146;

  public static final int right_answer_tip = 0x7f100148;

  public static final int role_student = 0x7f100149;

  public static final int role_teacher = 0x7f10014a;

  public static final int satisfaction = 0x7f10014b;

  public static final int sdkinitwrong = 0x7f10014d;

  public static final int search_menu_title = 0x7f10014f;

  public static final int seiveceforyou = 0x7f100150;

  public static final int selected = 0x7f100151;

  public static final int self_answer_tip = 0x7f100152;

  public static final int send = 0x7f100153;

  public static final int send_chat = 0x7f100154;

  public static final int send_question = 0x7f100155;

  public static final int send_txt = 0x7f100156;

  public static final int sended = 0x7f100157;

  public static final int sendfiletoobig = 0x7f100158;

  public static final int set_time_tip = 0x7f100159;

  public static final int setting = 0x7f10015a;

  public static final int setting_bitrate = 0x7f10015b;

  public static final int setting_bitrate_240p = 0x7f10015c;

  public static final int setting_bitrate_480p = 0x7f10015d;

  public static final int setting_bitrate_720p = 0x7f10015e;

  public static final int setting_bitrate_higher = 0x7f10015f;

  public static final int setting_bitrate_highest = 0x7f100160;

  public static final int setting_bitrate_lower = 0x7f100161;

  public static final int setting_bitrate_lowest = 0x7f100162;

  public static final int setting_bitrate_medium = 0x7f100163;

  public static final int setting_class_introduce = 0x7f100164;

  public static final int setting_class_name = 0x7f100165;

  public static final int setting_close_mic = 0x7f100166;

  public static final int setting_gag = 0x7f100167;

  public static final int setting_lianmai_auto = 0x7f100168;

  public static final int setting_lianmai_free = 0x7f100169;

  public static final int setting_lianmai_mode = 0x7f10016a;

  public static final int setting_lianmai_named = 0x7f10016b;

  public static final int setting_loop_play = 0x7f10016c;

  public static final int setting_loop_play_time = 0x7f10016d;

  public static final int setting_low_flow = 0x7f10016e;

  public static final int setting_mai = 0x7f10016f;

  public static final int setting_media_audio = 0x7f100170;

  public static final int setting_media_both = 0x7f100171;

  public static final int setting_media_mode = 0x7f100172;

  public static final int setting_sbitrate = 0x7f100173;

  public static final int setting_tbitrate = 0x7f100174;

  public static final int sorryconfigurationiswrong = 0x7f100175;

  public static final int speakerTest = 0x7f100176;

  public static final int start_named_tip = 0x7f100177;

  public static final int status_bar_notification_info_overflow = 0x7f100178;

  public static final int study_coin_rule = 0x7f100179;

  public static final int submit_leavemsg = 0x7f10017b;

  public static final int teacher_gone = 0x7f10017f;

  public static final int thinks = 0x7f100183;

  public static final int thinks_01 = 0x7f100184;

  public static final int thinks_02 = 0x7f100185;

  public static final int tip_compress = 0x7f100186;

  public static final int tip_compress_failed = 0x7f100187;

  public static final int tip_no_camera = 0x7f100188;

  public static final int tip_permission_camera = 0x7f100189;

  public static final int tip_permission_camera_storage = 0x7f10018a;

  public static final int tip_permission_storage = 0x7f10018b;

  public static final int tip_tips = 0x7f10018c;

  public static final int tip_type_not_image = 0x7f10018d;

  public static final int title = 0x7f100191;

  public static final int title_activity_assistant = 0x7f100192;

  public static final int title_activity_doc_img_grid = 0x7f100193;

  public static final int title_activity_named = 0x7f100194;

  public static final int title_activity_named_count = 0x7f100195;

  public static final int title_activity_named_time = 0x7f100196;

  public static final int title_activity_student = 0x7f100197;

  public static final int title_activity_teacher = 0x7f100198;

  public static final int titlename = 0x7f100199;

  public static final int toTest = 0x7f10019b;

  public static final int todo = 0x7f10019c;

  public static final int topeople = 0x7f10019e;

  public static final int topeoplesucceed = 0x7f10019f;

  /**
   * A long run of fields sharing one prefix, with values rising by one from 0x7f1001a0 to
   * 0x7f1001d3 and no gaps. Inserting a field in the middle of this run would require renumbering
   * the later fields or taking a free number that breaks the ascending pattern.
   */
  public static final int umeng_example_home_btn_plus = 0x7f1001a0;

  public static final int umeng_socialize_cancel_btn_str = 0x7f1001a1;

  public static final int umeng_socialize_content_hint = 0x7f1001a2;

  public static final int umeng_socialize_female = 0x7f1001a3;

  public static final int umeng_socialize_mail = 0x7f1001a4;

  public static final int umeng_socialize_male = 0x7f1001a5;

  public static final int umeng_socialize_send_btn_str = 0x7f1001a6;

  public static final int umeng_socialize_share = 0x7f1001a7;

  public static final int umeng_socialize_sharetodouban = 0x7f1001a8;

  public static final int umeng_socialize_sharetolinkin = 0x7f1001a9;

  public static final int umeng_socialize_sharetorenren = 0x7f1001aa;

  public static final int umeng_socialize_sharetosina = 0x7f1001ab;

  public static final int umeng_socialize_sharetotencent = 0x7f1001ac;

  public static final int umeng_socialize_sharetotwitter = 0x7f1001ad;

  public static final int umeng_socialize_sina = 0x7f1001ae;

  public static final int umeng_socialize_sms = 0x7f1001af;

  public static final int umeng_socialize_text_add_custom_platform = 0x7f1001b0;

  public static final int umeng_socialize_text_alipay_key = 0x7f1001b1;

  public static final int umeng_socialize_text_dingding_key = 0x7f1001b2;

  public static final int umeng_socialize_text_douban_key = 0x7f1001b3;

  public static final int umeng_socialize_text_dropbox_key = 0x7f1001b4;

  public static final int umeng_socialize_text_evernote_key = 0x7f1001b5;

  public static final int umeng_socialize_text_facebook_key = 0x7f1001b6;

  public static final int umeng_socialize_text_facebookmessager_key = 0x7f1001b7;

  public static final int umeng_socialize_text_flickr_key = 0x7f1001b8;

  public static final int umeng_socialize_text_foursquare_key = 0x7f1001b9;

  public static final int umeng_socialize_text_googleplus_key = 0x7f1001ba;

  public static final int umeng_socialize_text_instagram_key = 0x7f1001bb;

  public static final int umeng_socialize_text_kakao_key = 0x7f1001bc;

  public static final int umeng_socialize_text_laiwangdynamic_key = 0x7f1001bd;

  public static final int umeng_socialize_text_line_key = 0x7f1001be;

  public static final int umeng_socialize_text_linkedin_key = 0x7f1001bf;

  public static final int umeng_socialize_text_more_key = 0x7f1001c0;

  public static final int umeng_socialize_text_pinterest_key = 0x7f1001c1;

  public static final int umeng_socialize_text_pocket_key = 0x7f1001c2;

  public static final int umeng_socialize_text_qq_key = 0x7f1001c3;

  public static final int umeng_socialize_text_qq_zone_key = 0x7f1001c4;

  public static final int umeng_socialize_text_renren_key = 0x7f1001c5;

  public static final int umeng_socialize_text_sina_key = 0x7f1001c6;

  public static final int umeng_socialize_text_tencent_key = 0x7f1001c7;

  public static final int umeng_socialize_text_tumblr_key = 0x7f1001c8;

  public static final int umeng_socialize_text_twitter_key = 0x7f1001c9;

  public static final int umeng_socialize_text_vkontakte_key = 0x7f1001ca;

  public static final int umeng_socialize_text_waitting_share = 0x7f1001cb;

  public static final int umeng_socialize_text_weixin_circle_key = 0x7f1001cc;

  public static final int umeng_socialize_text_weixin_fav_key = 0x7f1001cd;

  public static final int umeng_socialize_text_weixin_key = 0x7f1001ce;

  public static final int umeng_socialize_text_wenxin_fav = 0x7f1001cf;

  public static final int umeng_socialize_text_whatsapp_key = 0x7f1001d0;

  public static final int umeng_socialize_text_ydnote_key = 0x7f1001d1;

  public static final int umeng_socialize_text_yixin_key = 0x7f1001d2;

  public static final int umeng_socialize_text_yixincircle_key = 0x7f1001d3;

  /**
   * The values resume at 0x7f1001d6 after the run above ended at 0x7f1001d3, leaving two numbers
   * unused here.
   */
  public static final int url_failure = 0x7f1001d6;

  public static final int validate_net_tip = 0x7f1001d7;

  public static final int very_satisfaction = 0x7f1001d8;

  public static final int video_voice_text = 0x7f1001d9;

  public static final int vote_tip = 0x7f1001da;

  public static final int wait_link = 0x7f1001db;

  public static final int warm_prompt = 0x7f1001dc;

  public static final int wifi_error = 0x7f1001dd;

  public static final int writedrown_msg = 0x7f1001df;

  /**
   * The last and highest value in the class, 0x7f1001e1. writedrown_msg at 0x7f1001df sits just
   * below it, so 0x7f1001e0 belongs to no field here.
   */
  public static final int yeshelp = 0x7f1001e1;

  // Assigned at class initialisation, so these are not compile-time constants.
  static {
    // Each blank final declared above gets exactly one assignment here. Leaving one out, or
    // assigning one twice, is a compile error. The block runs once, when the class is first
    // initialised, for example on the first read of any of these fields. Reading only inline
    // constants from another class does not trigger it, because those values were already copied
    // in at compile time. The assignments follow declaration order, and order has no effect here,
    // since no assignment reads another field.
    click_to_retry = 0x7f10006e;
    dialog_permission_audio_agora_camera = 0x7f100083;
    dialog_permission_audio_agora_mic = 0x7f100084;
    hide_video = 0x7f1000be;
    live_chat_view_rule = 0x7f1000de;
    // The login hint values assigned here skip 0x7f1000e6 between login_name_hint and
    // login_recordid_hint. 0x7f1000ea is also absent here, because it belongs to
    // login_t_password_hint, which is initialised inline.
    login_liveid_hint = 0x7f1000e4;
    login_name_hint = 0x7f1000e5;
    login_recordid_hint = 0x7f1000e7;
    login_roomid_hint = 0x7f1000e8;
    login_s_password_hint = 0x7f1000e9;
    login_uid_hint = 0x7f1000eb;
    net_work_error_and_retry = 0x7f1000fe;
    playback_end = 0x7f100128;
    // The final assignment in the block. A new blank final added to the class needs a matching
    // line here, and its value should not already be held by any other field, whether inline or
    // assigned here.
    replay = 0x7f100142;
  }
}
