// Stand-in for the Zego LiveRoom SDK's publisher callback: the SDK is native Android code that can't run on a
// JVM host.
package com.zego.zegoliveroom.callback;

import java.util.HashMap;

public interface IZegoLivePublisherCallback {
    void onPublishStateUpdate(int stateCode, String streamId, HashMap<String, Object> streamInfo);
}
