package app.classroom.session;

/**
 * Empty marker interface. It declares no methods, so implementing it costs nothing.
 */
public interface ClassStateMarker {

}
