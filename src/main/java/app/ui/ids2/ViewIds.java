/*
 * Gathers named int constants that other code reads as identifiers, one public static final field
 * per name. Most fields get their value in their own declaration, which makes them compile-time
 * constants that the Java compiler copies into each class that reads them, so changing one here
 * means rebuilding those readers. Eight fields, from expendGroup onward, are blank finals set in
 * the static initializer instead. Reading one of those starts class initialization and fetches the
 * value at run time, and none of them can serve as a switch case label. Every value in the class
 * is distinct, so each name can be told apart by its number alone.
 */
package app.ui.ids2;

/**
 * Final with no declared constructor, so it gets the default public one, but an instance carries
 * no state because every field is static.
 */
public final class ViewIds {

    /**
     * Each value is a positive int literal below the int maximum of 2147483647, and the largest
     * gap between two values is under 1600, so subtracting one value from another never overflows.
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

    /**
     * action_mode_close_button is 2131296313 and action_text is 2131296315, so 2131296314 has no
     * name here; code must not assume every number in the range maps to a field.
     */
    public static final int action_text = 2131296315;

    public static final int actions = 2131296316;

    public static final int activity_chooser_view_content = 2131296317;

    public static final int add = 2131296322;

    public static final int alertTitle = 2131296324;

    public static final int async = 2131296340;

    public static final int blocking = 2131296362;

    public static final int bottom = 2131296365;

    public static final int buttonPanel = 2131296388;

    public static final int cancel_action = 2131296409;

    public static final int checkbox = 2131296492;

    public static final int chronometer = 2131296499;

    public static final int content = 2131296532;

    public static final int contentPanel = 2131296536;

    public static final int custom = 2131296562;

    public static final int customPanel = 2131296563;

    public static final int decor_content_parent = 2131296570;

    public static final int default_activity_button = 2131296571;

    public static final int edit_query = 2131296608;

    public static final int end = 2131296618;

    public static final int end_padder = 2131296619;

    public static final int expand_activities_button = 2131296654;

    public static final int expanded_menu = 2131296655;

    public static final int forever = 2131296679;

    public static final int fridayTv = 2131296687;

    public static final int gone = 2131296699;

    public static final int group_divider = 2131296711;

    public static final int home = 2131296732;

    public static final int icon = 2131296745;

    public static final int icon_group = 2131296747;

    /**
     * Values jump here: icon_group is 2131296747 and image is 2131297029, so one value cannot be
     * computed from another by adding a fixed offset.
     */
    public static final int image = 2131297029;

    public static final int info = 2131297040;

    public static final int invisible = 2131297044;

    public static final int italic = 2131297046;

    public static final int left = 2131297122;

    public static final int line1 = 2131297139;

    public static final int line3 = 2131297141;

    public static final int listMode = 2131297145;

    public static final int list_item = 2131297146;

    public static final int media_actions = 2131297194;

    public static final int message = 2131297196;

    public static final int mondayTv = 2131297214;

    public static final int multiply = 2131297224;

    public static final int none = 2131297244;

    public static final int normal = 2131297245;

    public static final int notification_background = 2131297246;

    public static final int notification_main_column = 2131297247;

    public static final int notification_main_column_container = 2131297248;

    public static final int packed = 2131297296;

    public static final int parent = 2131297300;

    public static final int parentPanel = 2131297302;

    public static final int percent = 2131297324;

    public static final int progress_circular = 2131297370;

    public static final int progress_horizontal = 2131297371;

    public static final int radio = 2131297391;

    public static final int right = 2131297451;

    public static final int right_icon = 2131297455;

    public static final int right_side = 2131297457;

    public static final int saturdayTv = 2131297502;

    public static final int screen = 2131297508;

    public static final int scrollIndicatorDown = 2131297511;

    public static final int scrollIndicatorUp = 2131297512;

    public static final int scrollView = 2131297514;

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

    public static final int shortcut = 2131297552;

    public static final int spacer = 2131297568;

    public static final int split_action_bar = 2131297576;

    public static final int spread = 2131297577;

    public static final int spread_inside = 2131297578;

    public static final int src_atop = 2131297579;

    public static final int src_in = 2131297580;

    public static final int src_over = 2131297581;

    public static final int start = 2131297583;

    public static final int status_bar_latest_event_content = 2131297588;

    public static final int submenuarrow = 2131297606;

    public static final int submit_area = 2131297608;

    public static final int sundayTv = 2131297609;

    public static final int tabMode = 2131297616;

    public static final int tag_transition_group = 2131297617;

    public static final int tag_unhandled_key_event_manager = 2131297618;

    public static final int tag_unhandled_key_listeners = 2131297619;

    public static final int text = 2131297634;

    public static final int text2 = 2131297635;

    public static final int textSpacerNoButtons = 2131297636;

    public static final int textSpacerNoTitle = 2131297637;

    public static final int thursdayTv = 2131297651;

    public static final int time = 2131297652;

    public static final int title = 2131297659;

    public static final int titleDividerNoCustom = 2131297662;

    public static final int title_template = 2131297670;

    public static final int top = 2131297682;

    public static final int topPanel = 2131297686;

    public static final int tuesdayTv = 2131297704;

    /**
     * Declaration order is not value order: up is 2131297782 but the uniform field after it is
     * 2131297780, so a lookup that walks these fields must not assume ascending values.
     */
    public static final int up = 2131297782;

    public static final int uniform = 2131297780;

    public static final int wednesdayTv = 2131297823;

    public static final int wrap = 2131297830;

    public static final int wrap_content = 2131297831;

    /**
     * Blank finals: the compiler requires each to be assigned exactly once before static
     * initialization ends, which the block below does; a missing or repeated assignment is a
     * compile error.
     */
    public static final int expendGroup;
    public static final int preNextGroup;
    public static final int expendTv;
    public static final int expendBg;

    public static final int previousMonthIv;
    public static final int nextMonthIv;
    public static final int yearMonthTv;

    public static final int monthViewPager;

    static {
        // Assigned in value order rather than declaration order, which is allowed because the
        // assignments are independent. The values fit between the inline ones without colliding;
        // for example, expendBg at 2131296656 follows expanded_menu at 2131296655.
        expendBg = 2131296656;
        expendGroup = 2131296657;
        expendTv = 2131296658;
        monthViewPager = 2131297216;
        nextMonthIv = 2131297240;
        preNextGroup = 2131297342;
        previousMonthIv = 2131297346;
        // Until this block finishes, these eight fields read as 0, which matters only to code that
        // runs during this class's own initialization.
        yearMonthTv = 2131297835;
    }
}
