// Stand-in for the Zego LiveRoom SDK's play quality report (com.zego.zegoliveroom.entity.ZegoPlayStreamQuality):
// the SDK is native Android code that can't run on a JVM host; the app reads none of its figures.
package com.zego.zegoliveroom.entity;

public class ZegoPlayStreamQuality {
}
