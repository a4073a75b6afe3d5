package com.dravotec.cloundclass.utils;

import app.docview.net.DocUpdatable;

/**
 * The CC class screen's network receiver is ccdocview's NetStatusReceive: the listeners it holds are told (update)
 * once the network stayed lost for its timeout.
 */
public final class NetWorkStateReceiver {

    public interface NetChangeListener extends DocUpdatable {
    }
}
