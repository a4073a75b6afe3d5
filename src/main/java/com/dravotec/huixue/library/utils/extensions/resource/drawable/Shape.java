/*
 * Drawable shape kinds, each carrying an integer type code from 0 for RECTANGLE to 3 for RING.
 */
package com.dravotec.huixue.library.utils.extensions.resource.drawable;

public enum Shape {
    RECTANGLE(0),
    OVAL(1),
    LINE(2),
    RING(3);

    public final int type;

    Shape(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }
}
