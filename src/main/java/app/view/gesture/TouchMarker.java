/*
 * Empty marker interface with no declared methods.
 */
package app.view.gesture;

public interface TouchMarker {
}
