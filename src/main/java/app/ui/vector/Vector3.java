/*
 * A mutable three-component float vector with public fields and two ways to overwrite all three at
 * once.
 */
package app.ui.vector;

/**
 * 三维向量
 */
public class Vector3 {

    public float x, y, z;

    public Vector3() {
    }

    /**
     * z keeps its default of 0 with this constructor.
     */
    public Vector3(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Copies the values, so later changes to o do not affect this vector. A null o throws
     * NullPointerException.
     */
    public void set(Vector3 o) {
        x = o.x;
        y = o.y;
        z = o.z;
    }
}
