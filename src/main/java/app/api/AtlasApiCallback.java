package app.api;

import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.CCAtlasClientApiCallback;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.bean.Room;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.callback.OnCCJoinCallBack;
import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyResponse;
import com.bokecc.sskt.base.util.ParseUtil;

import org.json.JSONObject;

/**
 * Reply of api/room/join: the user's room data (and own settings) becomes the client's interact bean (with the live's
 * start time when the room is live, which marks the client live), the role and media platform (0 atlas, 1 agora,
 * 2 zego) are taken from it and the room socket is opened before the join is reported; on zego the media room is
 * logged in to first, with the app id and sign the reply gives.
 */
public class AtlasApiCallback implements EasyCallback {
    public final CCAtlasClientApiCallback join;

    public AtlasApiCallback(CCAtlasClientApiCallback join) {
        this.join = join;
    }

    @Override
    public void onFailure(EasyCall call, Throwable t) {
        CCAtlasClient.reportFailure(join.client, 260, t.getMessage(), join.callback);
    }

    @Override
    public void onResponse(EasyCall call, EasyResponse response) {
        try {
            String result = response.string();
            JSONObject data = ParseUtil.getJsonObj(result).getJSONObject("data");
            CCInteractBean bean = new CCInteractBean();
            Room room = new Room();
            room.setRoomId(data.optString("roomid"));
            room.setRoomName(data.optString("roomname"));
            room.setRoomDesc(data.optString("roomdesc"));
            bean.setRoom(room);
            bean.setUserId(data.optString("userid"));
            bean.setUserName(data.optString("name"));
            bean.setUserRole(data.optString("role"));
            bean.setUserSessionId(data.optString("sessionid", join.secondValue));
            bean.setChatURL(data.optString("chaturl"));
            bean.setDocServer(data.optString("docserver"));
            bean.setAid(data.optInt("aid"));
            bean.setZegoStreamId(data.optString("streamid"));
            bean.setAreaCode(data.optString("area_code"));
            bean.setLiveId(data.isNull("liveid") ? null : data.optString("liveid"));
            // a room already live: the live's start time (epoch ms), and the client live from the join on
            if (!data.isNull("livetime")) bean.setLiveTime(data.optString("livetime"));
            CCAtlasClient.setLiveStatus(join.client, data.isNull("livetime") ? 0 : 1);
            ParseUtil.parseSetting(result, bean);
            bean.setUserSetting(ParseUtil.parseUserSetting(result).getUserSetting());
            // the room's video (the warm-up before class): its media id and {src, status}
            bean.setMediaId(data.isNull("mediaid") ? null : data.optString("mediaid"));
            bean.setVideo(data.optJSONObject("video"));
            CCAtlasClient.setInteractBean(join.client, bean);
            join.client.engineType = data.optInt("platform");
            join.client.setRole(bean.getUserRole());
            join.client.initSocket(join.client.getChatUrl());
            if (join.client.engineType == 2) {
                joinZego(bean, data.optLong("zego_appid"), data.optString("zego_appsign").getBytes());
                return;
            }
            CCAtlasClient.notifyCallbackSuccess(join.client, join.callback, bean);
        } catch (Exception e) {
            CCAtlasClient.reportFailure(join.client, 260, e.getMessage(), join.callback);
        }
    }

    /** Sets up the zego engine and logs in to the room's media room; the join is reported once in. */
    private void joinZego(final CCInteractBean bean, long appId, byte[] appSign) {
        final CCAtlasClient client = join.client;
        CCAtlasClient.uploadBytes(client, bean.getUserId(), appId, appSign, new CCAtlasCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                CCAtlasClient.joinChannel2(client, bean.getRoom().getRoomId(), bean.getUserId(), client.getRole(), new OnCCJoinCallBack() {
                    @Override
                    public void onSuccess() {
                        CCAtlasClient.notifyCallbackSuccess(client, join.callback, bean);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        CCAtlasClient.reportFailure(client, errCode, errMsg, join.callback);
                    }
                });
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                CCAtlasClient.reportFailure(client, errCode, errMsg, join.callback);
            }
        });
    }
}
