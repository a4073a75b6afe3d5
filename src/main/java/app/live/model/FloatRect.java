/*
 * Plain mutable rectangle whose four float edges are set by the constructor or by individual
 * setters.
 */
package app.live.model;

/**
 * Description : 矩形类
 */
public final class FloatRect {
    public float left;
    public float top;
    public float right;
    public float bottom;

    /**
     * Stores the edges as given, with no check that left <= right or top <= bottom, so an empty
     * (0,0,0,0) rect like RectShape's default is allowed.
     */
    public FloatRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }


    public final void setBottom(float bottom) {
        this.bottom = bottom;
    }

    public final void setLeft(float left) {
        this.left = left;
    }


    public final void setRight(float right) {
        this.right = right;
    }

    public final void setTop(float top) {
        this.top = top;
    }
}
