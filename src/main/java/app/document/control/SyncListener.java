package app.document.control;

import app.live.model.MarkInfo;
import app.live.model.TextElement;

/**
 * Sends the local user's marks and undos on the document to the room.
 */
public interface SyncListener {
    void submitMark(MarkInfo mark);

    /** The element's text is the id of the mark undone. */
    void onOperationMarkSynced(TextElement element);
}
