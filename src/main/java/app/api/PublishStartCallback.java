package app.api;

import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.CCAtlasClientStartCheckCallback;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;

/**
 * The earlier stream of a teacher or assistant is dropped before publishing; a failure ends the
 * publish call.
 */
public class PublishStartCallback implements CCAtlasCallBack<Void> {
    public final CCAtlasClientStartCheckCallback start;

    public PublishStartCallback(CCAtlasClientStartCheckCallback start) {
        this.start = start;
    }

    @Override
    public void onSuccess(Void result) {
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        CCAtlasClient.reportFailure(start.client, 260, errMsg, start.callback);
    }
}
