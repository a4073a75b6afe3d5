package app.classroom.session;

import android.os.Handler;
import android.os.Looper;

import chat.gateway.ClientHandler;
import chat.gateway.GroupPacketFactory;
import chat.gateway.MessageSink;
import app.classroom.core.message.service.PacketSender;
import chat.gateway.RequestCallback;
import chat.gateway.ServiceHandler;
import chat.gateway.ServiceListener;
import app.net.socket.Packet;
import com.dravotec.saas.ClassSessionListener;
import com.allalix.cp.base.YxCPError;
import com.allalix.cp.base.YxCPErrorCode;
import com.allalix.cp.base.entity.MessageItem;
import com.allalix.cp.dataadapter.message.GateService;
import com.allalix.cp.dataadapter.message.IMService;
import com.allalix.yxclassplatform.message.MessageManager;
import gen.ServiceOuterClass;
import im.Base;
import im.Control;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Owns the IM message manager and the callbacks handed to the IM layer. The handler posts to the
 * main looper, so error tasks run on the UI thread.
 */
public final class ImSessionManager implements ImSessionContract {
    public final ClassSessionListener classSessionListener;
    public final CompositeDisposable compositeDisposable;
    public final MessageSink ackCallback;
    public final ClientHandler retryCallback;
    public final ImLoginErrorHandler errorCallback;
    public final Handler handler;
    public final ImCallbackAdapter messageCallback;
    public final MessageManager messageManager;

    private final class ImCallbackAdapter implements ServiceHandler {
    }

    private final class ImClientHandler implements ClientHandler {
    }

    static final class ImErrorCallback implements MessageSink {
        public final ImSessionManager manager;

        ImErrorCallback(ImSessionManager manager) {
            this.manager = manager;
        }
    }

    private final class ImLoginErrorHandler implements ServiceListener {

        public void onLoginFailed() {
            // The code passed is LoginIMError's own code plus one. The error is posted rather than
            // delivered directly, so the listener sees it on the UI thread.
            YxCPError yxCPError = new YxCPError(YxCPErrorCode.LoginIMError, YxCPErrorCode.LoginIMError.getCode() + 1);
            handler.post(new LoginErrorTask(yxCPError));
        }

        private final class LoginErrorTask implements Runnable {
            private final YxCPError error;

            LoginErrorTask(YxCPError yxCPError) {
                this.error = yxCPError;
            }

            @Override
            public final void run() {
                ((ClassSessionListener) classSessionListener).onError(this.error);
            }
        }
    }

    /**
     * Both arguments are required. The MessageManager is given the same CompositeDisposable.
     */
    public ImSessionManager(ClassSessionListener classSessionListener, CompositeDisposable compositeDisposable) {
        if (classSessionListener == null) {
            Intrinsics.checkParameterIsNotNull(classSessionListener, "classSessionListener");
            throw null;
        } else if (compositeDisposable != null) {
            this.classSessionListener = classSessionListener;
            this.compositeDisposable = compositeDisposable;
            this.messageManager = new MessageManager(this.compositeDisposable);
            this.handler = new Handler(Looper.getMainLooper());
            this.messageCallback = new ImCallbackAdapter();
            this.ackCallback = new ImErrorCallback(this);
            this.errorCallback = new ImLoginErrorHandler();
            this.retryCallback = new ImClientHandler();
        } else {
            Intrinsics.checkParameterIsNotNull(compositeDisposable, "compositeDisposable");
            throw null;
        }
    }

    /**
     * The logout packet is sent while the socket is still connected. The socket is then closed and
     * the heartbeat stopped, and finally the IM service entry is removed. Each step is skipped if
     * its part is null.
     */
    public final void release() {
        MessageManager manager = this.messageManager;
        IMService imService = manager.imService;
        if (imService != null) {
            GroupPacketFactory packetFactory = imService.packetFactory;
            if (packetFactory != null) {
                PacketSender packetSender = imService.packetSender;
                if (packetSender != null) {
                    // Tell the server this client is logging out
                    Base.Group group = Base.Group.Control;
                    Base.Type type = Base.Type.CTR_CancelAuth;
                    Control.CancelAuth.Builder builder = Control.CancelAuth.newBuilder();
                    Control.CancelAuth.Type logoutType = Control.CancelAuth.Type.TypeLogout;
                    builder.setType(logoutType);
                    Control.CancelAuth cancelAuth = builder.build();
                    Intrinsics.checkExpressionValueIsNotNull(cancelAuth, "Control.CancelAuth.newBu\u2026\n                .build()");
                    Packet packet = packetFactory.createPacket(group, type, cancelAuth);
                    ((GateService.ImSender) packetSender).send(packet);
                }
            }
        }
        // Disconnecting must follow the send above, or the logout packet has no channel to go out
        // on.
        GateService gateService = manager.gateService;
        if (gateService != null) {
            gateService.socketClient.disconnect(gateService.socketSession.getChannel());
            gateService.heartbeat.stop();
        }
        GateService imGateService = manager.gateService;
        if (imGateService != null) {
            ServiceOuterClass.Service service = ServiceOuterClass.Service.IM;
            if (service == null) {
                Intrinsics.checkParameterIsNotNull(service, "key");
                throw null;
            }
            imGateService.services.remove(service);
        }
    }

    /**
     * Detaches the IM and gate handlers, so later events no longer reach this manager's callbacks.
     * Each handler is null-checked on its own.
     */
    public final void clearCallbacks() {
        IMService imService = this.messageManager.imService;
        if (imService != null) {
            imService.imServiceHandler = null;
        }
        IMService eventImService = this.messageManager.imService;
        if (eventImService != null) {
            eventImService.imEventHandler = null;
        }
        IMService loginImService = this.messageManager.imService;
        if (loginImService != null) {
            loginImService.imServiceLoginListener = null;
        }
        GateService gateService = this.messageManager.gateService;
        if (gateService != null) {
            gateService.listener = null;
        }
    }

    /**
     * Both arguments are required. The call is delegated to the message manager unchanged.
     */
    public final void sendMessage(MessageItem messageItem, RequestCallback requestCallback) {
        if (messageItem == null) {
            Intrinsics.checkParameterIsNotNull(messageItem, "msg");
            throw null;
        } else if (requestCallback != null) {
            this.messageManager.sendMessage(messageItem, requestCallback);
        } else {
            Intrinsics.checkParameterIsNotNull(requestCallback, "callback");
            throw null;
        }
    }
}
