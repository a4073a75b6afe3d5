/*
 * Estimates the offset between the device clock and a time server over UDP. syncTime starts a
 * SyncThread, which sets the shared syncing flag, starts a ReceiveThread and sends an 8-byte
 * request holding the local time in milliseconds. The receiver waits on the same shared socket for
 * a 16-byte reply. handleResponse then stores server time minus the echoed client time in the
 * static offset and clears syncing, which ends the receive loop. The socket is created once for
 * the class with a 5 second receive timeout, so a missing reply also ends the loop.
 */
package app.ntp;

import android.util.Log;
import com.allalix.network.YxNetworkManager;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.HttpUrl;

public final class NtpClock {
    /**
     * In milliseconds. It stays 0 until a reply is handled, and keeps its last value when a later
     * sync gets no reply.
     */
    public static long offset;
    /**
     * Shared by both threads: set true by SyncThread, cleared by the receiver.
     */
    public static boolean syncing;
    /**
     * Null when creation in the static block failed; both threads then skip network I/O.
     */
    public static DatagramSocket udpSocket;
    public static final NtpClock INSTANCE = new NtpClock();

    public static final class ReceiveThread extends Thread {
        @Override
        public void run() {
            super.run();
            // Loops until handleResponse clears syncing, the socket is missing or the receive
            // times out. Any other IOException just retries.
            while (true) {
                if (!NtpClock.syncing) {
                    break;
                }
                Log.i("TimeCorrectionHelper", "receive thread is running");
                // A reply shorter than 16 bytes leaves the rest of the buffer zero.
                byte[] buf = new byte[16];
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                try {
                    if (NtpClock.udpSocket != null) {
                        DatagramSocket datagramSocket = NtpClock.udpSocket;
                        if (datagramSocket != null) {
                            datagramSocket.receive(packet);
                        }
                        NtpClock.handleResponse(NtpClock.INSTANCE, buf);
                    } else {
                        NtpClock.syncing = false;
                        break;
                    }
                } catch (SocketTimeoutException e) {
                    NtpClock.syncing = false;
                    break;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            Log.i("TimeCorrectionHelper", "receive thread is stopped");
        }
    }

    public static final class SyncThread extends Thread {
        @Override
        public void run() {
            super.run();
            // Set before the receiver starts, otherwise the receiver could see false and exit at
            // once.
            NtpClock.syncing = true;
            new ReceiveThread().start();
            byte[] buf = NtpClock.INSTANCE.buildRequest();
            try {
                // the host follows the API setting (huixue.api.base) when it is set
                String host = NtpConfig.testEnv ? "test-ntp.classroom.example" : "ntp.classroom.example";
                // The host is passed through apiUrl and reduced to its host part before the DNS
                // lookup. A failed lookup only prints the stack trace, and the receiver then ends
                // on its timeout.
                InetAddress serAddress = InetAddress.getByName(HttpUrl.get(YxNetworkManager.apiUrl("http://" + host)).host());
                DatagramPacket packet = new DatagramPacket(buf, buf.length, serAddress, 9802);
                DatagramSocket datagramSocket = NtpClock.udpSocket;
                if (datagramSocket != null) {
                    datagramSocket.send(packet);
                }
            } catch (UnknownHostException e) {
                e.printStackTrace();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
    }

    static {
        try {
            udpSocket = new DatagramSocket();
            udpSocket.setSoTimeout(5000);
        } catch (SocketException e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: clientTime 1000 and serverTime 1700 give an offset of 700. A serverTime of 1300
     * gives 300, which becomes 0. A serverTime of 900 gives -100, which is kept, since any
     * negative offset is applied.
     */
    public static final void handleResponse(NtpClock ntpClock, byte[] data) {
        long clientTime = ntpClock.readTimestamp(data, 0, 8);
        Log.i("TimeCorrectionHelper", "receive data : clientTime = " + clientTime);
        long serverTime = ntpClock.readTimestamp(data, 8, 8);
        Log.i("TimeCorrectionHelper", "receive data : serverTime = " + serverTime);
        syncing = false;
        long off = serverTime - clientTime;
        // offsets from 0 to 500 ms are treated as no offset
        if (0 > off || 500 < off) {
            offset = off;
        } else {
            offset = 0;
        }
        Log.i("TimeCorrectionHelper",
                "receive data : time offset = " + off + ",final offset == " + offset);
    }

    public final byte[] buildRequest() {
        long clientTime = System.currentTimeMillis();
        Log.i("TimeCorrectionHelper", "send data : clientTime = " + clientTime);
        // Writes a big-endian long at index 0, matching how readTimestamp decodes the reply.
        ByteBuffer buf = ByteBuffer.allocate(8);
        buf.putLong(0, clientTime);
        byte[] array = buf.array();
        Intrinsics.checkExpressionValueIsNotNull(array, "buffer.array()");
        return array;
    }

    /**
     * length must be 8 for getLong to find a full long; the bytes are read big-endian starting at
     * bytes[start].
     */
    public final long readTimestamp(byte[] bytes, int start, int length) {
        ByteBuffer resultBuffer = ByteBuffer.allocate(8).put(bytes, start, length);
        ((Buffer) resultBuffer).flip();
        Intrinsics.checkParameterIsNotNull(resultBuffer, "resultBuffer");
        return resultBuffer.getLong();
    }

    public final long getOffset() {
        return offset;
    }

    public final void syncTime() {
        // Each call starts a new pair of threads that share the same socket and static fields.
        new SyncThread().start();
    }
}
