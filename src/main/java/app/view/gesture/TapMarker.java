/*
 * Empty marker interface; implementers gain no methods from it.
 */
package app.view.gesture;

public interface TapMarker {
}
