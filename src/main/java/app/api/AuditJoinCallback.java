package app.api;

import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.bean.CCAuditBean;
import com.bokecc.sskt.base.bean.Room;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyResponse;
import com.bokecc.sskt.base.util.ParseUtil;

import org.json.JSONObject;

/**
 * Reply of the audit login: the room data becomes the client's audit bean.
 */
public class AuditJoinCallback implements EasyCallback {
    public final CCAtlasClient client;
    public final CCAtlasCallBack<CCAuditBean> callback;

    public AuditJoinCallback(CCAtlasClient client, CCAtlasCallBack<CCAuditBean> callback) {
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
            CCAuditBean bean = new CCAuditBean();
            Room room = new Room();
            room.setRoomId(data.optString("roomid"));
            room.setRoomName(data.optString("roomname"));
            bean.setRoom(room);
            bean.setmUserRoomId(room.getRoomId());
            bean.setmUserId(data.optString("userid"));
            bean.setmUserName(data.optString("name"));
            bean.setmUserRole(data.optString("role"));
            bean.setmUserSessionId(data.optString("sessionid"));
            bean.setmChatServer(data.optString("chaturl"));
            bean.setmDocServer(data.optString("docserver"));
            bean.setmPushUrl(data.optString("pushurl"));
            bean.setmLiveId(data.optString("liveid"));
            bean.setmLiveStatus(data.optInt("livestatus"));
            CCAtlasClient.setAuditBean(client, bean);
            CCAtlasClient.notifyCallbackSuccess(client, callback, bean);
        } catch (Exception e) {
            CCAtlasClient.reportFailure(client, 260, e.getMessage(), callback);
        }
    }
}
