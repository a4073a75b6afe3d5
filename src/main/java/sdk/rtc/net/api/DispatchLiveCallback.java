package sdk.rtc.net.api;

import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.doc.RoomDocs;
import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyResponse;
import com.bokecc.sskt.base.util.ParseUtil;

/**
 * Reply of api/dispatch for getRewardHistory.
 */
public class DispatchLiveCallback implements EasyCallback {
    public final CCAtlasClient client;
    public final CCAtlasCallBack<RoomDocs> callback;

    public DispatchLiveCallback(CCAtlasClient client, CCAtlasCallBack<RoomDocs> callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onFailure(EasyCall call, Throwable t) {
        CCAtlasClient.reportFailure(client, 260, t.getMessage(), callback);
    }

    @Override
    public void onResponse(EasyCall call, EasyResponse response) {
        try {
            RoomDocs docs = new RoomDocs();
            docs.setImgHost(ParseUtil.getJsonObj(response.string()).optString("host"));
            CCAtlasClient.notifyCallbackSuccess(client, callback, docs);
        } catch (Exception e) {
            CCAtlasClient.reportFailure(client, 260, e.getMessage(), callback);
        }
    }
}
