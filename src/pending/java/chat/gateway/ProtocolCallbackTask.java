package chat.gateway;

import com.allalix.cp.dataadapter.message.GateService;
import s.m_2;
import s.q.a.l_2;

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
        l_2 onAuthFailed = this.service.onAuthFailed;
        if (onAuthFailed != null) {
            // Runs only when onAuthFailed is set; the session id is passed and the result ignored.
            m_2 unit = (m_2) onAuthFailed.invoke(this.sessionId);
        }
    }
}
