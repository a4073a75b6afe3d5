// Stand-in for the Zego LiveRoom SDK's room login callback
// (com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback): the SDK is native Android code that can't
// run on a JVM host.
package com.zego.zegoliveroom.callback;

import com.zego.zegoliveroom.entity.ZegoStreamInfo;

public interface IZegoLoginCompletionCallback {

    void onLoginCompletion(int errorCode, ZegoStreamInfo[] streamList);
}
