package app.ids;

/**
 * Layout ids the classroom code names through this holder.
 */
public final class LayoutRes2 {
    public static final int activity_yxcp_user_list = R.layout.activity_yxcp_user_list;
    public static final int cc_live_fragment_playback = R.layout.cc_live_fragment_playback;
    public static final int cc_replay_room_layout = R.layout.cc_replay_room_layout;
    public static final int chat_img_layout = R.layout.chat_img_layout;
    public static final int chat_item_layout = R.layout.chat_item_layout;
    public static final int copy_popup_layout = R.layout.copy_popup_layout;
    public static final int draw_yxcp_bubble_color_item = R.layout.draw_yxcp_bubble_color_item;
    public static final int item_speed_list = R.layout.item_speed_list;
    public static final int layout_video_brightness_dialog = R.layout.layout_video_brightness_dialog;
    public static final int layout_video_progress_dialog = R.layout.layout_video_progress_dialog;
    public static final int layout_video_volume_dialog = R.layout.layout_video_volume_dialog;
    public static final int play_speed_list = R.layout.play_speed_list;
    public static final int popup_window_floating = R.layout.popup_window_floating;
    public static final int vote_yxcp_popup_layout = R.layout.vote_yxcp_popup_layout;
    public static final int vote_yxcp_result_popup_layout = R.layout.vote_yxcp_result_popup_layout;
    public static final int vote_yxcp_result_item = R.layout.vote_yxcp_result_item;
    public static final int yxcp_ballot_result_item = R.layout.yxcp_ballot_result_item;
    public static final int yxcp_brain_stom_popup_layout = R.layout.yxcp_brain_stom_popup_layout;
}
