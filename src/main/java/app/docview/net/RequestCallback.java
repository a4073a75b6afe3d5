package app.docview.net;

/**
 * HttpHelper calls these on the main thread. Code 2001 reaches neither method.
 */
public interface RequestCallback {
    /**
     * 请求成功
     *
     * @param jsonMsg json数据
     */
    void onSuccessed(String jsonMsg);

    /**
     * 请求失败
     *
     * @param errorCode 错误码
     * @param errorMsg 错误消息
     */
    void onFailed(int errorCode, String errorMsg);
}
