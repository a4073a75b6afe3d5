/*
 * Keeps one int constant per named string entry, and offers nothing but these fields, so there is
 * no state, no method and no call order to respect. Every value shares the upper sixteen bits
 * 0x7f10. Other code reads an entry by naming its field. Values are all distinct and rise with the
 * character-code order of the names, not with the order in which the fields are typed. Each field
 * is a compile-time constant, so Java copies the number into every class that reads it, and a
 * changed value reaches a caller only once that caller is recompiled.
 */
package app.ui.ids;

/**
 * The class is final and every member is static, so no subclass can add entries and nothing
 * depends on an instance. Because the fields are constant expressions, they can also serve as
 * switch case labels.
 */
public final class StringIds {
    /**
     * From here down to yeshelp at 0x7f1001e1, each value is larger than the one declared before
     * it, so among the lowercase names an earlier field always has the smaller value.
     */
    public static final int abc_action_bar_home_description = 0x7f100013;
    public static final int abc_action_bar_up_description = 0x7f100014;
    public static final int abc_action_menu_overflow_description = 0x7f100015;
    public static final int abc_action_mode_done = 0x7f100016;
    public static final int abc_activity_chooser_view_see_all = 0x7f100017;
    /**
     * activity_chooser_view_see_all lands before activitychooserview_choose_application because
     * '_' (0x5f) is lower than 'c' (0x63) where the names first differ, giving 0x7f100017 and then
     * 0x7f100018.
     */
    public static final int abc_activitychooserview_choose_application = 0x7f100018;
    /**
     * The same rule orders abc_capital_off and abc_capital_on: 'f' (0x66) sorts before 'n' (0x6e),
     * so off takes 0x7f100019 and on takes 0x7f10001a.
     */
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
    /**
     * Numbering has gaps: action_settings is 0x7f10003a, yet the next field is 0x7f10003d.
     * Neighbouring names therefore cannot be assumed to be one apart, and no identifier should be
     * computed from another by adding an offset.
     */
    public static final int action_settings = 0x7f10003a;
    public static final int all_not_string = 0x7f10003d;
    public static final int app_name = 0x7f10003e;
    /**
     * appbar_scrolling_view_behavior follows app_name because '_' (0x5f) sorts below 'b' (0x62),
     * and the values 0x7f10003e and 0x7f10003f keep that same order.
     */
    public static final int appbar_scrolling_view_behavior = 0x7f10003f;
    public static final int back = 0x7f100040;
    public static final int bottom_sheet_behavior = 0x7f100043;
    public static final int brvah_app_name = 0x7f100045;
    public static final int brvah_load_end = 0x7f100046;
    public static final int brvah_load_failed = 0x7f100047;
    public static final int brvah_loading = 0x7f100048;
    public static final int cameraTest = 0x7f10004a;
    public static final int cancel = 0x7f10004b;
    /**
     * Letter case affects position: cancelAccountText1 through cancelAccountYouWill all come
     * before cancel_account at 0x7f100052, since uppercase 'A' (0x41) is lower than '_' (0x5f).
     */
    public static final int cancelAccountText1 = 0x7f10004c;
    public static final int cancelAccountText2 = 0x7f10004d;
    public static final int cancelAccountText3 = 0x7f10004e;
    public static final int cancelAccountText4 = 0x7f10004f;
    public static final int cancelAccountText5 = 0x7f100050;
    public static final int cancelAccountYouWill = 0x7f100051;
    public static final int cancel_account = 0x7f100052;
    public static final int cancelsend = 0x7f100053;
    public static final int character_counter_content_description = 0x7f100054;
    public static final int character_counter_pattern = 0x7f100055;
    public static final int chat_complaint = 0x7f100056;
    public static final int chat_evaluate = 0x7f100057;
    public static final int chat_file = 0x7f100058;
    public static final int chat_img = 0x7f100059;
    public static final int chat_photo = 0x7f10005b;
    /**
     * The checkupdate_ fields run from 0x7f10005c to 0x7f10006c without a gap, seventeen
     * consecutive values in name order, ending with checkupdate_write_permission_deny.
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
    public static final int clearAccountData = 0x7f10006d;
    public static final int close = 0x7f10006f;
    public static final int complete = 0x7f100071;
    public static final int contact_im = 0x7f100073;
    public static final int content = 0x7f100074;
    public static final int continuecall = 0x7f100076;
    public static final int course_detail_payable = 0x7f100078;
    public static final int define = 0x7f100080;
    /**
     * The two suffixes differ at their first character, and 'G' sorts before 'R', so these take
     * 0x7f100081 and then 0x7f100082.
     */
    public static final int device_check_net_quality_G05 = 0x7f100081;
    public static final int device_check_net_quality_R25 = 0x7f100082;

