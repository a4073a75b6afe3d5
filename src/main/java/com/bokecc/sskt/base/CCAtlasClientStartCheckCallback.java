/*
 * Acts on the answer to a check of whether the live session has started. If it has not started,
 * the caller gets failure 262, and if the check itself fails, failure 260 with its message. If it
 * has started, the branch depends on engineType: for 1 the client handles local publishing by
 * role, registers the user and reports the added stream, and for 2 publishing goes through the
 * ZGPublishHelper singleton. Reply handlers are built around this object, so later stages reach
 * the same client and callback.
 */
package com.bokecc.sskt.base;

import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.util.CCStartBean;
import com.bokecc.sskt.base.util.CollectCrashToFile;
import com.bokecc.sskt.base.zego.ZGConfigHelper;
import com.bokecc.sskt.base.zego.ZGPublishHelper;

import app.text.SignedText;
import app.api.PublishStartCallback;
import app.api.StreamAddedCallback;
import app.api.PublisherCallback;
import com.google.gson.JsonObject;

public class CCAtlasClientStartCheckCallback implements CCAtlasCallBack<CCStartBean> {

    public final CCAtlasCallBack callback;

    public final CCAtlasClient client;


    public CCAtlasClientStartCheckCallback(CCAtlasClient client, CCAtlasCallBack callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onSuccess(CCStartBean info) {
        if (info.getStart()) {
            // For engine types other than 1 and 2 nothing happens, and the caller's callback is
            // not called.
            if (this.client.engineType == 1) {
                // Roles 0 and 4 skip the resolution setup and unpublish instead. Every other role
                // sets resolution 1 and logs that publishing setup has begun.
                if (this.client.role != 0 && this.client.role != 4) {
                    CCAtlasClient.setResolution(this.client, 1);
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                            SignedText.builder("").append(CCAtlasClient.getFormattedTime(this.client, System.currentTimeMillis()))
                                    .append("]: publish: 开始设置推流").toString());
                } else {
                    CCAtlasClient.callUnpublish(this.client, new PublishStartCallback(this));
                }
                // This runs for every role under engine 1, after the role-specific step, with the
                // user id, room id, "1" and the aid as a string.
                CCAtlasClient.registerUser(this.client, this.client.interactBean.getUserId(), this.client.interactBean.getRoom().getRoomId(), "1",
                        String.valueOf(this.client.interactBean.getAid()), new StreamAddedCallback(this));

                this.client.videoEnabled = true;
                try {
                    // Sent with a null callback, so its reply is not handled here. The stream is
                    // described by the client's current bitrate, status and resolution plus the
                    // current time.
                    CCAtlasClient.getLiveApi(this.client).addAtlasStream(this.client.interactBean.getRoom().getRoomId(),
                            this.client.interactBean.getUserId(),
                            String.valueOf(this.client.interactBean.getAid()),
                            CCAtlasClient.getVideoBitrate(this.client), CCAtlasClient.getStatus(this.client),
                            CCAtlasClient.getVideoResolution(this.client),
                            System.currentTimeMillis(), null);

                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                            "[" + CCAtlasClient.getFormattedTime(this.client, System.currentTimeMillis()) +
                                    "]:  mAtlasService.streamAdded api:");
                } catch (Exception e) {
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                            SignedText.builder("").append(CCAtlasClient.getFormattedTime(this.client, System.currentTimeMillis()))
                                    .append("]:  mAtlasService.streamAdded api failedRoomId:")
                                    .append(this.client.interactBean.getRoom().getRoomId()).append("UserId:")
                                    .append(this.client.interactBean.getUserId()).append("")
                                    .append(String.valueOf(this.client.interactBean.getAid())).toString());
                }

            } else if (this.client.engineType == 2) {

                // The publisher callback is installed before publishing starts, so events from
                // this publish reach it.
                ZGPublishHelper.sharedInstance().setPublisherCallback(new PublisherCallback(this));
                // The extra JSON sent with the stream carries platform 1 and the audio and video
                // flags read from the shared publish configuration.
                JsonObject zegoPlatform = new JsonObject();
                zegoPlatform.addProperty("platform", Integer.valueOf(1));
                zegoPlatform.addProperty("audio", (Boolean) ZGConfigHelper.sharedInstance().getPublishAV().get("audio"));
                zegoPlatform.addProperty("video", (Boolean) ZGConfigHelper.sharedInstance().getPublishAV().get("video"));

                // Without an interactBean there is no stream id, so publishing is not started.
                if (null != CCAtlasClientStartCheckCallback.this.client.interactBean) {
                    ZGPublishHelper.sharedInstance().startPublishing(CCAtlasClientStartCheckCallback.this.client.interactBean.getZegoStreamId(), "", 0, zegoPlatform.toString());
                }
            }
        } else {
            CCAtlasClient.reportFailure(CCAtlasClientStartCheckCallback.this.client, 262, "Live does not start", CCAtlasClientStartCheckCallback.this.callback);
        }
    }

    @Override
    public void onFailure(int error, String msg) {
        CCAtlasClient.reportFailure(CCAtlasClientStartCheckCallback.this.client, 260, msg, CCAtlasClientStartCheckCallback.this.callback);
    }
}
