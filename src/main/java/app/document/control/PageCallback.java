package app.document.control;

/**
 * Gets the page shown and the page count after each page turn, both counted from 1.
 */
public interface PageCallback {
    void onPageChanged(int page, int pageCount);
}
