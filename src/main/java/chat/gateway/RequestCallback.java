/*
 * Reports a request's outcome as either plain success or a YxCPError.
 */
package chat.gateway;

import com.allalix.cp.base.YxCPError;

public interface RequestCallback {
    /**
     * 请求成功的回调
     */
    void onSuccess();

    /**
     * 请求失败的回调
     */
    void onError(YxCPError error);
}
