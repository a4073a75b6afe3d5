package app.api;

import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.CCAtlasClientPublishCallback;
import com.bokecc.sskt.base.bean.CCCityListSet;
import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyResponse;

/**
 * Reply of api/dispatch for dispatchDelay: the reply is handed on as a city list set.
 */
public class AtlasStreamCallback implements EasyCallback {
    public final CCAtlasClientPublishCallback dispatch;

    public AtlasStreamCallback(CCAtlasClientPublishCallback dispatch) {
        this.dispatch = dispatch;
    }

    @Override
    public void onFailure(EasyCall call, Throwable t) {
        CCAtlasClient.reportFailure(dispatch.client, 260, t.getMessage(), dispatch.callback);
    }

    @Override
    public void onResponse(EasyCall call, EasyResponse response) {
        CCCityListSet set = new CCCityListSet();
        set.setBaseJson(response.string());
        CCAtlasClient.notifyCallbackSuccess(dispatch.client, dispatch.callback, set);
    }
}
