/*
 * Declares a single update() operation with no arguments or result.
 */
package app.http.request;

public interface Updatable {
    /**
     * 数据更新操作
     */
    void update();
}
