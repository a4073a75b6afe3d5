package app.docview;

/**
 * Has no methods. DocLoadCallback casts it to DocManager.DocLoadListener.
 */
public interface ResultListener<Result> {

}
