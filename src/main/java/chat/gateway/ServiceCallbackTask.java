package chat.gateway;

import com.allalix.cp.dataadapter.message.IMService;

/**
 * 服务回调任务
 */
public final class ServiceCallbackTask implements Runnable {

    public final IMService service;

    public ServiceCallbackTask(IMService service) {
        this.service = service;
    }

    public final void run() {
        // The gate link is up again; the IM service re-authenticates when the gate accepts this client.
    }
}
