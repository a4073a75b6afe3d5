/*
 * Callback with one no-argument onChange method that returns nothing.
 */
package app.classroom.callback2;

public interface Listener {
    void onChange();
}
