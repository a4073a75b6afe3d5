package app.document.control;

import app.live.model.MarkInfo;

/**
 * Gets each freehand line the local user finishes on the document view.
 */
public interface ModeListener {
    void onDrawLine(MarkInfo mark);
}
