package app.document.control;

import com.allalix.cp.base.YxCPError;

/**
 * Gets the errors of the document layer (detail request, page image, board sync).
 */
public interface UserListener {
    void onError(YxCPError error);
}
