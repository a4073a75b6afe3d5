/*
 * Timer task that, when fired, has the client run reportError with its current area code and role,
 * and hands the reply to a CCAtlasClientAreaRefreshCallback built on this task.
 */
package com.bokecc.sskt.base;

import com.bokecc.sskt.base.callback.CCAtlasCallBack;

import java.util.TimerTask;

public class CCAtlasClientAreaRefreshTask extends TimerTask {
    public final CCAtlasCallBack callback;

    public final CCAtlasClient client;


    public CCAtlasClientAreaRefreshTask(CCAtlasClient client, CCAtlasCallBack callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Without an interactBean there is no area code, so the run does nothing and no callback
        // is invoked.
        if (null != this.client.interactBean) {
            String areaCode = this.client.interactBean.getAreaCode();
            int roleCode = this.client.role;
            CCAtlasClient.reportError(this.client, areaCode, roleCode, "1", new CCAtlasClientAreaRefreshCallback(this));
        }
    }
}
