// Stands in for a part of the CC classroom SDK (com.bokecc), which can't be had.
package com.bokecc.sskt.base.net;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * One HTTP request of the CC API; runs once, by execute or enqueue.
 */
public interface EasyCall extends Cloneable {

    Response execute() throws IOException;

    void enqueue(EasyCallback callback);

    void cancel();

    boolean isExecuted();

    boolean isCanceled();

    Request request();

    EasyCall clone();
}
