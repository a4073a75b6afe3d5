/*
 * Holds Android resource identifiers as int constants. CalendarDayPainter passes c12, c01, c21 and
 * r25 to ContextCompat.getColor to color its paints, and the dimension ids it uses come from
 * CalendarDimens. Four fields are assigned in a static block, and the rest are initialized inline
 * with int literals.
 */
package app.ui.ids2;

/**
 * A final class with no declared constructor, so the compiler supplies a public no-argument one;
 * it is used only as a holder of static fields.
 */
public final class CalendarResourceIds {
   /**
    * Each value is passed as-is to Resources at run time, and an id that matches no resource makes
    * ContextCompat.getColor throw Resources.NotFoundException. Fields initialized with a literal
    * like this one are compile-time constants, so javac copies the value into every class that
    * reads them, and those classes must be recompiled when the literal changes.
    */
   public static final int c26 = 2131099829;
   public static final int c04 = 2131099794;
   /**
    * c01, c12, c21 and r25 are blank finals assigned in the static block, so they are not
    * compile-time constants: other classes read them from this class at run time after it is
    * initialized, instead of having the value inlined.
    */
   public static final int c01;
   public static final int c12;
   public static final int c21;
   public static final int r25;
   public static final int c23 = 2131099826;
   /**
    * The fields from here down keep their names as written, with dark and light variants declared
    * next to each other; they are plain int ids of the same kind as the calendar ones above.
    */
   public static final int abc_background_cache_hint_selector_material_dark = 2131099667;
   public static final int abc_background_cache_hint_selector_material_light = 2131099668;
   public static final int abc_btn_colored_borderless_text_material = 2131099669;
   public static final int abc_btn_colored_text_material = 2131099670;
   public static final int abc_color_highlight_material = 2131099671;
   public static final int abc_hint_foreground_material_dark = 2131099672;
   public static final int abc_hint_foreground_material_light = 2131099673;
   public static final int abc_input_method_navigation_guard = 2131099674;
   public static final int abc_primary_text_disable_only_material_dark = 2131099675;
   public static final int abc_primary_text_disable_only_material_light = 2131099676;
   public static final int abc_primary_text_material_dark = 2131099677;
   public static final int abc_primary_text_material_light = 2131099678;
   public static final int abc_search_url_text = 2131099679;
   public static final int abc_search_url_text_normal = 2131099680;
   public static final int abc_search_url_text_pressed = 2131099681;
   public static final int abc_search_url_text_selected = 2131099682;
   public static final int abc_secondary_text_material_dark = 2131099683;
   public static final int abc_secondary_text_material_light = 2131099684;
   public static final int abc_tint_btn_checkable = 2131099685;
   public static final int abc_tint_default = 2131099686;
   public static final int abc_tint_edittext = 2131099687;
   public static final int abc_tint_seek_thumb = 2131099688;
   public static final int abc_tint_spinner = 2131099689;
   public static final int abc_tint_switch_track = 2131099690;
   public static final int accent_material_dark = 2131099691;
   public static final int accent_material_light = 2131099692;
   public static final int background_floating_material_dark = 2131099754;
   public static final int background_floating_material_light = 2131099755;
   public static final int background_material_dark = 2131099756;
   public static final int background_material_light = 2131099757;
   public static final int bright_foreground_disabled_material_dark = 2131099769;
   public static final int bright_foreground_disabled_material_light = 2131099770;
   public static final int bright_foreground_inverse_material_dark = 2131099771;
   public static final int bright_foreground_inverse_material_light = 2131099772;
   public static final int bright_foreground_material_dark = 2131099773;
   public static final int bright_foreground_material_light = 2131099774;
   public static final int button_material_dark = 2131099775;
   public static final int button_material_light = 2131099776;
   public static final int dim_foreground_disabled_material_dark = 2131099892;
   public static final int dim_foreground_disabled_material_light = 2131099893;
   public static final int dim_foreground_material_dark = 2131099894;
   public static final int dim_foreground_material_light = 2131099895;
   public static final int error_color_material_dark = 2131099899;
   public static final int error_color_material_light = 2131099900;
   public static final int foreground_material_dark = 2131099905;
   public static final int foreground_material_light = 2131099906;
   public static final int highlighted_text_material_dark = 2131099917;
   public static final int highlighted_text_material_light = 2131099918;
   public static final int material_blue_grey_800 = 2131099927;
   public static final int material_blue_grey_900 = 2131099928;
   public static final int material_blue_grey_950 = 2131099929;
   public static final int material_deep_teal_200 = 2131099930;
   public static final int material_deep_teal_500 = 2131099931;
   public static final int material_grey_100 = 2131099932;
   public static final int material_grey_300 = 2131099933;
   public static final int material_grey_50 = 2131099934;
   public static final int material_grey_600 = 2131099935;
   public static final int material_grey_800 = 2131099936;
   public static final int material_grey_850 = 2131099937;
   public static final int material_grey_900 = 2131099938;
   public static final int notification_action_color_filter = 2131099976;
   public static final int notification_icon_bg_color = 2131099977;
   public static final int notification_material_background_media_default_color = 2131099978;
   public static final int primary_dark_material_dark = 2131100014;
   public static final int primary_dark_material_light = 2131100015;
   public static final int primary_material_dark = 2131100016;
   public static final int primary_material_light = 2131100017;
   public static final int primary_text_default_material_dark = 2131100018;
   public static final int primary_text_default_material_light = 2131100019;
   public static final int primary_text_disabled_material_dark = 2131100020;
   public static final int primary_text_disabled_material_light = 2131100021;
   public static final int ripple_material_dark = 2131100087;
   public static final int ripple_material_light = 2131100088;
   public static final int secondary_text_default_material_dark = 2131100090;
   public static final int secondary_text_default_material_light = 2131100091;
   public static final int secondary_text_disabled_material_dark = 2131100092;
   public static final int secondary_text_disabled_material_light = 2131100093;
   public static final int switch_thumb_disabled_material_dark = 2131100098;
   public static final int switch_thumb_disabled_material_light = 2131100099;
   public static final int switch_thumb_material_dark = 2131100100;
   public static final int switch_thumb_material_light = 2131100101;
   public static final int switch_thumb_normal_material_dark = 2131100102;
   public static final int switch_thumb_normal_material_light = 2131100103;
   public static final int tooltip_background_dark = 2131100107;
   public static final int tooltip_background_light = 2131100108;

   static {
      // Class initialization runs this block before any outside read of these fields, so their
      // order here does not matter. c12 feeds the selection circle, c21 the weekday and weekend
      // numbers, c01 the other-month numbers and the selected text and note, and r25 today's
      // marker and the note text.
      c12 = 2131099807;
      c21 = 2131099824;
      c01 = 2131099777;
      r25 = 2131100074;
   }
}
