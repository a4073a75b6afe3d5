package app.api;

import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;

/**
 * Rejoin of a teacher after a platform switch: remote streams are subscribed again, and a teacher
 * that was publishing before the switch publishes again.
 */
public class TeacherSwitchJoinCallback implements CCAtlasCallBack<CCInteractBean> {
    public final CCAtlasClient client;

    public TeacherSwitchJoinCallback(CCAtlasClient client) {
        this.client = client;
    }

    @Override
    public void onSuccess(CCInteractBean data) {
        client.setSubscribeRemoteStreams();
        if (client.firstFrameReady) {
            client.publish(false, null);
        }
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        if (client.mClientObserver != null) {
            client.mClientObserver.onRouteOptimizationError(errMsg);
        }
    }
}
