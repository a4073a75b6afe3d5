package app.api;

import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyResponse;
import com.bokecc.sskt.base.util.ParseUtil;

import org.json.JSONObject;

/**
 * Reply of api/room/auth (login): the session id of the reply is handed to the caller.
 */
public class AuthRoomCallback implements EasyCallback {
    public final CCAtlasClient client;
    public final CCAtlasCallBack<String> callback;

    public AuthRoomCallback(CCAtlasClient client, CCAtlasCallBack<String> callback) {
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
            JSONObject data = ParseUtil.getJsonObj(response.string()).getJSONObject("data");
            CCAtlasClient.notifyCallbackSuccess(client, callback, data.optString("sessionid"));
        } catch (Exception e) {
            CCAtlasClient.reportFailure(client, 260, e.getMessage(), callback);
        }
    }
}
