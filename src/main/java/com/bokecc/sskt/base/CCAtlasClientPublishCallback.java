/*
 * Chains a dispatch lookup after an earlier step. On success it calls getDispatchByUser with "1"
 * and a reply handler wrapping this object, and tracks that call in the client's pending list. On
 * failure the error code and message go to the caller unchanged.
 */
package com.bokecc.sskt.base;

import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.net.EasyCall;

import app.api.AtlasStreamCallback;

public class CCAtlasClientPublishCallback implements CCAtlasCallBack<Void> {
    public final CCAtlasCallBack callback;

    public final CCAtlasClient client;


    public CCAtlasClientPublishCallback(CCAtlasClient client, CCAtlasCallBack callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Void info) {
        EasyCall easyCall = CCAtlasClient.getLiveApi(this.client).getDispatchByUser("1", new AtlasStreamCallback(this));
        CCAtlasClient.getPendingCalls(this.client).add(easyCall);
    }

    @Override
    public void onFailure(int error, String msg) {
        CCAtlasClient.reportFailure(client, error, msg, callback);
    }
}
