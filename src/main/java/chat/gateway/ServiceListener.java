package chat.gateway;

import com.allalix.cp.base.YxCPError;

/**
 * The IM service's connection state, told on the main thread.
 */
public interface ServiceListener {
    void onConnected();

    void onLoginFailed();

    void onKickout();

    void onError(YxCPError error);
}
