package app.course;

import com.dravotec.huixue.pad.R;

public final class LayoutRes2 {
    public static final int view_choosegradle = R.layout.view_choosegradle;
    public static final int fragment_course_intro = R.layout.fragment_course_intro;
    public static final int fragment_course_outline = R.layout.fragment_course_outline;
    public static final int fragment_teacher_intro = R.layout.fragment_teacher_intro;
    public static final int item_course_intro_content = R.layout.item_course_intro_content;
    public static final int item_course_intro_img = R.layout.item_course_intro_img;
    public static final int item_course_outline = R.layout.item_course_outline;
    public static final int activity_historylesson = R.layout.activity_historylesson;
    public static final int item_lesson_info = R.layout.item_lesson_info;
    public static final int item_lesson_pad = R.layout.item_lesson_pad;
    public static final int item_lessonlist_datetitle = R.layout.item_lessonlist_datetitle;
    public static final int item_curriculum_lesson = R.layout.item_curriculum_lesson;
    public static final int item_teacher_lesson = R.layout.item_teacher_lesson;
    public static final int activity_curriculum = R.layout.activity_curriculum;
    public static final int activity_replay_local = R.layout.activity_replay_local;
    public static final int local_playback_video = R.layout.local_playback_video;
    public static final int replayer_layout = R.layout.replayer_layout;
    public static final int activity_remain_lessons = R.layout.activity_remain_lessons;
    public static final int fragment_remain_lessons = R.layout.fragment_remain_lessons;
    public static final int item_remain_1v1_lesson = R.layout.item_remain_1v1_lesson;
    public static final int item_lesson_plan = R.layout.item_lesson_plan;
    public static final int fragment_contract_confirm_one = R.layout.fragment_contract_confirm_one;
    public static final int fragment_contract_confirm_two = R.layout.fragment_contract_confirm_two;
}
