/*
 * Declares DayRenderer, an interface with no methods, which CalendarDayPainter implements.
 */
package app.ui.ids2;

public interface DayRenderer {
}
