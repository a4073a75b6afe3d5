/*
 * Four shape kinds, each carrying an int type code from 0 to 3 in declaration order.
 */
package com.allalix.button.extensions;

public enum Shape {
    RECTANGLE(0), OVAL(1), LINE(2), RING(3);
    public final int type;

    private Shape(int i) {
        this.type = i;
    }

    public final int getType() {
        return this.type;
    }
}
