/*
 * Declares CalendarListener, an interface with no methods.
 */
package app.ui.ids2;

public interface CalendarListener {
}
