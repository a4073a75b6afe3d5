/*
 * Pairs two integer codes, primary and secondary, and reports whether each one marks an arrow.
 */
package app.bubble;

public class ArrowPair {
    public int primary = 0;
    public int secondary = 0;

    public ArrowPair(int primary, int secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public int getSecondary() {
        return this.secondary;
    }

    // Values 1 and 2 mark an arrow.
    public final boolean isPrimaryArrow() {
        // Any other value, including the default 0, gives false; for example, a primary of 3
        // returns false.
        return ((this.primary == 1) || (this.primary == 2));
    }

    public final boolean isSecondaryArrow() {
        return ((this.secondary == 1) || (this.secondary == 2));
    }
}
