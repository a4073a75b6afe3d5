// Stands in for a part of the CC classroom SDK (com.bokecc), which can't be had.
package com.bokecc.sskt.base.callback;

import com.bokecc.sskt.base.bean.CCStream;

public interface OnBarLeyClientObserver {

    void onStreamAdded(CCStream stream);

    void onStreamRemoved(CCStream stream);
}
