// Stands in for the lianmai (link-mic) part of the CC classroom SDK (com.bokecc), which can't be had.
package app.barley;

/** The answer to one lianmai request. */
public interface BarLeyCallback<T> {

    void onSuccess(T result);

    void onFailure(String err);
}
