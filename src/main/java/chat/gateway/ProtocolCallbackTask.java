/*
 * Runnable that calls the GateService's onAuthFailed function with the stored session id and skips
 * the call when none is set. The Unit it returns is not used.
 */
package chat.gateway;

import com.allalix.cp.dataadapter.message.GateService;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 协议回调任务
 */
public final class ProtocolCallbackTask implements Runnable {

    public final GateService service;
    public final String sessionId;

    public ProtocolCallbackTask(GateService service, String sessionId) {
        this.service = service;
        this.sessionId = sessionId;
    }

    public final void run() {
        Function1 onAuthFailed = this.service.onAuthFailed;
        if (onAuthFailed != null) {
            Unit unit = (Unit) onAuthFailed.invoke(this.sessionId);
        }
    }
}
