package app.classroom;

import app.classroom.session.SessionHost;

/**
 * Static holder for one SessionHost shared across the process. It starts null.
 */
public final class SharedHolder {
    public static SessionHost cacheManager;
    public static final SharedHolder INSTANCE;

    static {
        INSTANCE = new SharedHolder();
    }
}
