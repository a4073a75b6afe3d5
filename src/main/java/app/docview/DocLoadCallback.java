/*
 * Adapts RequestCallback to ResultListener. A successful body goes through
 * DocInfoParser.parseDocInfo to onResult, while transport failures and parse or API errors all
 * reach onError as text. A null listener drops either outcome.
 */
package app.docview;

import com.bokecc.sskt.base.doc.DocInfo;
import com.bokecc.sskt.base.exception.ApiException;

import app.docview.net.RequestCallback;

import org.json.JSONException;

/**
 * Turns a raw request result into a document load result for the listener.
 */
public final class DocLoadCallback implements RequestCallback {

    public final ResultListener listener;

    public DocLoadCallback(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * The numeric code is dropped; only the message reaches the listener.
     */
    @Override public void onFailed(int code, String errorMsg) {
        if (listener != null) {
            listener.onError(errorMsg);
        }
    }

    @Override public void onSuccessed(String data) {
        try {
            DocInfo docInfo = DocInfoParser.parseDocInfo(data);
            if (listener != null) {
                // A CONVERT response arrives here as null.
                listener.onResult(docInfo);
            }
        } catch (JSONException | ApiException e) {
            if (listener != null) {
                listener.onError(e.getMessage());
            }
        }
    }
}
