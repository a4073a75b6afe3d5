/*
 * Routes each incoming packet to the handler registered under a key built from its service, group
 * and type numbers, and logs packets with no handler. register and dispatch lock the same monitor.
 */
package chat.gateway;

import android.util.Log;
import android.util.SparseArray;
import kotlin.collections.ArraysKt;
import app.net.socket.Packet;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PacketDispatcher {

    public final SparseArray<Function1<Packet, Unit>> handlers = new SparseArray<>();

    /**
     * 协议处理器的key
     */
    public int packetKey(Packet packet) {
        // Joining an empty array gives an empty string, so the key is just the decimal digits of
        // service, group and type run together: service 4, group 1, type 2 gives "412", which
        // parses to 412.
        String arrayList = ArraysKt.joinToString(new int[0], "", "", "", -1, "...", null);
        String key = "" + packet.service + packet.group + packet.type + arrayList;
        return Integer.parseInt(key);
    }

    /**
     * 注册协议处理器
     */
    public final void register(int key, Function1<? super Packet, Unit> call) {
        synchronized (this) {
            this.handlers.put(key, (Function1<Packet, Unit>) call);
        }
    }

    /**
     * 处理分发包
     */
    public final void dispatch(Packet packet) {
        synchronized (this) {
            int packetKey = packetKey(packet);
            Function1<Packet, Unit> handler = this.handlers.get(packetKey);
            if (handler != null) {
                // The handler runs while the lock is held, so a slow handler delays every other
                // dispatch and register call.
                handler.invoke(packet);
            } else {
                Log.i("classroom-sdk", "PacketProcessor miss process:" +
                        packet);
            }
        }
    }
}
