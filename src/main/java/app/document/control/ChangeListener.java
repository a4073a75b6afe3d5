package app.document.control;

/**
 * Document commands of the local user. Each returns 0 when done, 1 for a page out of range or no
 * document, 2 when the user's role may not do it.
 */
public interface ChangeListener {
    int cleanDocument();

    int jumpPage(int pageNum);

    void release();
}
