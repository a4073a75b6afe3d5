/*
 * Declares one no-argument update() hook that implementers define.
 */
package app.docview.net;

public interface DocUpdatable {
    void update();
}
