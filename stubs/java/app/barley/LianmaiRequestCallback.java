// Stands in for the lianmai (link-mic) part of the CC classroom SDK (com.bokecc), which can't be had.
package app.barley;

/** Hands the lianmai server's answer to a request on to the caller's callback. */
public class LianmaiRequestCallback {
    public final BarLeyManager manager;
    public final BarLeyCallback<Void> callback;

    public LianmaiRequestCallback(BarLeyManager manager, BarLeyCallback<Void> callback) {
        this.manager = manager;
        this.callback = callback;
    }

    public void onResult(String err) {
        if (err == null) {
            callback.onSuccess(null);
        } else {
            callback.onFailure(err);
        }
    }
}
