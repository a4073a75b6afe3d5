/*
 * Holds a resource id constant that is set in a static initializer.
 */
package app.ui.resource;

public final class ResourceIds {

    public static final int swipeRefreshColors;

    static {
        swipeRefreshColors = 2130903043;
    }
}
