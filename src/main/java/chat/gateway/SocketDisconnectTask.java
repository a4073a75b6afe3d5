/*
 * Runnable that reports a SocketDisconnectedError to the IM service's eventListener when one is
 * set.
 */
package chat.gateway;

import com.allalix.cp.base.YxCPError;
import com.allalix.cp.base.YxCPErrorCode;
import com.allalix.cp.dataadapter.message.IMService;

/**
 * 套接字断开连接回调任务
 */
public final class SocketDisconnectTask implements Runnable {

    public final IMService service;

    public SocketDisconnectTask(IMService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        ClientHandler it = this.service.eventListener;
        if (it != null) {
            YxCPErrorCode code = YxCPErrorCode.SocketDisconnectedError;
            // Built only after the listener check, and as in ServiceDisableTask the second
            // argument is the code plus one.
            YxCPError error = new YxCPError(code, code.getCode() + 1);
            it.onError(error);
        }
    }
}
