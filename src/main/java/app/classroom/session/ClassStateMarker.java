package app.classroom.session;

import com.allalix.cp.document.OperationMode;

/**
 * The document side of the class session: listeners (re)bound and the board opened when a live
 * starts, closed when it ends, page turns and the draw/zoom mode of the board.
 */
public interface ClassStateMarker {
    void open(String liveId);

    void close();

    void reset();

    void nextPage();

    void prevPage();

    void setOperationMode(OperationMode mode);
}
