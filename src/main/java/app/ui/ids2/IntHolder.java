/*
 * Wraps one int, fixed at construction, in an object typed by T.
 */
package app.ui.ids2;

public final class IntHolder<T> {

    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
