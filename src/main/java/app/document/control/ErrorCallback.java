package app.document.control;

import app.live.model.MarkInfo;

/**
 * Gets each straight line, rectangle or circle the local user finishes on the document view.
 */
public interface ErrorCallback {
    void onDrawGraph(MarkInfo mark);
}
