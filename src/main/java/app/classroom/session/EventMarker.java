package app.classroom.session;

/**
 * Marker interface with no methods.
 */
public interface EventMarker {
}
