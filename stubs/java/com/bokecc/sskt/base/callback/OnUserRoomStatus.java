// Stands in for a part of the CC classroom SDK (com.bokecc), which can't be had.
package com.bokecc.sskt.base.callback;

import com.bokecc.sskt.base.bean.CCUserRoomStatus;

public interface OnUserRoomStatus {

    void OnJoinRoomUser(CCUserRoomStatus status);

    void OnExitRoomUser(CCUserRoomStatus status);
}
