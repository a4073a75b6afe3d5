package app.net.callback;

import app.barley.BarLeyCallback;

/** The answer to a request of the classroom's lianmai manager (hand-up, ...). */
public interface ResultCallback<T> extends BarLeyCallback<T> {
}
