package app.document.control;

import com.allalix.cp.base.entity.DocDetailInfo;
import com.allalix.cp.document.DocumentState;

/**
 * Gets the detail of each document opened (null for the empty board) and the document's state.
 */
public interface DetailCallback {
    void onDetailLoaded(DocDetailInfo info);

    void onStateChanged(DocumentState state);
}
