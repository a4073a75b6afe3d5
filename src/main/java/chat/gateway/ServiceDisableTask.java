/*
 * Runnable that builds a ServiceDisableError and passes it to the IM service's connectionListener,
 * doing nothing when no listener is set.
 */
package chat.gateway;

import com.allalix.cp.base.YxCPError;
import com.allalix.cp.base.YxCPErrorCode;
import com.allalix.cp.dataadapter.message.IMService;

/**
 * 服务不可用回调任务
 */
public final class ServiceDisableTask implements Runnable {

    public final IMService service;

    public ServiceDisableTask(IMService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        YxCPErrorCode code = YxCPErrorCode.ServiceDisableError;
        // The second argument is the error code plus one: a code of 5 would give 6.
        YxCPError error = new YxCPError(code, code.getCode() + 1);
        ServiceListener it = this.service.connectionListener;
        if (it != null) {
            it.onError(error);
        }
    }
}
