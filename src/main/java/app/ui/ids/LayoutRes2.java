package app.ui.ids;

/**
 * Layout ids the user area names through this holder.
 */
public final class LayoutRes2 {
    public static final int activity_order_details = R.layout.activity_order_details;
    public static final int activity_order_list = R.layout.activity_order_list;
    public static final int fragment_order_list = R.layout.fragment_order_list;
    public static final int activity_remain_coin = R.layout.activity_remain_coin;
    public static final int activity_test_setting = R.layout.activity_test_setting;
    public static final int item_study_coin_record = R.layout.item_study_coin_record;
    public static final int activity_choose_grade = R.layout.activity_choose_grade;
    public static final int activity_personal_info = R.layout.activity_personal_info;
    public static final int fragment_about = R.layout.fragment_about;
    public static final int fragment_change_password = R.layout.fragment_change_password;
}
