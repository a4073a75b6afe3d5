/*
 * Four drawable shapes, each with an int type code equal to its declaration order, 0 to 3.
 */
package com.allalix.yxdnaui;

public enum Shape {
    /**
     * 方形
     */
    RECTANGLE(0),
    /**
     * 椭圆形
     */
    OVAL(1),
    /**
     * 线形
     */
    LINE(2),
    /**
     * 环形
     */
    RING(3);

    public final int type;

    private Shape(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }
};
