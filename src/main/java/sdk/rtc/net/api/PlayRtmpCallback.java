package sdk.rtc.net.api;

import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.bean.CCRtmpBean;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyResponse;
import com.bokecc.sskt.base.util.ParseUtil;

/**
 * Reply of api/v1/serve/rtmp/play for getAuditRtmp.
 */
public class PlayRtmpCallback implements EasyCallback {
    public final CCAtlasClient client;
    public final CCAtlasCallBack<CCRtmpBean> callback;

    public PlayRtmpCallback(CCAtlasClient client, CCAtlasCallBack<CCRtmpBean> callback) {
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
            ParseUtil.getJsonObj(response.string());
            CCAtlasClient.notifyCallbackSuccess(client, callback, new CCRtmpBean());
        } catch (Exception e) {
            CCAtlasClient.reportFailure(client, 260, e.getMessage(), callback);
        }
    }
}
