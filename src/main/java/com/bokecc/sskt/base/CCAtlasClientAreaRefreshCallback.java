/*
 * Handles the result of the area refresh started by CCAtlasClientAreaRefreshTask, using that
 * task's client and caller callback.
 */
package com.bokecc.sskt.base;

import com.bokecc.sskt.base.callback.CCAtlasCallBack;

public class CCAtlasClientAreaRefreshCallback implements CCAtlasCallBack<String> {
    public final CCAtlasClientAreaRefreshTask task;

    public CCAtlasClientAreaRefreshCallback(CCAtlasClientAreaRefreshTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(String info) {
        // On success the client is reset, all of its stream collections are emptied and its room
        // context is dropped. Only then does setSubscribeRemoteStreams run, and the caller is told
        // of success with the returned string.
        CCAtlasClient.resetClient(this.task.client);
        this.task.client.mNotifyRemoteStreams.clear();
        CCAtlasClient.getPlayStreams(this.task.client).clear();
        CCAtlasClient.getRemoteStreams(this.task.client).clear();
        this.task.client.mSubableRemoteStreams.clear();
        this.task.client.mAllRemoteStreams.clear();
        CCAtlasClient.getOtherStreams(this.task.client).clear();
        this.task.client.mRoomContext = null;
        this.task.client.setSubscribeRemoteStreams();
        CCAtlasClient.notifyCallbackSuccess(this.task.client, this.task.callback, info);
    }

    @Override
    public void onFailure(int error, String msg) {
        // The incoming error code is replaced by 260, and only the message is passed on.
        CCAtlasClient.reportFailure(this.task.client, 260, msg, this.task.callback);
    }
}
