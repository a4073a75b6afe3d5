/*
 * Holds a flat table of 780 named int constants and nothing else: no methods, no instance state,
 * no initialisation order to respect. Each field is public static final with a literal
 * initializer, so it is a compile-time constant that callers copy into their own compiled code;
 * changing a value here only reaches them once they are recompiled. Read top to bottom, the names
 * run in character order, and the values rise strictly with them, so no two fields share a number.
 * The values are not consecutive: the span from the first to the last field covers 1580 numbers,
 * and 800 of them have no name here.
 */
package app.course;

/**
 * Declared final so it cannot be subclassed. It declares no constructor, so Java supplies a public
 * no-argument one, but every member is static and is read as ViewIds.NAME without an instance.
 * Because all values are distinct compile-time constants, any set of them can serve as case labels
 * in one switch without a duplicate-label error.
 */
public final class ViewIds {
    /**
     * The smallest value in the table. A_02 follows at exactly one more, and from here each later
     * field is larger than the one before it. That rising order lets a value be found by binary
     * search over the fields in the order shown, and a search from the top can stop at the first
     * field that is larger.
     */
    public static final int A_01 = 2131296258;
    public static final int A_02 = 2131296259;
    /**
     * BOTTOM and the lower-case bottom are separate fields because Java names are case-sensitive.
     * BOTTOM is 2131296261 and bottom is 2131296365, 104 apart, so using the wrong case still
     * compiles but yields a different number.
     */
    public static final int BOTTOM = 2131296261;
    /**
     * Sorts after BOTTOM because the underscore comes after every capital letter in character
     * order. Its value, 2131296262, is still one above BOTTOM, which keeps the rise of the values
     * in step with the order of the names.
     */
    public static final int B_01 = 2131296262;
    /**
     * Together with the next three fields this forms an unbroken run from 2131296263 to
     * 2131296266. Inserting a new field between them would break either the contiguity or the
     * rising order.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296263;
    public static final int BaseQuickAdapter_dragging_support = 2131296264;
    public static final int BaseQuickAdapter_swiping_support = 2131296265;
    public static final int BaseQuickAdapter_viewholder_support = 2131296266;
    /**
     * CENTER, 2131296267, is distinct from the lower-case center, 2131296420. The two are 153
     * apart, so the names cannot be swapped.
     */
    public static final int CENTER = 2131296267;
    /**
     * Skips 2131296268, one of the first unused numbers. Code cannot assume that the field after a
     * given one holds its value plus one.
     */
    public static final int C_01 = 2131296269;
    public static final int Full = 2131296272;
    public static final int Half = 2131296274;
    /**
     * LEFT is 2131296276 and the lower-case left is 2131297122, a gap of 846. These are two
     * independent constants, not a pair whose values are linked.
     */
    public static final int LEFT = 2131296276;
    /**
     * RIGHT, 2131296281, sits 1170 below the lower-case right, 2131297451. Comparing either one
     * against the other's value will never match.
     */
    public static final int RIGHT = 2131296281;
    /**
     * TOP, 2131296288, is the last of the upper-case names. The lower-case top is 2131297682, 1394
     * higher; all capital-initial names sort ahead of the lower-case ones, whatever their values.
     */
    public static final int TOP = 2131296288;
    /**
     * From here through actions the values run without a gap, from 2131296297 to 2131296316. That
     * is twenty numbers for twenty names, one of the longest dense runs in the table.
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
    public static final int action_settings = 2131296314;
    public static final int action_text = 2131296315;
    public static final int actions = 2131296316;
    public static final int activity_chooser_view_content = 2131296317;
    /**
     * ad_full_id and ad_small_id take the adjacent values 2131296319 and 2131296320. The similarly
     * named full_id, 2131296690, and small_id, 2131297560, are unrelated fields with their own
     * values, so dropping the prefix changes the number.
     */
    public static final int ad_full_id = 2131296319;
    public static final int ad_small_id = 2131296320;
    public static final int ad_time = 2131296321;
    /**
     * Value 2131296322 leaves 2131296318 unused just before the ad_ fields. It is an example of
     * how gaps appear even inside runs that look related.
     */
    public static final int add = 2131296322;
    public static final int afdTitleBar = 2131296323;
    public static final int alertTitle = 2131296324;
    public static final int allReport = 2131296327;
    public static final int allReportCl = 2131296328;
    public static final int allReportDevider = 2131296329;
    public static final int allReportRatingBar = 2131296330;
    /**
     * After allReportRatingBar, 2131296330, the value jumps to 2131296332 here and then to
     * 2131296335. The skipped 2131296331, 2131296333 and 2131296334 show that alphabetical
     * neighbours need not be numeric neighbours.
     */
    public static final int always = 2131296332;
    public static final int appBarLayout = 2131296335;
    public static final int app_video_brightness = 2131296336;
    public static final int app_video_brightness_box = 2131296337;
    public static final int app_video_brightness_icon = 2131296338;
    public static final int arrowIv = 2131296339;
    public static final int async = 2131296340;
    public static final int attitudeRb = 2131296341;
    public static final int auto = 2131296344;
    public static final int avatarIv = 2131296346;
    public static final int back = 2131296350;
    public static final int backIv = 2131296351;
    public static final int back_tiny = 2131296352;
    public static final int bar_bottom = 2131296353;
    public static final int barrier = 2131296358;
    public static final int beginning = 2131296359;
    public static final int bgView = 2131296360;
    public static final int blocking = 2131296362;
    public static final int body = 2131296363;
    /**
     * The lower-case bottom, 2131296365, is followed by bottom_progressbar at 2131296372. That is
     * a skip of seven even though the second name only extends the first.
     */
    public static final int bottom = 2131296365;
    public static final int bottom_progressbar = 2131296372;
    public static final int btnCancel = 2131296374;
    public static final int btnSubmit = 2131296376;
    public static final int btn_ll = 2131296380;
    public static final int button = 2131296387;
    public static final int buttonPanel = 2131296388;
    public static final int calendarView = 2131296392;
    public static final int call_phone = 2131296394;
    public static final int call_return = 2131296395;
    public static final int call_return_linear = 2131296396;
    public static final int cancel = 2131296403;
    public static final int cancelBtn = 2131296404;
    public static final int cancel_action = 2131296409;
    public static final int cancel_btn = 2131296410;
    public static final int cancel_linear = 2131296411;
    /**
     * The lower-case center sorts among the c names, far from CENTER. Searching the list by
     * case-insensitive name would find two fields with different values.
     */
    public static final int center = 2131296420;
    public static final int chart_content_lin = 2131296428;
    public static final int chart_from_container = 2131296429;
    public static final int chart_to_container = 2131296430;
    public static final int chat_btn_back = 2131296431;
    public static final int chat_btn_convert = 2131296432;
    public static final int chat_content_iv = 2131296434;
    public static final int chat_content_iv_download = 2131296435;
    public static final int chat_content_pb_progress = 2131296436;
    public static final int chat_content_tv = 2131296437;
    public static final int chat_content_tv_name = 2131296438;
    /**
     * chat_content_tv_name follows chat_content_tv because a name that is a prefix of another
     * sorts first. The values keep pace, 2131296437 then 2131296438.
     */
    public static final int chat_content_tv_size = 2131296439;
    public static final int chat_content_tv_status = 2131296440;
    public static final int chat_edittext_layout = 2131296441;
    public static final int chat_emoji_checked = 2131296442;
    public static final int chat_emoji_normal = 2131296443;
    public static final int chat_emoji_vPager = 2131296444;
    public static final int chat_face_container = 2131296445;
    public static final int chat_from_layout_img = 2131296446;
    public static final int chat_input = 2131296447;
    public static final int chat_investigate_ll = 2131296448;
    /**
     * chat_iv_image_face is 2131296450 while chat_investigate_ll is 2131296448. The number
     * 2131296449 between them has no name, so the chat_ group cannot be treated as a dense index
     * from its first value.
     */
    public static final int chat_iv_image_face = 2131296450;
    public static final int chat_iv_image_more = 2131296451;
    public static final int chat_iv_robot_useful = 2131296452;
    public static final int chat_iv_robot_useless = 2131296453;
    public static final int chat_list = 2131296454;
    public static final int chat_ll_robot_useful = 2131296455;
    public static final int chat_ll_robot_useless = 2131296456;
    public static final int chat_more = 2131296457;
    public static final int chat_more_container = 2131296458;
    public static final int chat_more_vPager = 2131296459;
    public static final int chat_press_to_speak = 2131296460;
    public static final int chat_queue_ll = 2131296461;
    public static final int chat_queue_tv = 2131296462;
    public static final int chat_rl_robot = 2131296463;
    public static final int chat_rl_robot_result = 2131296464;
    /**
     * chat_rl_robot_result, chat_send and the following chat_ fields keep rising by one. The run
     * from 2131296450 to 2131296485 has no gaps, which makes the one skip just before it easy to
     * miss.
     */
    public static final int chat_send = 2131296465;
    public static final int chat_set_mode_keyboard = 2131296466;
    public static final int chat_set_mode_voice = 2131296467;
    public static final int chat_title = 2131296468;
    public static final int chat_to_layout_img = 2131296469;
    public static final int chat_to_text_layout = 2131296470;
    public static final int chat_tv_robot_result = 2131296471;
    public static final int chat_tv_robot_useful = 2131296472;
    public static final int chat_tv_robot_useless = 2131296473;
    public static final int chat_webview = 2131296474;
    /**
     * chatfrom_tv_name sorts after chat_webview because the underscore in chat_ comes before the
     * letter f in character order. Its value, 2131296475, continues the rise from 2131296474.
     */
    public static final int chatfrom_tv_name = 2131296475;
    public static final int chatting_avatar_iv = 2131296476;
    public static final int chatting_content_itv = 2131296477;
    public static final int chatting_state_iv = 2131296478;
    public static final int chatting_time_tv = 2131296479;
    public static final int chatting_unread_flag = 2131296480;
    public static final int chatting_voice_anim = 2131296481;
    public static final int chatting_voice_play_anim_tv = 2131296482;
    public static final int chatting_voice_second_tv = 2131296483;
    public static final int chatting_withdraw_tv = 2131296484;
    public static final int chatto_content_layout = 2131296485;
    /**
     * The check_update_dialog_ names come before checkbox, and checkbox before the checkupdate_
     * names. That is because the underscore sorts before the letter b and the letter b before u;
     * the values 2131296488 to 2131296497 follow that character order exactly.
     */
    public static final int check_update_dialog_download_current_size_tv = 2131296488;
    public static final int check_update_dialog_download_progress_tv = 2131296489;
    public static final int check_update_dialog_download_progressbar = 2131296490;
    public static final int check_update_dialog_download_total_size_tv = 2131296491;
    public static final int checkbox = 2131296492;
    public static final int checkupdate_failed_dialog_cancel = 2131296493;
    public static final int checkupdate_failed_dialog_retry = 2131296494;
    public static final int checkupdate_loading_dialog_cancel = 2131296495;
    public static final int checkupdate_version_dialog_cancel = 2131296496;
    public static final int checkupdate_version_dialog_commit = 2131296497;
    public static final int chronometer = 2131296499;
    public static final int classCurrentPriceTv = 2131296500;
    public static final int classFrequencyTv = 2131296501;
    public static final int classOriginPriceTv = 2131296502;
    public static final int classRMBTv = 2131296503;
    public static final int classRemainCountTv = 2131296504;
    public static final int classTeacherHead = 2131296505;
    public static final int classTeacherNameTv = 2131296506;
    public static final int classTitleTv = 2131296507;
    public static final int clearTv = 2131296509;
    public static final int close = 2131296512;
    public static final int collapseActionView = 2131296515;
    public static final int commitBtn = 2131296516;
    public static final int complaintEt = 2131296517;
    public static final int complaintRg = 2131296518;
    public static final int confirmInfoLl = 2131296519;
    public static final int confirmTopLayout = 2131296521;
    public static final int constraint = 2131296523;
    public static final int constraintLayout = 2131296524;
    public static final int contactAddressEt = 2131296525;
    public static final int contactAddressHintTv = 2131296526;
    public static final int container = 2131296527;
    public static final int content = 2131296532;
    public static final int contentCommentTv = 2131296533;
    public static final int contentLayout = 2131296535;
    public static final int contentPanel = 2131296536;
    public static final int contentRatingBar = 2131296537;
    public static final int contentToTeacherEt = 2131296538;
    public static final int contentToTeacherLl = 2131296539;
    public static final int contentToTeacherTv = 2131296540;
    public static final int contentTv = 2131296541;
    public static final int content_container = 2131296542;
    public static final int contractTitleBar = 2131296544;
    public static final int contractlistRecycler = 2131296545;
    public static final int coordinator = 2131296546;
    public static final int courseContentTv = 2131296550;
    public static final int courseDetailTabLayout = 2131296551;
    public static final int courseDetailVp = 2131296552;
    public static final int courseInfoTv = 2131296553;
    public static final int courseIntroRv = 2131296554;
    public static final int courseIntroTitleTv = 2131296555;
    public static final int courseOutlineRv = 2131296556;
    public static final int current = 2131296559;
    public static final int current_scene = 2131296560;
    public static final int curriculumLayout = 2131296561;
    public static final int custom = 2131296562;
    public static final int customPanel = 2131296563;
    public static final int dailyLessonTv = 2131296564;
    /**
     * day is 2131296565, while hour, min, month, second and year are scattered at 2131296740,
     * 2131297210, 2131297215, 2131297530 and 2131297834. Their numeric order follows their
     * spelling, not the size of the time unit.
     */
    public static final int day = 2131296565;
    public static final int decorViewCl = 2131296569;
    public static final int decor_content_parent = 2131296570;
    public static final int default_activity_button = 2131296571;
    public static final int design_bottom_sheet = 2131296574;
    public static final int design_menu_item_action_area = 2131296575;
    public static final int design_menu_item_action_area_stub = 2131296576;
    public static final int design_menu_item_text = 2131296577;
    public static final int design_navigation_view = 2131296578;
    public static final int detailAddressEt = 2131296579;
    public static final int detailAddressHintTv = 2131296580;
    public static final int detailTopImg = 2131296581;
    public static final int dialog_recorder_iv_rd = 2131296583;
    public static final int dialog_recorder_iv_voice = 2131296584;
    public static final int dialog_recorder_tv = 2131296585;
    public static final int dialog_recorder_tv_time = 2131296586;
    public static final int direct_seeding = 2131296589;
    public static final int direct_seeding_linear = 2131296590;
    public static final int disableHome = 2131296591;
    public static final int divider = 2131296593;
    public static final int dividerReport = 2131296594;
    public static final int divider_middle = 2131296595;
    public static final int duration_image_tip = 2131296606;
    public static final int duration_progressbar = 2131296607;
    public static final int edit_query = 2131296608;
    public static final int edt_searchName = 2131296610;
    public static final int emailEt = 2131296611;
    public static final int emptyErrorView = 2131296613;
    public static final int emptyLessonTv = 2131296614;
    public static final int emptyView = 2131296615;
    public static final int end = 2131296618;
    public static final int end_padder = 2131296619;
    public static final int erp_field_data_et_value = 2131296623;
    public static final int erp_field_data_tv_name = 2131296624;
    /**
     * The exo_ names fill 2131296633 to 2131296653 without a gap, 21 values for 21 fields. That
     * run ends just before expand_activities_button at 2131296654.
     */
    public static final int exo_artwork = 2131296633;
    public static final int exo_buffering = 2131296634;
    public static final int exo_content_frame = 2131296635;
    public static final int exo_controller = 2131296636;
    public static final int exo_controller_placeholder = 2131296637;
    public static final int exo_duration = 2131296638;
    public static final int exo_error_message = 2131296639;
    public static final int exo_ffwd = 2131296640;
    public static final int exo_next = 2131296641;
    public static final int exo_overlay = 2131296642;
    public static final int exo_pause = 2131296643;
    public static final int exo_play = 2131296644;
    public static final int exo_position = 2131296645;
    public static final int exo_prev = 2131296646;
    public static final int exo_progress = 2131296647;
    public static final int exo_repeat_toggle = 2131296648;
    public static final int exo_rew = 2131296649;
    public static final int exo_shuffle = 2131296650;
    public static final int exo_shutter = 2131296651;
    public static final int exo_subtitles = 2131296652;
    public static final int exo_track_selection_view = 2131296653;
    public static final int expand_activities_button = 2131296654;
    public static final int expanded_menu = 2131296655;
    public static final int expendBg = 2131296656;
    public static final int expendGroup = 2131296657;
    public static final int expendTv = 2131296658;
    public static final int experienceGroup = 2131296659;
    public static final int fade_in = 2131296663;
    public static final int fade_in_out = 2131296664;
    public static final int fade_out = 2131296665;
    public static final int file_icon = 2131296666;
    public static final int fill = 2131296667;
    public static final int filled = 2131296670;
    public static final int fit = 2131296672;
    /**
     * five, 2131296673, is lower than four, 2131296681, which is lower than one, 2131297256;
     * three, 2131297649, and two, 2131297739, come last. The values follow the spelling of these
     * number words, not the quantities they name, so no arithmetic on them gives a count.
     */
    public static final int five = 2131296673;
    public static final int fixed = 2131296674;
    public static final int fixed_height = 2131296675;
    public static final int fixed_width = 2131296676;
    public static final int forever = 2131296679;
    public static final int four = 2131296681;
    public static final int fragmentContainer = 2131296682;
    public static final int frameLayout = 2131296683;
    public static final int frameLayoutlesson = 2131296684;
    public static final int framelayout_search = 2131296686;
    /**
     * fridayTv, 2131296687, is the lowest of the weekday names; mondayTv, saturdayTv, sundayTv,
     * thursdayTv, tuesdayTv and wednesdayTv follow in that alphabetical order. Sorting these
     * fields by value yields alphabetical order, not the order of the week.
     */
    public static final int fridayTv = 2131296687;
    public static final int full_id = 2131296690;
    public static final int fullscreen = 2131296691;
    public static final int ghost_view = 2131296696;
    public static final int gone = 2131296699;
    public static final int gotoToday = 2131296700;
    public static final int gradeGroup = 2131296702;
    public static final int gradleSubjectDetailTv = 2131296705;
    public static final int gradleSubjectTv = 2131296706;
    public static final int group_divider = 2131296711;
    public static final int group_layouttransition_backup = 2131296712;
    public static final int guideView = 2131296714;
    /**
     * guideline through guideline5 occupy 2131296715 to 2131296719 with no gap. There is no
     * guideline1; the unsuffixed name takes the first slot, and guideline2 is 2131296716.
     */
    public static final int guideline = 2131296715;
    public static final int guideline2 = 2131296716;
    public static final int guideline3 = 2131296717;
    public static final int guideline4 = 2131296718;
    public static final int guideline5 = 2131296719;
    public static final int handWriteView = 2131296721;
    public static final int headBg = 2131296722;
    public static final int headview = 2131296723;
    /**
     * high and high1 to high3 are consecutive, 2131296725 to 2131296728. high1 is the unsuffixed
     * value plus one only because nothing sorts between them, not by any rule in the code.
     */
    public static final int high = 2131296725;
    public static final int high1 = 2131296726;
    public static final int high2 = 2131296727;
    public static final int high3 = 2131296728;
    public static final int hint = 2131296729;
    public static final int historyLesson = 2131296730;
    public static final int historylessonTitle = 2131296731;
    public static final int home = 2131296732;
    public static final int homeAppBarLayout = 2131296733;
    public static final int homeAsUp = 2131296734;
    public static final int homeRefreshView = 2131296735;
    public static final int homeStudyRv = 2131296736;
    public static final int homeTabLayout = 2131296737;
    /**
     * homeTabLayout_pad, 2131296738, is a separate field from homeTabLayout, 2131296737. The
     * suffix makes a new constant rather than a variant of the old one.
     */
    public static final int homeTabLayout_pad = 2131296738;
    public static final int homeViewPager = 2131296739;
    public static final int hour = 2131296740;
    public static final int icon = 2131296745;
    public static final int iconStar = 2131296746;
    public static final int icon_group = 2131296747;
    public static final int idNumberEt = 2131296748;
    /**
     * The id_ fields jump from 2131296749 to 2131296777, then to 2131296797, 2131296798,
     * 2131296805 and 2131296880. Neighbours in this group are up to 75 apart.
     */
    public static final int id_auto_point_logname = 2131296749;
    public static final int id_btn_submit = 2131296777;
    public static final int id_dialog_loading_msg = 2131296797;
    public static final int id_dialog_namespace_tag = 2131296798;
    public static final int id_et_content = 2131296805;
    public static final int id_namespace_tag = 2131296880;
    /**
     * The step from id_namespace_tag, 2131296880, to ifRoom, 2131297027, is 147. That is the
     * widest gap between neighbouring fields in the table.
     */
    public static final int ifRoom = 2131297027;
    public static final int image = 2131297029;
    public static final int image_btn_save = 2131297032;
    public static final int imgCycle = 2131297035;
    public static final int imgParentLl = 2131297036;
    public static final int indexIv = 2131297038;
    public static final int indexTv = 2131297039;
    public static final int info = 2131297040;
    public static final int investigate_item_tv_name = 2131297041;
    public static final int investigate_list = 2131297042;
    public static final int investigate_list_tv_name = 2131297043;
    public static final int invisible = 2131297044;
    public static final int italic = 2131297046;
    public static final int itemNameTv = 2131297047;
    public static final int itemValueTv = 2131297048;
    public static final int item_iv_face = 2131297049;
    public static final int item_iv_lesson_pad = 2131297050;
    public static final int item_iv_more_img = 2131297051;
    public static final int item_iv_more_linear = 2131297052;
    public static final int item_iv_more_text = 2131297053;
    public static final int item_lesson_parent_pad = 2131297054;
    public static final int item_lesson_parent_tv_pad = 2131297055;
    public static final int item_linear_face = 2131297056;
    public static final int item_parent_home = 2131297057;
    public static final int item_touch_helper_previous_elevation = 2131297058;
    public static final int item_tv = 2131297059;
    public static final int item_tv_courseName_pad = 2131297060;
    public static final int item_tv_date_lesson_pad = 2131297061;
    public static final int iv_clear = 2131297064;
    public static final int iv_del_all_history = 2131297065;
    public static final int iv_head = 2131297067;
    public static final int iv_item_del_searchhistory = 2131297068;
    public static final int iv_quit = 2131297087;
    /**
     * ivpage1 to ivpage3 are 2131297088 to 2131297090, consecutive. The field before them,
     * iv_quit, is 2131297087, after a skip of 19 from iv_item_del_searchhistory at 2131297068.
     */
    public static final int ivpage1 = 2131297088;
    public static final int ivpage2 = 2131297089;
    public static final int ivpage3 = 2131297090;
    public static final int jump_ad = 2131297091;
    public static final int kf_chat_card_content = 2131297093;
    public static final int kf_chat_card_icon = 2131297094;
    public static final int kf_chat_card_name = 2131297095;
    public static final int kf_chat_card_re = 2131297096;
    public static final int kf_chat_card_send = 2131297097;
    public static final int kf_chat_card_title = 2131297098;
    public static final int kf_chat_rich_content = 2131297099;
    public static final int kf_chat_rich_iv = 2131297100;
    public static final int kf_chat_rich_lin = 2131297101;
    public static final int kf_chat_rich_name = 2131297102;
    public static final int kf_chat_rich_title = 2131297103;
    public static final int kf_chat_rich_tv_lin = 2131297104;
    public static final int labeled = 2131297106;
    public static final int largeLabel = 2131297107;
    /**
     * layout1 to layout4 run from 2131297110 to 2131297113. layout_Text follows at 2131297114
     * because digits sort before the underscore, and the underscore before letters.
     */
    public static final int layout1 = 2131297110;
    public static final int layout2 = 2131297111;
    public static final int layout3 = 2131297112;
    public static final int layout4 = 2131297113;
    /**
     * layout_Text sorts ahead of layout_bottom because the capital T comes before every lower-case
     * letter. Mixed-case names therefore interleave with lower-case ones by character code, not by
     * dictionary order.
     */
    public static final int layout_Text = 2131297114;
    public static final int layout_bottom = 2131297115;
    public static final int layout_center = 2131297116;
    public static final int layout_left = 2131297117;
    public static final int layout_right = 2131297118;
    public static final int layout_search = 2131297119;
    public static final int layout_top = 2131297120;
    public static final int left = 2131297122;
    public static final int leftIconIv = 2131297123;
    public static final int leftTv = 2131297124;
    public static final int lessonBackBtn = 2131297125;
    public static final int lessonInfoCl = 2131297126;
    public static final int lessonInfoTv = 2131297127;
    public static final int lessonNameTv = 2131297128;
    public static final int lessonOne2OneBtn = 2131297129;
    public static final int lessonTeacherTv = 2131297131;
    public static final int lessonTimeTv = 2131297132;
    public static final int lessonTypeTv = 2131297133;
    public static final int lessonXiaoBanBtn = 2131297134;
    public static final int lessontablayout = 2131297135;
    public static final int lessonviewpager = 2131297136;
    public static final int line = 2131297138;
    /**
     * line1 to line3 follow the unsuffixed line directly, 2131297138 to 2131297141. middle1 to
     * middle3 further on follow the same pattern.
     */
    public static final int line1 = 2131297139;
    public static final int line2 = 2131297140;
    public static final int line3 = 2131297141;
    public static final int listContainer = 2131297144;
    public static final int listMode = 2131297145;
    public static final int list_item = 2131297146;
    public static final int ll_bottom = 2131297149;
    public static final int ll_dialog_bg = 2131297150;
    public static final int ll_dialog_content = 2131297151;
    public static final int ll_dialog_title = 2131297152;
    public static final int ll_empty = 2131297154;
    public static final int ll_head = 2131297155;
    /**
     * The load_more_ fields start at 2131297174, 19 above ll_head at 2131297155. That is another
     * wide skip in a part of the table that is otherwise nearly dense.
     */
    public static final int load_more_load_end_view = 2131297174;
    public static final int load_more_load_fail_view = 2131297175;
    public static final int load_more_loading_view = 2131297176;
    public static final int loading = 2131297177;
    public static final int loading_progress = 2131297178;
    public static final int loading_text = 2131297179;
    public static final int lock_screen = 2131297180;
    public static final int loginview = 2131297184;
    public static final int masked = 2131297192;
    public static final int matrixImageView = 2131297193;
    public static final int media_actions = 2131297194;
    public static final int message = 2131297196;
    public static final int middle = 2131297205;
    public static final int middle1 = 2131297206;
    public static final int middle2 = 2131297207;
    public static final int middle3 = 2131297208;
    public static final int middleSpace = 2131297209;
    public static final int min = 2131297210;
    public static final int mini = 2131297211;
    public static final int mode_in = 2131297212;
    public static final int mode_out = 2131297213;
    public static final int mondayTv = 2131297214;
    public static final int month = 2131297215;
    public static final int monthViewPager = 2131297216;
    public static final int more = 2131297217;
    public static final int mtrl_child_content_container = 2131297222;
    public static final int mtrl_internal_children_alpha_tag = 2131297223;
    public static final int multiply = 2131297224;
    public static final int myCommentTv = 2131297225;
    public static final int myLesson = 2131297227;
    public static final int nameEt = 2131297228;
    public static final int navigation_header_container = 2131297231;
    public static final int networkTipButton = 2131297232;
    public static final int networkTipLayout = 2131297233;
    public static final int networkTipTv = 2131297234;
    public static final int never = 2131297236;
    public static final int nextBtn = 2131297238;
    public static final int nextGroup = 2131297239;
    public static final int nextMonthIv = 2131297240;
    public static final int none = 2131297244;
    public static final int normal = 2131297245;
    public static final int notification_background = 2131297246;
    public static final int notification_main_column = 2131297247;
    public static final int notification_main_column_container = 2131297248;
    public static final int offline_ll_custom = 2131297251;
    public static final int offline_ll_custom_field = 2131297252;
    public static final int okBtn = 2131297253;
    public static final int one = 2131297256;
    /**
     * options1 to options3 are 2131297265 to 2131297267, and optionspicker is next at 2131297268.
     * The digit suffixes sort before the letter p, which places the picker after all three.
     */
    public static final int options1 = 2131297265;
    public static final int options2 = 2131297266;
    public static final int options3 = 2131297267;
    public static final int optionspicker = 2131297268;
    public static final int ordinary_call = 2131297281;
    public static final int ordinary_call_linear = 2131297282;
    public static final int other_name = 2131297284;
    public static final int outContainer = 2131297286;
    public static final int outV = 2131297287;
    public static final int outView = 2131297288;
    public static final int outline = 2131297289;
    public static final int outlineClockTv = 2131297290;
    public static final int outlineCountTv = 2131297291;
    public static final int outlineTitleTv = 2131297292;
    public static final int outmost_container = 2131297293;
    public static final int overlay_layout_params_backup = 2131297294;
    public static final int overlay_view = 2131297295;
    public static final int packed = 2131297296;
    public static final int parallax = 2131297299;
    public static final int parent = 2131297300;
    /**
     * parentMatrix, 2131297301, and parent_matrix, 2131297304, differ only in how the words are
     * joined. They are distinct constants three apart, so the spelling chosen at a call site
     * decides the number.
     */
    public static final int parentMatrix = 2131297301;
    public static final int parentPanel = 2131297302;
    public static final int parent_matrix = 2131297304;
    public static final int parentlayout = 2131297305;
    public static final int payImmTv = 2131297310;
    public static final int payPriceTv = 2131297311;
    public static final int paylayout = 2131297318;
    public static final int pb = 2131297319;
    public static final int percent = 2131297324;
    public static final int performanceRb = 2131297325;
    public static final int phoneContentTv = 2131297326;
    public static final int pickerTitle = 2131297329;
    public static final int pin = 2131297330;
    public static final int playbackBtn = 2131297332;
    public static final int pop_recycler_view = 2131297333;
    public static final int preNextGroup = 2131297342;
    public static final int preview_layout = 2131297345;
    public static final int previousMonthIv = 2131297346;
    /**
     * primary and primary1 to primary6 form a seven-value run from 2131297349 to 2131297355, the
     * longest numbered series here.
     */
    public static final int primary = 2131297349;
    public static final int primary1 = 2131297350;
    public static final int primary2 = 2131297351;
    public static final int primary3 = 2131297352;
    public static final int primary4 = 2131297353;
    public static final int primary5 = 2131297354;
    public static final int primary6 = 2131297355;
    public static final int progress = 2131297363;
    public static final int progressBar = 2131297364;
    public static final int progress_bar_parent = 2131297369;
    public static final int progress_circular = 2131297370;
    public static final int progress_horizontal = 2131297371;
    public static final int protocolCl = 2131297372;
    public static final int protocolIv = 2131297373;
    public static final int protocolTv = 2131297374;
    public static final int radio = 2131297391;
    public static final int recordRv = 2131297404;
    public static final int rect = 2131297406;
    public static final int recyclerView = 2131297407;
    public static final int recycler_history = 2131297408;
    public static final int refreshLayout = 2131297410;
    public static final int refreshLesson = 2131297411;
    public static final int relationshipEt = 2131297415;
    public static final int remainCountTv = 2131297418;
    public static final int remainNameTv = 2131297420;
    public static final int replaceLl = 2131297421;
    public static final int replayRoot = 2131297422;
    public static final int replayer_close = 2131297432;
    public static final int replayer_progress_bar = 2131297433;
    public static final int replayer_progress_text = 2131297434;
    public static final int reportFillView = 2131297435;
    public static final int reportLessonNameTv = 2131297436;
    public static final int reportLessonTimeTv = 2131297437;
    public static final int reportSubmitYb = 2131297438;
    public static final int reportTeachContent = 2131297439;
    public static final int reportTeacher = 2131297440;
    public static final int reportTeacherNameTv = 2131297441;
    public static final int reportTeacherTv = 2131297442;
    public static final int returnToHomeYb = 2131297447;
    public static final int right = 2131297451;
    public static final int rightIconIv = 2131297453;
    public static final int rightTv = 2131297454;
    public static final int right_icon = 2131297455;
    public static final int right_ll = 2131297456;
    public static final int right_side = 2131297457;
    public static final int rl_bottom = 2131297459;
    /**
     * root, rootRl, rootView and root_layout sit at 2131297487 and 2131297489 to 2131297491. The
     * camel-case forms sort before the underscore form because capital letters precede the
     * underscore.
     */
    public static final int root = 2131297487;
    public static final int rootRl = 2131297489;
    public static final int rootView = 2131297490;
    public static final int root_layout = 2131297491;
    public static final int runningTransitions = 2131297498;
    public static final int rv_topbar = 2131297501;
    public static final int saturdayTv = 2131297502;
    public static final int save_image_matrix = 2131297503;
    public static final int save_non_transition_alpha = 2131297504;
    public static final int save_scale_type = 2131297505;
    /**
     * scene_layoutid_cache, 2131297507, and transition_scene_layoutid_cache, 2131297701, are
     * unrelated values despite the shared tail. Likewise current_scene, 2131296560, differs from
     * transition_current_scene, 2131297698.
     */
    public static final int scene_layoutid_cache = 2131297507;
    public static final int screen = 2131297508;
    public static final int scrollIndicatorDown = 2131297511;
    public static final int scrollIndicatorUp = 2131297512;
    public static final int scrollView = 2131297514;
    public static final int scrollable = 2131297515;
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
    public static final int searchlayout = 2131297529;
    public static final int second = 2131297530;
    public static final int select_dialog_listview = 2131297534;
    public static final int selected = 2131297537;
    public static final int selfIntroDetailTv = 2131297538;
    public static final int selfIntroGroup = 2131297539;
    public static final int selfIntroTv = 2131297540;
    public static final int sequential = 2131297545;
    public static final int setting_accessid = 2131297547;
    public static final int setting_btn = 2131297548;
    public static final int setting_commit = 2131297549;
    public static final int setting_new_i_title = 2131297550;
    public static final int setting_rg = 2131297551;
    public static final int shortcut = 2131297552;
    public static final int showCustom = 2131297554;
    public static final int showHome = 2131297555;
    public static final int showTitle = 2131297556;
    public static final int skipTv = 2131297557;
    public static final int smallLabel = 2131297558;
    public static final int small_close = 2131297559;
    public static final int small_id = 2131297560;
    public static final int snackbar_action = 2131297561;
    public static final int snackbar_text = 2131297562;
    public static final int spaceLine = 2131297567;
    public static final int spacer = 2131297568;
    public static final int spherical_view = 2131297574;
    public static final int split_action_bar = 2131297576;
    public static final int spread = 2131297577;
    public static final int spread_inside = 2131297578;
    public static final int src_atop = 2131297579;
    public static final int src_in = 2131297580;
    public static final int src_over = 2131297581;
    public static final int start = 2131297583;
    public static final int startTv = 2131297584;
    public static final int statusTv = 2131297586;
    public static final int status_bar_home = 2131297587;
    public static final int status_bar_latest_event_content = 2131297588;
    public static final int status_bar_view = 2131297589;
    /**
     * stepOneIv, stepThreeIv and stepTwoIv take 2131297590, 2131297592 and 2131297594 in that
     * alphabetical order. Numerically, step three therefore lies between steps one and two, and
     * ordering the steps by value is wrong.
     */
    public static final int stepOneIv = 2131297590;
    public static final int stepOneTv = 2131297591;
    public static final int stepThreeIv = 2131297592;
    public static final int stepThreeTv = 2131297593;
    public static final int stepTwoIv = 2131297594;
    public static final int stepTwoTv = 2131297595;
    public static final int stretch = 2131297596;
    public static final int submenuarrow = 2131297606;
    public static final int submitTv = 2131297607;
    public static final int submit_area = 2131297608;
    public static final int sundayTv = 2131297609;
    public static final int surface_container = 2131297610;
    public static final int surface_view = 2131297611;
    public static final int tabLayout = 2131297615;
    public static final int tabMode = 2131297616;
    public static final int tag_transition_group = 2131297617;
    public static final int tag_unhandled_key_event_manager = 2131297618;
    public static final int tag_unhandled_key_listeners = 2131297619;
    public static final int talkToTeacher = 2131297620;
    public static final int teachAssistantGroup = 2131297621;
    public static final int teachAssistantHeadImg = 2131297622;
    public static final int teachAssistantNameTv = 2131297623;
    public static final int teacherCommentConentTv = 2131297624;
    public static final int teacherCommentTv = 2131297625;
    public static final int teacherHeadImg = 2131297626;
    public static final int teacherHourTv = 2131297627;
    public static final int teacherNameTv = 2131297628;
    public static final int teacherRatingBar = 2131297629;
    public static final int teacherTv = 2131297630;
    public static final int teachingExperienceDetailTv = 2131297631;
    public static final int teachingExperienceTv = 2131297632;
    public static final int text = 2131297634;
    public static final int text2 = 2131297635;
    public static final int textSpacerNoButtons = 2131297636;
    public static final int textSpacerNoTitle = 2131297637;
    public static final int text_input_password_toggle = 2131297640;
    public static final int textinput_counter = 2131297644;
    public static final int textinput_error = 2131297645;
    public static final int textinput_helper_text = 2131297646;
    public static final int texture_view = 2131297647;
    public static final int textview = 2131297648;
    public static final int three = 2131297649;
    public static final int thumb = 2131297650;
    public static final int thursdayTv = 2131297651;
    public static final int time = 2131297652;
    public static final int timeTv = 2131297653;
    public static final int timepicker = 2131297654;
    public static final int tip_tv = 2131297657;
    public static final int title = 2131297659;
    public static final int titleBar = 2131297660;
    public static final int titleCourseDetail = 2131297661;
    public static final int titleDividerNoCustom = 2131297662;
    public static final int titleLl = 2131297663;
    public static final int titleRightIv = 2131297665;
    public static final int titleTv = 2131297666;
    public static final int title_bg = 2131297667;
    public static final int title_layout = 2131297669;
    public static final int title_template = 2131297670;
    public static final int titlebar_back = 2131297672;
    public static final int titlebar_done = 2131297673;
    public static final int titlebar_menu = 2131297674;
    public static final int titlebar_name = 2131297675;
    public static final int titlelayout = 2131297676;
    public static final int toReportLesson = 2131297677;
    public static final int together = 2131297678;
    public static final int tologinTv = 2131297679;
    public static final int toolbar = 2131297680;
    public static final int top = 2131297682;
    public static final int topLayout = 2131297684;
    public static final int topLine = 2131297685;
    public static final int topPanel = 2131297686;
    public static final int total = 2131297688;
    public static final int touch_outside = 2131297693;
    /**
     * The camel-case transition fields, 2131297694 to 2131297697, come before the underscore ones,
     * 2131297698 to 2131297702. transitionPosition and transition_position are 2131297696 and
     * 2131297700; transitionTransform and transition_transform are 2131297697 and 2131297702.
     */
    public static final int transitionAlpha = 2131297694;
    public static final int transitionName = 2131297695;
    public static final int transitionPosition = 2131297696;
    public static final int transitionTransform = 2131297697;
    public static final int transition_current_scene = 2131297698;
    public static final int transition_layout_save = 2131297699;
    public static final int transition_position = 2131297700;
    public static final int transition_scene_layoutid_cache = 2131297701;
    public static final int transition_transform = 2131297702;
    public static final int tuesdayTv = 2131297704;
    public static final int tv = 2131297705;
    public static final int tvTitle = 2131297706;
    public static final int tv_backpressed = 2131297707;
    public static final int tv_btn = 2131297708;
    public static final int tv_content = 2131297710;
    public static final int tv_current = 2131297711;
    public static final int tv_date_item_lessonlist = 2131297712;
    public static final int tv_dialog_message_title = 2131297713;
    public static final int tv_duration = 2131297714;
    public static final int tv_gradle_xuanke = 2131297715;
    public static final int tv_gradle_xuanke_pad = 2131297716;
    public static final int tv_item_searchhistory = 2131297718;
    public static final int tv_msg = 2131297719;
    public static final int tv_progress = 2131297725;
    public static final int tv_prompt = 2131297726;
    public static final int tv_searchtitle = 2131297730;
    public static final int tv_tip = 2131297731;
    public static final int tv_title = 2131297732;
    public static final int tv_title_for_search = 2131297733;
    public static final int tv_toSearch = 2131297734;
    public static final int tv_toSearch_pad = 2131297735;
    public static final int tv_toXuanke = 2131297736;
    public static final int two = 2131297739;
    /**
     * The type_1_ names fill 2131297740 to 2131297762 with no gap, 23 values for 23 fields. Their
     * suffixes sort by character, so type_1_ab lies between type_1_a and type_1_b.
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
    public static final int umeng_back = 2131297765;
    public static final int umeng_del = 2131297766;
    public static final int umeng_image_edge = 2131297767;
    public static final int umeng_share_btn = 2131297768;
    public static final int umeng_share_icon = 2131297769;
    public static final int umeng_socialize_follow = 2131297770;
    public static final int umeng_socialize_follow_check = 2131297771;
    public static final int umeng_socialize_share_bottom_area = 2131297772;
    public static final int umeng_socialize_share_edittext = 2131297773;
    public static final int umeng_socialize_share_titlebar = 2131297774;
    public static final int umeng_socialize_share_word_num = 2131297775;
    public static final int umeng_socialize_titlebar = 2131297776;
    public static final int umeng_title = 2131297777;
    public static final int umeng_web_title = 2131297778;
    public static final int undoTv = 2131297779;
    public static final int uniform = 2131297780;
    public static final int unlabeled = 2131297781;
    public static final int up = 2131297782;
    public static final int uploading_pb = 2131297783;
    public static final int useLogo = 2131297784;
    public static final int vi = 2131297792;
    public static final int videoPlayer = 2131297794;
    /**
     * viewPager, 2131297807, and viewpager, 2131297813, differ only in the case of one letter.
     * Java treats them as separate fields six apart.
     */
    public static final int viewPager = 2131297807;
    public static final int viewSpace = 2131297808;
    public static final int view_bottom = 2131297810;
    public static final int view_divide_line = 2131297811;
    public static final int view_offset_helper = 2131297812;
    public static final int viewpager = 2131297813;
    public static final int visible = 2131297814;
    public static final int volume_progressbar = 2131297815;
    public static final int waitTv = 2131297818;
    /**
     * webView and webView1 are consecutive, 2131297819 and 2131297820, and webViewContainer
     * follows at 2131297821. The digit sorts before the capital C.
     */
    public static final int webView = 2131297819;
    public static final int webView1 = 2131297820;
    public static final int webViewContainer = 2131297821;
    public static final int wednesdayTv = 2131297823;
    public static final int when_playing = 2131297825;
    public static final int widget_container = 2131297826;
    public static final int withText = 2131297827;
    public static final int wordTv = 2131297828;
    public static final int wordsCountTv = 2131297829;
    public static final int wrap = 2131297830;
    /**
     * wrap_content, 2131297831, follows wrap, 2131297830, by one. Each is its own field, and the
     * longer name's value is not derived from the shorter one.
     */
    public static final int wrap_content = 2131297831;
    public static final int xbanner_pointId = 2131297833;
    public static final int year = 2131297834;
    public static final int yearMonthTv = 2131297835;
    /**
     * The largest value in the table, 1579 above A_01's 2131296258. Every value stays below the
     * int maximum of 2147483647, so all are positive and none overflows when read as an int.
     */
    public static final int zoom = 2131297837;
}
