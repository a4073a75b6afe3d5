// Stand-in for the Zego LiveRoom SDK's stream description (com.zego.zegoliveroom.entity.ZegoStreamInfo): the
// SDK is native Android code that can't run on a JVM host.
package com.zego.zegoliveroom.entity;

public class ZegoStreamInfo {
    public String userID;
    public String streamID;
}
