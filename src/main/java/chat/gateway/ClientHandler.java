package chat.gateway;

import com.allalix.cp.base.YxCPError;

/**
 * Told, on the main thread, when the IM service's socket is lost.
 */
public interface ClientHandler {
    void onError(YxCPError error);
}
