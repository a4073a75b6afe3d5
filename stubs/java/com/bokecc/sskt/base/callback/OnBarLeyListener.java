// Stands in for a part of the CC classroom SDK (com.bokecc), which can't be had.
package com.bokecc.sskt.base.callback;

import com.bokecc.sskt.base.bean.UserSettingResult;

public interface OnBarLeyListener {

    void onAllowKickOut();

    void onHandup(String userId, boolean handup);

    void onKickOut(String userId);

    void onQueueMai(String data);

    void onRoomContext(String data);

    void switchSetting(UserSettingResult result);

    void onUpdate(int lianmaiMode);
}
