package app.api;

import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.CCAtlasClientStartCheckCallback;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;

/**
 * The server has the published stream of this user: the publish call succeeds.
 */
public class StreamAddedCallback implements CCAtlasCallBack<Void> {
    public final CCAtlasClientStartCheckCallback start;

    public StreamAddedCallback(CCAtlasClientStartCheckCallback start) {
        this.start = start;
    }

    @Override
    public void onSuccess(Void result) {
        start.client.published = true;
        CCAtlasClient.notifyCallbackSuccess(start.client, start.callback, null);
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        CCAtlasClient.reportFailure(start.client, errCode, errMsg, start.callback);
    }
}
