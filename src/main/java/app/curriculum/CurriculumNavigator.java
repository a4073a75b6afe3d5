/*
 * Navigation contract whose single step returns the curriculum to today.
 */
package app.curriculum;

public interface CurriculumNavigator {
    void gotoToday();
}
