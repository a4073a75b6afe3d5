/*
 * Final step after CCAtlasClientLiveIdCallback, reusing that object's client and caller callback.
 * Transport failures are reported as code 260, and any delivered response is treated as success.
 */
package com.bokecc.sskt.base;

import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyResponse;

public class CCAtlasClientLiveIdCallbackResponse implements EasyCallback {
    public final CCAtlasClientLiveIdCallback liveIdCallback;

    public CCAtlasClientLiveIdCallbackResponse(CCAtlasClientLiveIdCallback liveIdCallback) {
        this.liveIdCallback = liveIdCallback;
    }

    @Override
    public void onFailure(EasyCall call, Throwable e) {
        CCAtlasClient.reportFailure(liveIdCallback.client, 260, e.getMessage(), liveIdCallback.callback);
    }

    @Override
    public void onResponse(EasyCall call, EasyResponse response) {
        // The body is read but its text is not checked. recorderStatus is then set to 0 and
        // success is sent with a null result.
        response.string();
        liveIdCallback.client.recorderStatus = 0;
        CCAtlasClient.notifyCallbackSuccess(liveIdCallback.client, liveIdCallback.callback, null);
    }
}
