/*
 * Wraps a SocketClient built with a timed connector, a 30-second connect timeout, a 60-second read
 * timeout, and itself as both callback and listener, then passes every control call and send on to
 * that client. Events come back along two paths: connect outcomes (all failed, one failed,
 * connected) and the close event go to connectCallback, while packet traffic and the open event go
 * to transportCallback. The volatile connected flag is cleared on connect, on disconnect and on a
 * single failed attempt, and this class never sets it true.
 */
package chat.gateway;

import app.net.socket.Packet;
import app.net.socket.SingleThreadExecutor;
import app.net.socket.SocketAddress;
import app.net.socket.SocketClient;
import app.net.socket.SocketClientApi;
import d.c0.f.c.racing.ParallelConnector;
import d.c0.f.c.racing.TimedConnector;
import java.util.List;
import java.util.Map;

/**
 * 套接字传输封装
 */
public final class GateTransport implements SocketClientApi, SocketClientApi.Callback, SocketClientApi.ListenerCallback {

    public final Callback connectCallback;
    public final TransportCallback transportCallback;

    public final SocketClientApi client;

    /**
     * Volatile so a write made on one thread, such as inside a socket callback, is seen by reads
     * on another.
     */
    public volatile boolean connected;

    public GateTransport(Callback connectCallback, TransportCallback transportCallback) {
        this.connectCallback = connectCallback;
        this.transportCallback = transportCallback;
        SocketClient.Builder builder = new SocketClient.Builder();
        builder.connector = new TimedConnector();
        builder.callback = this;
        builder.listener = this;
        builder.connectTimeout = 30 * 1000;
        builder.readTimeout = 60 * 1000;
        // 未设置的项使用默认实现
        if (builder.callback == null) {
            builder.callback = new SocketClient.NoopCallback();
        }
        if (builder.listener == null) {
            builder.listener = new SocketClient.NoopListener();
        }
        if (builder.connector == null) {
            builder.connector = new ParallelConnector();
        }
        // Callback, listener and connector were all given non-null values just above, so only this
        // check and the next can fill anything in: sends and receives each get their own
        // SingleThreadExecutor unless the Builder already holds one.
        if (builder.sendExecutor == null) {
            builder.sendExecutor = new SingleThreadExecutor();
        }
        if (builder.receiveExecutor == null) {
            builder.receiveExecutor = new SingleThreadExecutor();
        }
        this.client = new SocketClient(builder);
    }

    /**
     * 建立链接
     */
    @Override
    public void connect(List<SocketAddress> addresses) {
        // Cleared before the client starts connecting, so a true left over from an earlier link is
        // not read while the new attempt runs.
        this.connected = false;
        this.client.connect(addresses);
    }

    /**
     * 断开链接
     */
    @Override
    public void disconnect() {
        this.connected = false;
        this.client.disconnect();
    }

    /**
     * 终止
     */
    @Override
    public void shutdown() {
        this.client.shutdown();
    }

    /**
     * 启用链接
     */
    @Override
    public void enable() {
        this.client.enable();
    }

    /**
     * 发送包
     */
    @Override
    public void send(Packet packet) {
        this.client.send(packet);
    }

    // region 重连回调

    /**
     * 所有链接地址失败回调
     */
    @Override
    public void onAllFailed(Map<SocketAddress, ? extends Exception> e) {
        this.connectCallback.onAllFailed(e);
    }

    /**
     * 单链接接失败回调
     */
    @Override
    public void onConnectFailed(SocketAddress address, Exception error) {
        // One address failing clears the flag even though other addresses may still be tried; the
        // all-failed case goes through onAllFailed and leaves the flag alone.
        this.connected = false;
        this.connectCallback.onConnectFailed(address, error);
    }

    /**
     * 链接成功回调
     */
    @Override
    public void onConnected(SocketAddress address) {
        this.connectCallback.onConnected(address);
    }

    // endregion

    // region 协议回调

    /**
     * 收到协议包回调
     */
    @Override
    public void onPacket(Packet packet) {
        this.transportCallback.onPacket(packet);
    }

    /**
     * 发送完毕回调
     */
    @Override
    public void onSent(Packet packet) {
        this.transportCallback.onSent(packet);
    }

    /**
     * 协议包发送错误回调
     */
    @Override
    public void onError(Packet packet) {
        this.transportCallback.onError(packet);
    }

    // endregion

    // region 生命周期回调

    /**
     * 链接打开回调
     */
    @Override
    public void onOpen() {
        this.transportCallback.onOpen();
    }

    /**
     * 链接关闭回调
     */
    @Override
    public void onClosed() {
        this.connectCallback.onClosed();
    }

    // endregion

    public interface TransportCallback extends SocketClientApi.ListenerCallback {
    }
}
