/*
 * Holds a fixed table of named int constants and nothing else: no methods and no mutable state.
 * Each field is a static final int set from a literal, so the compiler copies the number into
 * every class that reads it. A changed value reaches those classes only after they are recompiled.
 */
package app.resource;

public final class DrawableIds {
  public static final int audio_rtc = 2131623936;
  public static final int barrage_off = 2131623937;
  public static final int barrage_on = 2131623938;
  public static final int head_view_host = 2131623939;
  public static final int head_view_publisher = 2131623940;
  public static final int head_view_student = 2131623941;
  public static final int head_view_teacher = 2131623942;
  /**
   * Values rise by one per line except at two gaps: 2131623942 jumps to 2131623949 here, and
   * 2131623950 jumps to 2131623954 below, so adding one across those points gives no field.
   */
  public static final int icon_time = 2131623949;
  public static final int login_line_close = 2131623950;
  public static final int portrait_people = 2131623954;
  public static final int practice_logo = 2131623955;
  public static final int practice_right = 2131623956;
  public static final int practice_wrong = 2131623957;
  public static final int prize_cup = 2131623958;
  public static final int question_ic_lookoff = 2131623959;
  public static final int question_ic_lookon = 2131623960;
  public static final int questionnaire_checkbox = 2131623961;
  public static final int questionnaire_checkbox_selected = 2131623962;
  public static final int questionnaire_radio = 2131623963;
  public static final int questionnaire_radio_selected = 2131623964;
  public static final int questionnaire_sparetor = 2131623965;
  public static final int title_back = 2131623966;
  public static final int video_full_screen = 2131623967;
  public static final int video_ic_full_nor = 2131623968;
  public static final int video_ic_private_msg_new = 2131623969;
  public static final int video_ic_private_msg_nor = 2131623970;
  public static final int video_no_full_screen = 2131623971;
  public static final int video_rtc = 2131623972;
  public static final int window_close = 2131623973;
}
