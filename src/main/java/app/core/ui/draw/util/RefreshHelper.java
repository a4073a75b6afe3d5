package app.core.ui.draw.util;

import app.live.model.FloatRect;

/**
 * Sets the corners of a drawn rectangle from the points of a drag.
 */
public final class RefreshHelper {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final void setStart(FloatRect rect, float x, float y) {
            rect.left = x;
            rect.top = y;
        }

        public final void setEnd(FloatRect rect, float x, float y) {
            rect.right = x;
            rect.bottom = y;
        }
    }
}
