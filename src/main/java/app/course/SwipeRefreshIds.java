/*
 * Holds a fixed resource id used for swipe-refresh colors.
 */
package app.course;

public final class SwipeRefreshIds {
    public static final int swipeRefreshColors = 0x7f030003;
}
