package chat.gateway;

import app.sdk.classroom.ClassroomSession;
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
        ClientHandler it = this.service.eventListener;
        if (it != null) {
            // The cast throws ClassCastException when the listener is some other ClientHandler
            // type.
            ClassroomSession.ImErrorCallback callback = (ClassroomSession.ImErrorCallback) it;
        }
    }
}
