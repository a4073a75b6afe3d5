/*
 * Connects one session listener to a MessageManager built from the given CompositeDisposable, and
 * supplies callback objects for the IM and gate services. The constructor creates a main-looper
 * Handler and all the callbacks together. The kick-out, auth error and login error handlers post
 * Runnables to that handler, while ImClientHandler and ImErrorCallback call the listener at once
 * on the caller's thread. release sends a logout packet, stops the gate connection and removes the
 * IM service entry; clearCallbacks detaches listeners from the services; sendMessage forwards
 * outgoing messages to the MessageManager.
 */
package app.classroom.session;

import android.os.Handler;
import android.os.Looper;

import chat.gateway.ClientHandler;
import chat.gateway.GroupPacketFactory;
import chat.gateway.MessageSink;
import chat.gateway.RequestCallback;
import chat.gateway.ServiceHandler;
import chat.gateway.ServiceListener;
import chat.gateway.SessionState;
import app.net.socket.Packet;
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

public final class ImSessionManager implements ImSessionContract {
    /**
     * Declared as EventMarker, but ErrorDispatchTask casts this same reference to
     * ClassSessionListener, so the object passed in must be one for that task to work.
     */
    public final EventMarker classSessionListener;
    public final CompositeDisposable compositeDisposable;
    public final MessageSink ackCallback;
    public final ClientHandler retryCallback;
    public final ImLoginErrorHandler errorCallback;
    /**
     * Bound to the main looper, so every Runnable posted here runs later on the main thread rather
     * than inside the callback that posted it.
     */
    public final Handler handler;
    public final ImCallbackAdapter messageCallback;
    public final MessageManager messageManager;

    /**
     * Gate auth errors and kick-outs reach the session listener through the main handler.
     */
    final class ImCallbackAdapter implements ServiceHandler {
        public final ImSessionManager outer = ImSessionManager.this;

        @Override
        public void onKickout(YxCPError error) {
            // Posting instead of calling means the error is delivered on the main thread even when
            // the service invokes this from another thread.
            handler.post(new ImCallbackFailureTask(this, error));
        }

        @Override
        public void onAuthError(YxCPError error) {
            handler.post(new ImCallbackErrorTask(this, error));
        }
    }

    private final class ImClientHandler implements ClientHandler {
        @Override
        public void onError(YxCPError error) {
            // Unlike the posting handlers, this reports the error synchronously on whatever thread
            // the client calls it from.
            classSessionListener.onError(error);
        }
    }

    static final class ImErrorCallback implements MessageSink {
        public final ImSessionManager manager;

        ImErrorCallback(ImSessionManager manager) {
            this.manager = manager;
        }

        @Override
        public void onMessage(MessageItem message) {
            // Messages are forwarded synchronously, without a hop through the main handler.
            manager.classSessionListener.onMessageReceived(message);
        }
    }

    final class ImLoginErrorHandler implements ServiceListener {
        public final ImSessionManager outer = ImSessionManager.this;

        @Override
        public void onConnected() {
        }

        /**
         * A kick-out carries no error of its own; it is reported as IMKickoutError plus one.
         */
        @Override
        public void onKickout() {
            handler.post(new ImLoginFailureTask(this, new YxCPError(YxCPErrorCode.IMKickoutError, YxCPErrorCode.IMKickoutError.getCode() + 1)));
        }

        @Override
        public void onError(YxCPError error) {
            handler.post(new ImLoginErrorTask(this, error));
        }

        /**
         * Builds a LoginIMError the same way onKickout builds its error, with getCode() plus one
         * as the second argument, and posts LoginErrorTask so the listener receives it on the main
         * thread.
         */
        public void onLoginFailed() {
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
                classSessionListener.onError(this.error);
            }
        }
    }

    /**
     * Both arguments are required: a null for either throws before any field is set, so no partly
     * built manager is returned.
     */
    public ImSessionManager(EventMarker classSessionListener, CompositeDisposable compositeDisposable) {
        if (classSessionListener == null) {
            Intrinsics.checkParameterIsNotNull(classSessionListener, "classSessionListener");
            throw null;
        } else if (compositeDisposable != null) {
            this.classSessionListener = classSessionListener;
            this.compositeDisposable = compositeDisposable;
            this.messageManager = new MessageManager(this.compositeDisposable);
            // Created before the callbacks below so the handler they post to already exists.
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
     * The logout packet is sent while the socket is still connected. The gate's connect manager is
     * then stopped (socket closed, pending reconnects dropped), and finally the IM service entry is removed. Each step is skipped if
     * its part is null.
     */
    public final void release() {
        MessageManager manager = this.messageManager;
        IMService imService = manager.getImService();
        if (imService != null) {
            // getSession supplies the factory that wraps the logout message into a packet, and
            // getGateway supplies the sender; without both, no logout is sent, but the later steps
            // still run.
            GroupPacketFactory packetFactory = imService.getSession();
            if (packetFactory != null) {
                SessionState packetSender = imService.getGateway();
                if (packetSender != null) {
                    // Tell the server this client is logging out
                    Base.Group group = Base.Group.Control;
                    Base.Type type = Base.Type.CTR_CancelAuth;
                    Control.CancelAuth cancelAuth = new Control.CancelAuth();
                    // Marks the CancelAuth message as a logout before it is wrapped with the
                    // Control group and the CTR_CancelAuth type.
                    Control.CancelAuth.applyType(cancelAuth, Control.CancelAuth.Type.TypeLogout);
                    Packet packet = packetFactory.createGroupPacket(group, type, cancelAuth);
                    packetSender.dispatch(packet);
                }
            }
        }
        // Runs whether or not the logout packet was sent.
        GateService gateService = manager.getGateService();
        if (gateService != null) {
            gateService.getConnectManager().stop();
        }
        GateService imGateService = manager.getGateService();
        if (imGateService != null) {
            ServiceOuterClass.Service service = ServiceOuterClass.Service.IM;
            if (service == null) {
                Intrinsics.checkParameterIsNotNull(service, "key");
                throw null;
            }
            // Removes the entry keyed by ServiceOuterClass.Service.IM from the gate's service
            // collection.
            imGateService.getServices().remove(service);
        }
    }

    /**
     * Sets each listener field on the IM service to null and clears the gate callback. The IM
     * service is looked up again before each assignment, and a missing IM or gate service skips
     * only its own step.
     */
    public final void clearCallbacks() {
        IMService imService = this.messageManager.getImService();
        if (imService != null) {
            imService.messageListener = null;
        }
        IMService eventImService = this.messageManager.getImService();
        if (eventImService != null) {
            eventImService.eventListener = null;
        }
        IMService loginImService = this.messageManager.getImService();
        if (loginImService != null) {
            loginImService.connectionListener = null;
        }
        GateService gateService = this.messageManager.getGateService();
        if (gateService != null) {
            gateService.setGateCallback(null);
        }
    }

    /**
     * Both the message and the callback must be non-null; the checks report them as msg and
     * callback. The send itself is handed to MessageManager.sendMessage.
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
