package app.document.control;

/**
 * Pen settings and clearing of the local user's drawing on the document.
 */
public interface DrawCallback {
    void setPenWidth(float width);

    void setPenColor(int color);

    int clearDrawing();
}
