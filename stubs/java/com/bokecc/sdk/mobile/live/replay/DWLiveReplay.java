// Stands in for a part of the CC live/replay SDK (com.bokecc), which can't be had.
package com.bokecc.sdk.mobile.live.replay;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;

/**
 * Replay client. The replay service can't be reached here, so a login always ends in onException.
 */
public class DWLiveReplay {

    private static final DWLiveReplay instance = new DWLiveReplay();

    private DWLiveReplayLoginListener loginListener;
    private ReplayLoginInfo loginInfo;

    public static DWLiveReplay getInstance() {
        return instance;
    }

    public void setLoginParams(DWLiveReplayLoginListener listener, ReplayLoginInfo info) {
        this.loginListener = listener;
        this.loginInfo = info;
    }

    public void startLogin() {
        if (loginListener != null) {
            loginListener.onException(new DWLiveException(DWLiveException.ErrorCode.NETWORK_ERROR,
                    "replay service unreachable: room " + (loginInfo == null ? "" : loginInfo.getRoomId())));
        }
    }
}
