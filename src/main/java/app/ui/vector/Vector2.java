/*
 * A mutable pair of float coordinates, both public and set at construction.
 */
package app.ui.vector;

/**
 * 二维向量
 */
public class Vector2 {

    public float x, y;

    public Vector2(float x, float y, float extra, int flags) {
        this.x = x;
        this.y = y;
    }
}
