/*
 * View that switches between empty, error and normal display states.
 */
package app.mvp;

public interface StateView {


    void showEmpty();

    void showError();

    void showNormal();
}
