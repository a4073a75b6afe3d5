package app.api;

import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.CCAtlasClientStartCheckCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;

import java.util.HashMap;

/**
 * Zego publish result: a started stream is added on the server and reported like the other
 * engines' streams; a failed one ends the publish call.
 */
public class PublisherCallback implements IZegoLivePublisherCallback {
    public final CCAtlasClientStartCheckCallback start;

    public PublisherCallback(CCAtlasClientStartCheckCallback start) {
        this.start = start;
    }

    @Override
    public void onPublishStateUpdate(int stateCode, String streamId, HashMap<String, Object> streamInfo) {
        CCAtlasClient client = start.client;
        if (stateCode != 0 || client.interactBean == null) {
            CCAtlasClient.reportFailure(client, 257, "推流失败", start.callback);
            return;
        }
        String roomId = client.interactBean.getRoom().getRoomId();
        String userId = client.interactBean.getUserId();
        CCAtlasClient.getLiveApi(client).addAtlasStream(roomId, userId, streamId, CCAtlasClient.getVideoBitrate(client),
                CCAtlasClient.getStatus(client), CCAtlasClient.getVideoResolution(client), System.currentTimeMillis(), null);
        CCAtlasClient.registerUser(client, userId, roomId, "1", streamId, new StreamAddedCallback(start));
    }
}
