// Stand-in for the vendor update checker's core (app.checkupdate.core), which no registry serves: the type
// of the app's receiver for one outcome of a check; the app's UpdateListener reports to it.
package app.checkupdate.core.listener;

public interface ErrorListener {
}
