/*
 * Receives a request's result; HttpClientHelper.postResult calls both methods on the main thread.
 */
package app.http.request;

/**
 * UI线程
 * 网络请求回调
 */

public interface RequestCallback {
    void onSuccessed(String body);

    void onFailed(int errorCode, String errorMsg);
}
