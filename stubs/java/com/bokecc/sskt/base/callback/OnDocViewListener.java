// Stands in for a part of the CC classroom SDK (com.bokecc), which can't be had.
package com.bokecc.sskt.base.callback;

public interface OnDocViewListener {

    void onDrawData(String message);

    void onImageView(String data);

    void onWebView(String data);
}
