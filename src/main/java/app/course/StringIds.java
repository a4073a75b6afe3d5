/*
 * Maps names to fixed int string resource ids so that other code can refer to a string by field
 * rather than by a bare number. Every id shares the upper half 0x7f10. The lower half rises
 * strictly as the fields go down the list, and the list runs in character-code order of the names.
 * Most fields get their value in the declaration and are compile-time constants. Seven are blank
 * finals that only the static initializer at the end assigns, so callers read those from this
 * class at run time instead of having them copied in at compile time.
 */
package app.course;

// String resource ids.
public final class StringIds {
  /**
   * Capitalised names come first because uppercase letters have lower character codes than
   * lowercase ones. From here the ids run one apart with no gaps, from 0x7f100000 up to 0x7f10003a
   * on action_settings. Because these initializers are constant expressions, javac copies each
   * value into any class that reads the field, so a changed value reaches callers only after they
   * are recompiled.
   */
  public static final int ChuEr = 0x7f100000;
  public static final int ChuSan = 0x7f100001;
  public static final int ChuYi = 0x7f100002;
  public static final int ChuZhong = 0x7f100003;
  public static final int GaoEr = 0x7f100004;
  public static final int GaoSan = 0x7f100005;
  public static final int GaoYi = 0x7f100006;
  public static final int GaoZhong = 0x7f100007;
  public static final int IWantToSay = 0x7f100008;
  public static final int RMB = 0x7f100009;
  public static final int SetGradle = 0x7f10000a;
  public static final int TODO = 0x7f10000b;
  public static final int XiaoEr = 0x7f10000c;
  public static final int XiaoLiu = 0x7f10000d;
  public static final int XiaoSan = 0x7f10000e;
  public static final int XiaoSi = 0x7f10000f;
  public static final int XiaoWu = 0x7f100010;
  public static final int XiaoXue = 0x7f100011;
  public static final int XiaoYi = 0x7f100012;
  /**
   * The abc_ run continues the one-step sequence straight after XiaoYi: XiaoYi is 0x7f100012 and
   * the first abc_ entry is 0x7f100013. Each value is written out literally rather than derived
   * from its position, so adding a field here does not renumber the fields below it.
   */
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
  /**
   * The sequence first skips here: action_settings is 0x7f10003a and all_not_string is 0x7f10003d,
   * so 0x7f10003b and 0x7f10003c belong to no field in this class. Code must not assume that one
   * field's id plus one is the next field's id.
   */
  public static final int all_not_string = 0x7f10003d;
  public static final int app_name = 0x7f10003e;
  public static final int appbar_scrolling_view_behavior = 0x7f10003f;
  public static final int back = 0x7f100040;
  public static final int bottom_sheet_behavior = 0x7f100043;
  public static final int brvah_app_name = 0x7f100045;
  public static final int brvah_load_end = 0x7f100046;
  public static final int brvah_load_failed = 0x7f100047;
  public static final int brvah_loading = 0x7f100048;
  public static final int cameraTest = 0x7f10004a;
  public static final int cancel = 0x7f10004b;
  public static final int cancelsend = 0x7f100053;
  public static final int character_counter_content_description = 0x7f100054;
  public static final int character_counter_pattern = 0x7f100055;
  public static final int chat_complaint = 0x7f100056;
  public static final int chat_evaluate = 0x7f100057;
  public static final int chat_file = 0x7f100058;
  public static final int chat_img = 0x7f100059;
  public static final int chat_photo = 0x7f10005b;
  /**
   * The checkupdate_ fields run one apart from 0x7f10005c to 0x7f10006c, 17 ids for 17 fields,
   * with their names again in character-code order; for example, download_fail comes before
   * download_fail_retry, which comes before download_finish.
   */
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
  public static final int close = 0x7f10006f;
  public static final int complete = 0x7f100071;
  public static final int conentComment = 0x7f100072;
  public static final int contact_im = 0x7f100073;
  public static final int content = 0x7f100074;
  public static final int continuecall = 0x7f100076;
  public static final int course_detail = 0x7f100077;
  public static final int course_detail_payable = 0x7f100078;
  /**
   * This is a blank final with no initializer, so Java requires the static initializer below to
   * assign it exactly once; there it gets 0x7f100079. Because it is not a constant variable, it
   * cannot be a switch case label or an annotation value, whereas course_detail_payable just above
   * can be both. Its value is read from this class at run time rather than inlined.
   */
  public static final int course_introduction;
  /**
   * Also blank, and set to 0x7f10007a in the static block. That places it directly after
   * course_introduction in the id order, even though its value is not written on this line.
   */
  public static final int course_outline;
  /**
   * The ids jump from 0x7f10007a on course_outline to 0x7f100081 here, another place where
   * neighbouring fields do not hold neighbouring ids.
   */
  public static final int device_check_net_quality_G05 = 0x7f100081;
  public static final int device_check_net_quality_R25 = 0x7f100082;
  public static final int dialog_permission_audio_agora_camera = 0x7f100083;
  public static final int dialog_permission_audio_agora_mic = 0x7f100084;
  public static final int downloading = 0x7f100087;
  public static final int doyouneed = 0x7f100088;
  public static final int doyouneedother = 0x7f100089;
  public static final int evaluate_succeed = 0x7f10008b;
  /**
   * The exo_ fields run one apart with no gaps, from 0x7f10008c to 0x7f1000ab on
   * exo_track_unknown: 32 ids for 32 fields.
   */
  public static final int exo_controls_fastforward_description = 0x7f10008c;
  public static final int exo_controls_fullscreen_description = 0x7f10008d;
  public static final int exo_controls_next_description = 0x7f10008e;
  public static final int exo_controls_pause_description = 0x7f10008f;
  public static final int exo_controls_play_description = 0x7f100090;
  public static final int exo_controls_previous_description = 0x7f100091;
  public static final int exo_controls_repeat_all_description = 0x7f100092;
  public static final int exo_controls_repeat_off_description = 0x7f100093;
  public static final int exo_controls_repeat_one_description = 0x7f100094;
  public static final int exo_controls_rewind_description = 0x7f100095;
  public static final int exo_controls_shuffle_description = 0x7f100096;
  public static final int exo_controls_stop_description = 0x7f100097;
  public static final int exo_download_completed = 0x7f100098;
  public static final int exo_download_description = 0x7f100099;
  public static final int exo_download_downloading = 0x7f10009a;
  public static final int exo_download_failed = 0x7f10009b;
  public static final int exo_download_notification_channel_name = 0x7f10009c;
  public static final int exo_download_removing = 0x7f10009d;
  public static final int exo_item_list = 0x7f10009e;
  public static final int exo_track_bitrate = 0x7f10009f;
  public static final int exo_track_mono = 0x7f1000a0;
  public static final int exo_track_resolution = 0x7f1000a1;
  public static final int exo_track_selection_auto = 0x7f1000a2;
  public static final int exo_track_selection_none = 0x7f1000a3;
  public static final int exo_track_selection_title_audio = 0x7f1000a4;
  public static final int exo_track_selection_title_text = 0x7f1000a5;
  public static final int exo_track_selection_title_video = 0x7f1000a6;
  public static final int exo_track_stereo = 0x7f1000a7;
  public static final int exo_track_surround = 0x7f1000a8;
  public static final int exo_track_surround_5_point_1 = 0x7f1000a9;
  public static final int exo_track_surround_7_point_1 = 0x7f1000aa;
  public static final int exo_track_unknown = 0x7f1000ab;
  public static final int fab_transformation_scrim_behavior = 0x7f1000ac;
  public static final int fab_transformation_sheet_behavior = 0x7f1000ad;
  public static final int fd_setting_eyes_protect_mode_toast = 0x7f1000ae;
  public static final int file_name = 0x7f1000af;
  /**
   * Left blank here and given 0x7f1000b1 in the static block, which places it between file_name at
   * 0x7f1000af and good at 0x7f1000b3. Like the other blank finals, it works in ordinary
   * expressions but not as a switch case label.
   */
  public static final int get_free;
  public static final int good = 0x7f1000b3;
  public static final int good_7moor = 0x7f1000b4;
  public static final int gotoToday = 0x7f1000b5;
  public static final int haddownload = 0x7f1000b8;
  public static final int hello_world = 0x7f1000bb;
  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1000bd;
  public static final int historylesson = 0x7f1000bf;
  public static final int iknow = 0x7f1000c1;
  public static final int im_sdk_kf = 0x7f1000c2;
  public static final int investigate = 0x7f1000c5;
  public static final int jump = 0x7f1000c6;
  public static final int jump_ad = 0x7f1000c7;
  public static final int leavemsg = 0x7f1000d9;
  public static final int lessonTime = 0x7f1000dc;
  public static final int loadingText = 0x7f1000e1;
  public static final int loginNow = 0x7f1000e3;
  public static final int logout = 0x7f1000ec;
  public static final int lspy = 0x7f1000ed;
  public static final int microphoneTest = 0x7f1000ee;
  public static final int msg = 0x7f1000ef;
  public static final int mtrl_chip_close_icon_content_description = 0x7f1000f5;
  public static final int myComment = 0x7f1000f6;
  public static final int myLesson = 0x7f1000f8;
  public static final int name = 0x7f1000f9;
  public static final int need = 0x7f1000fc;
  public static final int netTesting = 0x7f1000fd;
  public static final int noHistory = 0x7f1000ff;
  public static final int no_net = 0x7f100101;
  /**
   * Assigned 0x7f100102 in the static block, between no_net at 0x7f100101 and no_url at
   * 0x7f100103. The underscore's character code lies above capital H and below lowercase h, which
   * is why these underscore names fall after noHistory and before nohelp.
   */
  public static final int no_net_work_tip;
  public static final int no_url = 0x7f100103;
  public static final int nohelp = 0x7f100104;
  public static final int noneed = 0x7f100105;
  public static final int not_satisfaction = 0x7f100107;
  public static final int nothing_evaluate = 0x7f100108;
  public static final int notnetwork = 0x7f100109;
  public static final int notpermession = 0x7f10010a;
  public static final int now_robit = 0x7f10010b;
  /**
   * number02 comes before numbers01 because names are compared one character at a time, and the
   * digit 0 sorts below the letter s. That gives 0x7f10010c and 0x7f10010d.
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
  /**
   * Set to 0x7f100117 in the static block, which puts it between path_password_strike_through at
   * 0x7f100116 and peer_no_number at 0x7f100119.
   */
  public static final int pay_immediately;
  public static final int peer_no_number = 0x7f100119;
  public static final int people_isleave = 0x7f10011a;
  public static final int people_not_online = 0x7f10011b;
  public static final int people_now = 0x7f10011c;
  /**
   * The pickerview_ fields run one apart, from 0x7f100120 to 0x7f100127: eight ids for eight
   * fields.
   */
  public static final int pickerview_cancel = 0x7f100120;
  public static final int pickerview_day = 0x7f100121;
  public static final int pickerview_hours = 0x7f100122;
  public static final int pickerview_minutes = 0x7f100123;
  public static final int pickerview_month = 0x7f100124;
  public static final int pickerview_seconds = 0x7f100125;
  public static final int pickerview_submit = 0x7f100126;
  public static final int pickerview_year = 0x7f100127;
  public static final int please_input_course_name = 0x7f10012a;
  public static final int pleaseleavemsg = 0x7f10012b;
  public static final int reading = 0x7f10013a;
  public static final int receivepeopleaction = 0x7f10013c;
  public static final int recorder_normal = 0x7f10013d;
  public static final int recorder_recording = 0x7f10013e;
  public static final int recorder_want_cancel = 0x7f10013f;
  public static final int replay = 0x7f100142;
  public static final int reportContent = 0x7f100143;
  public static final int reportTeacher = 0x7f100144;
  public static final int reported = 0x7f100145;
  public static final int returnToMain = 0x7f100147;
  public static final int satisfaction = 0x7f10014b;
  public static final int sayToTeacher = 0x7f10014c;
  public static final int sdkinitwrong = 0x7f10014d;
  public static final int searchHistory = 0x7f10014e;
  public static final int search_menu_title = 0x7f10014f;
  public static final int seiveceforyou = 0x7f100150;
  public static final int send = 0x7f100153;
  public static final int sended = 0x7f100157;
  public static final int sendfiletoobig = 0x7f100158;
  public static final int setting = 0x7f10015a;
  public static final int sorryconfigurationiswrong = 0x7f100175;
  public static final int speakerTest = 0x7f100176;
  public static final int status_bar_notification_info_overflow = 0x7f100178;
  public static final int study_coin_rule = 0x7f100179;
  public static final int submitReport = 0x7f10017a;
  public static final int submit_leavemsg = 0x7f10017b;
  public static final int teacherComment = 0x7f10017d;
  public static final int teacherName = 0x7f10017e;
  /**
   * Given 0x7f100180 by the static block. teacherName, at 0x7f10017e, comes before it because
   * capital N sorts below the underscore.
   */
  public static final int teacher_introduction;
  public static final int test = 0x7f100181;
  public static final int testData = 0x7f100182;
  public static final int thinks = 0x7f100183;
  public static final int thinks_01 = 0x7f100184;
  public static final int thinks_02 = 0x7f100185;
  public static final int tips_not_wifi = 0x7f10018e;
  public static final int tips_not_wifi_cancel = 0x7f10018f;
  public static final int tips_not_wifi_confirm = 0x7f100190;
  public static final int title = 0x7f100191;
  public static final int titlename = 0x7f100199;
  public static final int toReport = 0x7f10019a;
  public static final int toTest = 0x7f10019b;
  public static final int todo = 0x7f10019c;
  public static final int tologin = 0x7f10019d;
  public static final int topeople = 0x7f10019e;
  public static final int topeoplesucceed = 0x7f10019f;
  /**
   * The umeng_ fields form the longest unbroken run: 52 fields from 0x7f1001a0 to 0x7f1001d3, each
   * exactly one above the one before.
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
  public static final int unFinishClass = 0x7f1001d4;
  /**
   * The last of the seven blank finals, assigned 0x7f1001d5 in the static block. That places it
   * after unFinishClass at 0x7f1001d4 and before url_failure at 0x7f1001d6.
   */
  public static final int un_wifi_state_tip;
  public static final int url_failure = 0x7f1001d6;
  public static final int very_satisfaction = 0x7f1001d8;
  public static final int video_voice_text = 0x7f1001d9;
  public static final int wait_link = 0x7f1001db;
  public static final int warm_prompt = 0x7f1001dc;
  public static final int word = 0x7f1001de;
  public static final int writedrown_msg = 0x7f1001df;
  /**
   * A different field from XiaoYi near the top, holding 0x7f1001e0 rather than 0x7f100012.
   */
  public static final int xiao_yi = 0x7f1001e0;
  public static final int yeshelp = 0x7f1001e1;
  /**
   * The last and highest id in the class, 0x7f1001e2.
   */
  public static final int zhpj = 0x7f1001e2;

  static {
    // Runs once, when the class is first initialised, and gives each blank final field its only
    // value. Every blank final declared above must be assigned here exactly once: dropping a line
    // or assigning the same field twice is a compile error. Each value is a literal, so the order
    // of these lines does not change any result. Until this block finishes, the seven fields read
    // as zero, which could only be seen by code that reads them during a circular class
    // initialisation.
    course_introduction = 0x7f100079;
    course_outline = 0x7f10007a;
    get_free = 0x7f1000b1;
    no_net_work_tip = 0x7f100102;
    pay_immediately = 0x7f100117;
    teacher_introduction = 0x7f100180;
    un_wifi_state_tip = 0x7f1001d5;
  }
}