    public static final int dialog_permission_audio_agora_camera = 0x7f100083;
    public static final int dialog_permission_audio_agora_mic = 0x7f100084;

    public static final int downloading = 0x7f100087;

    /**
     * A name that is a prefix of another sorts first: doyouneed (0x7f100088) precedes
     * doyouneedother (0x7f100089), just as good precedes good_7moor and thinks precedes thinks_01.
     */
    public static final int doyouneed = 0x7f100088;
    public static final int doyouneedother = 0x7f100089;
    public static final int evaluate_succeed = 0x7f10008b;
    /**
     * There is a gap of 33 values from evaluate_succeed at 0x7f10008b to
     * fab_transformation_scrim_behavior at 0x7f1000ac; no field in this class falls between them.
     */
    public static final int fab_transformation_scrim_behavior = 0x7f1000ac;

    public static final int fab_transformation_sheet_behavior = 0x7f1000ad;
    public static final int fd_setting_eyes_protect_mode_toast=0x7f1000ae;

    public static final int file_name = 0x7f1000af;
    public static final int get_free = 0x7f1000b1;
    public static final int get_photo_from_album = 0x7f1000b2;
    public static final int good = 0x7f1000b3;
    public static final int good_7moor = 0x7f1000b4;
    public static final int grade_in_school = 0x7f1000b6;

    public static final int haddownload = 0x7f1000b8;
    public static final int head = 0x7f1000b9;
    public static final int hello_world = 0x7f1000bb;

    public static final int hide_bottom_view_on_scroll_behavior = 0x7f1000bd;
    public static final int ifYouKnow = 0x7f1000c0;
    public static final int iknow = 0x7f1000c1;
    public static final int im_sdk_kf = 0x7f1000c2;
    public static final int information = 0x7f1000c4;
    public static final int investigate = 0x7f1000c5;
    public static final int jump = 0x7f1000c6;
    public static final int kefu_tip = 0x7f1000c8;

    public static final int leavemsg = 0x7f1000d9;
    /**
     * loginNow (0x7f1000e3) and login_now (0x7f1000e6) are separate constants with different
     * values. A caller must name the exact field, because the two differ only in case and an
     * underscore.
     */
    public static final int loginNow = 0x7f1000e3;
    public static final int login_now = 0x7f1000e6;
    public static final int logout = 0x7f1000ec;
    public static final int microphoneTest = 0x7f1000ee;
    public static final int msg = 0x7f1000ef;
    public static final int mtrl_chip_close_icon_content_description = 0x7f1000f5;
    public static final int name = 0x7f1000f9;
    public static final int need = 0x7f1000fc;
    public static final int netTesting = 0x7f1000fd;
    public static final int nohelp = 0x7f100104;

    public static final int noneed = 0x7f100105;

    /**
     * The character after "not" decides this order: 'C' (0x43) < '_' (0x5f) < 'h' (0x68), which
     * matches 0x7f100106 for notContinueUseTheService, 0x7f100107 for not_satisfaction and
     * 0x7f100108 for nothing_evaluate.
     */
    public static final int notContinueUseTheService = 0x7f100106;
    public static final int not_satisfaction = 0x7f100107;
    public static final int nothing_evaluate = 0x7f100108;
    public static final int notnetwork = 0x7f100109;
    public static final int notpermession = 0x7f10010a;
    public static final int now_robit = 0x7f10010b;
    /**
     * number02 sorts before numbers01 because at the seventh character '0' (0x30) is lower than
     * 's' (0x73); the trailing digits play no part in the order.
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
    /**
     * The eight pickerview_ fields occupy 0x7f100120 to 0x7f100127 with no gap. They are ordered
     * by name rather than by unit size, so comparing their values says nothing about day versus
     * hours or year.
     */
    public static final int pickerview_cancel = 0x7f100120;
    public static final int pickerview_day = 0x7f100121;
    public static final int pickerview_hours = 0x7f100122;
    public static final int pickerview_minutes = 0x7f100123;
    public static final int pickerview_month = 0x7f100124;
    public static final int pickerview_seconds = 0x7f100125;
    public static final int pickerview_submit = 0x7f100126;
    public static final int pickerview_year = 0x7f100127;
    public static final int pleaseConcractKeFu = 0x7f100129;

