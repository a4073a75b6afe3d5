package app.api;

import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.bean.CCCityBean;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyResponse;

/**
 * Reply of api/dispatch: kept as the client's city bean, which is handed to the caller.
 */
public class DispatchCallback implements EasyCallback {
    public final CCAtlasClient client;
    public final CCAtlasCallBack<CCCityBean> callback;

    public DispatchCallback(CCAtlasClient client, CCAtlasCallBack<CCCityBean> callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onFailure(EasyCall call, Throwable t) {
        CCAtlasClient.reportFailure(client, 260, t.getMessage(), callback);
    }

    @Override
    public void onResponse(EasyCall call, EasyResponse response) {
        CCAtlasClient.handleResponse(client, response);
        CCAtlasClient.notifyCallbackSuccess(client, callback, client.cityBean);
    }
}
