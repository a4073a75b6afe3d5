/*
 * Runs as the success step of an earlier client call. Once that call succeeds, joinRoom is issued
 * with the stored room id, gateway id and API version, and its reply goes to an AtlasApiCallback
 * that wraps this object.
 */
package com.bokecc.sskt.base;

import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.net.EasyCall;

import app.api.AtlasApiCallback;

public class CCAtlasClientApiCallback implements CCAtlasCallBack<Void> {
    public final CCAtlasCallBack callback;

    public final CCAtlasClient client;

    /**
     * In order, these hold the room id, gateway id and API version passed to the constructor.
     */
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;

    public CCAtlasClientApiCallback(CCAtlasClient client, String roomId, String gatewayId, String apiVersion, CCAtlasCallBack callback) {
        this.client = client;
        this.firstValue = roomId;
        this.secondValue = gatewayId;
        this.thirdValue = apiVersion;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Void info) {
        EasyCall call = CCAtlasClient.getLiveApi(client).joinRoom(this.firstValue,
                this.secondValue, this.thirdValue, new AtlasApiCallback(this));
                // The join call is tracked in the client's pending call list, and a failure passes
                // its error code and message to the caller unchanged.
                CCAtlasClient.getPendingCalls(client).add(call);
    }

    @Override
    public void onFailure(int error, String msg) {
        CCAtlasClient.reportFailure(client, error, msg, callback);
    }
}