    public static final int pleaseleavemsg = 0x7f10012b;
    public static final int pls_enter_current_pwd = 0x7f10012c;
    public static final int pls_enter_new_pwd = 0x7f10012d;
    public static final int pls_enter_new_pwd_again = 0x7f10012e;
    public static final int privacy_agreement = 0x7f100135;
    public static final int reading = 0x7f10013a;
    public static final int real_name = 0x7f10013b;
    public static final int receivepeopleaction = 0x7f10013c;
    public static final int recorder_normal = 0x7f10013d;
    public static final int recorder_recording = 0x7f10013e;
    public static final int recorder_want_cancel = 0x7f10013f;
    public static final int satisfaction = 0x7f10014b;
    public static final int sdkinitwrong = 0x7f10014d;
    public static final int search_menu_title = 0x7f10014f;
    public static final int seiveceforyou = 0x7f100150;
    /**
     * send, sended and sendfiletoobig show that a shorter name sorts before its extensions and
     * that 'e' precedes 'f', producing 0x7f100153, 0x7f100157 and 0x7f100158.
     */
    public static final int send = 0x7f100153;
    public static final int sended = 0x7f100157;
    public static final int sendfiletoobig = 0x7f100158;
    public static final int setting = 0x7f10015a;
    public static final int sorryconfigurationiswrong = 0x7f100175;
    public static final int speakerTest = 0x7f100176;
    public static final int status_bar_notification_info_overflow = 0x7f100178;
    public static final int study_coin_rule = 0x7f100179;

    public static final int submit_leavemsg = 0x7f10017b;
    public static final int take_photo = 0x7f10017c;

    public static final int thinks = 0x7f100183;
    public static final int thinks_01 = 0x7f100184;
    public static final int thinks_02 = 0x7f100185;

    public static final int title = 0x7f100191;
    public static final int titlename = 0x7f100199;
    public static final int toTest = 0x7f10019b;

    public static final int todo = 0x7f10019c;

    public static final int topeople = 0x7f10019e;
    public static final int topeoplesucceed = 0x7f10019f;
    /**
     * This is the longest unbroken run in the class: from topeople at 0x7f10019e through
     * umeng_socialize_text_yixincircle_key at 0x7f1001d3, every value is used, fifty-four in a
     * row.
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

    /**
     * umeng_socialize_text_line_key precedes umeng_socialize_text_linkedin_key because "line" and
     * "link" first differ at their fourth character, where 'e' sorts before 'k'.
     */
    public static final int umeng_socialize_text_line_key = 0x7f1001be;
    public static final int umeng_socialize_text_linkedin_key = 0x7f1001bf;

    public static final int umeng_socialize_text_more_key = 0x7f1001c0;

    public static final int umeng_socialize_text_pinterest_key = 0x7f1001c1;

    public static final int umeng_socialize_text_pocket_key = 0x7f1001c2;
    /**
     * qq_key comes before qq_zone_key since 'k' (0x6b) is lower than 'z' (0x7a), which gives
     * 0x7f1001c3 and then 0x7f1001c4.
     */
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
    /**
     * umeng_socialize_text_yixin_key is ordered ahead of this field because '_' (0x5f) is lower
     * than 'c' (0x63), so this field gets the next value, 0x7f1001d3.
     */
    public static final int umeng_socialize_text_yixin_key = 0x7f1001d2;
    public static final int umeng_socialize_text_yixincircle_key = 0x7f1001d3;
    /**
     * url_failure follows a two-value gap at 0x7f1001d6; nothing in this class uses 0x7f1001d4 or
     * 0x7f1001d5.
     */
    public static final int url_failure = 0x7f1001d6;
    public static final int very_satisfaction = 0x7f1001d8;
    public static final int video_voice_text = 0x7f1001d9;
    public static final int wait_link = 0x7f1001db;

    public static final int warm_prompt = 0x7f1001dc;
    public static final int writedrown_msg = 0x7f1001df;
    public static final int yeshelp = 0x7f1001e1;
    /**
     * Declared last but valued 0x7f10000b, below every other field. Its all-uppercase name sorts
     * ahead of all the lowercase names by character code, so its value fits the name ordering even
     * though its position in the file does not.
     */
    public static final int TODO = 0x7f10000b;


}
