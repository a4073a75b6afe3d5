/*
 * Declares two no-argument callbacks, one to add the hand-write fragment and one to add the
 * step-two fragment.
 */
package app.lesson.confirm.listener;

public interface ConfirmStepNavigator {
    void addHandWriteFragment();

    void addStepTwoFragment();
}
