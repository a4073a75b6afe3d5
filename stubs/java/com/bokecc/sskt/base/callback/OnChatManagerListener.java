// Stands in for a part of the CC classroom SDK (com.bokecc), which can't be had.
package com.bokecc.sskt.base.callback;

public interface OnChatManagerListener {

    void onChatMessage(String message);

    void onChatImage(String message);

    void onGagOne(String userId, boolean gag);

    void onGag(boolean allowChat);
}
