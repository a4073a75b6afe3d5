// Stand-in for the Zego LiveRoom SDK's init callback (com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback):
// the SDK is native Android code that can't run on a JVM host.
package com.zego.zegoliveroom.callback;

public interface IZegoInitSDKCompletionCallback {

    void onInitSDK(int errorCode);
}
