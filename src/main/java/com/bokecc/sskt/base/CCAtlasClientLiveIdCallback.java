/*
 * First step of a two-request chain. The response to an earlier request is parsed for a live id,
 * which is passed to endRecord, and endRecord's reply goes to CCAtlasClientLiveIdCallbackResponse.
 * Every failure along the way reaches the caller's callback through reportFailure with code 260.
 */
package com.bokecc.sskt.base;

import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.exception.ApiException;
import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyResponse;
import com.bokecc.sskt.base.util.ParseUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class CCAtlasClientLiveIdCallback implements EasyCallback {
    public final CCAtlasCallBack callback;

    public final CCAtlasClient client;


    public CCAtlasClientLiveIdCallback(CCAtlasClient client, CCAtlasCallBack callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onFailure(EasyCall call, Throwable e) {
        CCAtlasClient.reportFailure(client, 260, e.getMessage(), callback);
    }

    @Override
    public void onResponse(EasyCall call, EasyResponse response) {
        try {
            String result = response.string();
            JSONObject json = ParseUtil.getJsonObj(result);
            // optString does not throw when liveid is absent, so a reply without it still leads to
            // an endRecord call.
            EasyCall liveCall = CCAtlasClient.getLiveApi(this.client).endRecord(json.optString("liveid"), new CCAtlasClientLiveIdCallbackResponse(this));
            // The end-record call is kept in the client's pending call list, like the other
            // chained requests.
            CCAtlasClient.getPendingCalls(this.client).add(liveCall);
        } catch (JSONException e) {
            e.printStackTrace();
            CCAtlasClient.reportFailure(client, 260, e.getMessage(), callback);
        } catch (ApiException e) {
            e.printStackTrace();
            CCAtlasClient.reportFailure(client, 260, e.getMessage(), callback);
        }
    }

}
