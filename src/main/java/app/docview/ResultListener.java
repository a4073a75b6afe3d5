package app.docview;

/**
 * The outcome of a document request: its result, or the error text.
 */
public interface ResultListener<Result> {
    void onResult(Result result);

    void onError(String err);
}
