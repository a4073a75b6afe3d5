package app.ids;

/**
 * Style ids the replay code names through this holder.
 */
public final class StyleRes2 {
    public static final int Transparent = R.style.Transparent;
    public static final int video_style_dialog_progress = R.style.video_style_dialog_progress;
}
