/*
 * Opens one TCP connection to a given address for the connection races in this package. call
 * returns the task's socket in every case: connected on success, or closed with the IOException
 * kept in error. Callers therefore tell the outcome by isConnected.
 */
package d.c0.f.c.racing;

import app.net.socket.SocketAddress;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.Callable;
import kotlin.jvm.internal.Intrinsics;

public class ConnectTask implements Callable {
    public Exception error;
    public final SocketAddress address;
    public final int connectTimeout;
    public final int soTimeout;
    /**
     * Created in the constructor, so a second call on the same task reuses this socket object.
     */
    public final Socket socket;

    public ConnectTask(SocketAddress address, int connectTimeout, int soTimeout) {
        if (address == null) {
            Intrinsics.checkNotNullParameter(address, "address");
            throw null;
        }
        this.address = address;
        this.connectTimeout = connectTimeout;
        this.soTimeout = soTimeout;
        this.socket = new Socket();
    }

    @Override
    public Object call() {
        try {
            // Options are set before connecting: no Nagle delay, reads time out after soTimeout
            // ms, and close lingers up to 10 seconds for unsent data.
            this.socket.setTcpNoDelay(true);
            this.socket.setSoTimeout(this.soTimeout);
            this.socket.setSoLinger(true, 10);
            this.socket.connect(new InetSocketAddress(this.address.ip, this.address.tcpPort), this.connectTimeout);
            return this.socket;
        } catch (IOException e) {
            // The socket is closed but still returned, so the waiting caller gets a value instead
            // of an exception.
            this.error = e;
            try {
                this.socket.close();
            } catch (IOException e1) {
                // the connect error is already recorded
            }
            return this.socket;
        }
    }
}
