package app.ids;

/**
 * Drawable ids the classroom code names through this holder.
 */
public final class DrawableIds {
    public static final int shape_chat_bg = R.drawable.shape_chat_bg;
}
