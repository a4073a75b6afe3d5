/*
 * Empty marker interface with no methods for implementing types.
 */
package app.view.gesture;

public interface FlingMarker {
}
