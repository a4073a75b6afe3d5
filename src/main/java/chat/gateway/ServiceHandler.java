package chat.gateway;

import com.allalix.cp.base.YxCPError;

/**
 * Told when the gate rejects this client's auth or kicks it out.
 */
public interface ServiceHandler {
    void onKickout(YxCPError error);

    void onAuthError(YxCPError error);
}
