// Stands in for a part of the CC classroom SDK (com.bokecc), which can't be had.
package com.bokecc.sskt.base.callback;

import java.util.HashMap;

public interface CCLiveEventCallBack {

    void onLiveEvent(int event, HashMap<String, String> params);
}
