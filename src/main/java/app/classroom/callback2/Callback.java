/*
 * Callback with one no-argument onReady method that returns nothing.
 */
package app.classroom.callback2;

public interface Callback {
    void onReady();
}
