/*
 * Empty marker interface that declares no methods.
 */
package app.view.gesture;

public interface ScrollMarker {
}
