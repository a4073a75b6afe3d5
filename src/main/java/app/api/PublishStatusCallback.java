package app.api;

import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;

/**
 * Once the server has the speak status "1", the client counts as published; switchSpeakUnpublish
 * clears it again.
 */
public class PublishStatusCallback implements CCAtlasCallBack<Void> {
    public final CCAtlasClient client;

    public PublishStatusCallback(CCAtlasClient client) {
        this.client = client;
    }

    @Override
    public void onSuccess(Void result) {
        client.isPublished = true;
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
    }
}
